package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.TrackingInfoHandler;
import app.checkout.OrderSummary;

/**
 * Binding with no view fields; it carries an order summary and a tracking handler, both set
 * through setters.
 */
public abstract class StateHandlerBinding extends ViewDataBinding {

    public OrderSummary mState;
    public TrackingInfoHandler mHandler;

    public StateHandlerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setState(OrderSummary State);

    public abstract void setHandler(TrackingInfoHandler handler);

}

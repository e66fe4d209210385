/*
 * Holds a summary layout's container, title, value and footer views and declares setters for an
 * order record, cart actions and a count, which subclasses implement. getOrder and getCart return
 * mOrder and mCart, which stay null until subclass code assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.measurement.CartActions;
import app.search2.Record;

public abstract class OrderSummaryBinding extends ViewDataBinding {
    public final RelativeLayout summaryLayout;
    public final AppCompatTextView titleView;
    public final TextView valueView;
    public final TextView footerView;
    public Record mOrder;
    public CartActions mCart;

    /**
     * Only four of the passed views are kept in fields, and they are stored after the base
     * constructor runs.
     */
    public OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout summaryLayout, AppCompatTextView subtitleView,
                                 LinearLayoutCompat headerLayout, ShimmerFrameLayout loadingLayout,
                                 AppCompatTextView titleView, TextView valueView,
                                 TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryLayout = summaryLayout;
        this.titleView = titleView;
        this.valueView = valueView;
        this.footerView = footerView;
    }
    public abstract void setOrder(Record order);

    public abstract void setCart(CartActions cart);

    /**
     * The count has no field or getter in this class; its handling is entirely up to the subclass.
     */
    public abstract void setCount(Integer count);


    public Record getOrder() {
        return mOrder;
    }

    public CartActions getCart() {
        return mCart;
    }
}

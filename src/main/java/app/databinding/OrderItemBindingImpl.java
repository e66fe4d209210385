/*
 * Binds one row of an order list. It shows the item image, order id, status with state styling,
 * date and total from an OrderSummary, and shows titleView only when the order can be reordered.
 * Three click targets call _internalCallbackOnClick with ids 1 to 3, which act through a
 * PermissionHost carrying the context and increment id: open order details, request details
 * through the API service, or reorder. Setters set dirty bits 0x1 (host) and 0x2 (summary), and
 * invalidateAll sets 0x4. executeBindings clears the bits under the lock, redoes the views for 0x2
 * or 0x4, and attaches listeners only for 0x4.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.callbacks.OrderDetailsObserver;
import app.callbacks.PermissionHost;
import app.checkout.ItemListModel2;
import app.checkout.OrderSummary;
import app.format.OrderFileNames;
import app.helpers.BindingAdapters;
import app.helpers.DeviceUtils;
import com.lanlalia.lanlalia.activities.BaseActivity;
import com.lanlalia.lanlalia.activities.MyOrdersActivity;
import com.lanlalia.lanlalia.activities.OrderDetailsActivity;
import com.lanlalia.lanlalia.network.ApiDetails;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;

public class OrderItemBindingImpl extends ProductInfoBinding implements OnClickListener.Listener {

    /**
     * Image view and four text views from slots 1 to 5 of the nine-view array mapped in the
     * constructor.
     */
    public final AppCompatImageView mboundView1;
    public final AppCompatTextView mboundView2;
    public final AppCompatTextView mboundView3;
    public final AppCompatTextView mboundView4;
    public final AppCompatTextView mboundView5;
    /**
     * Click listeners with ids 1, 2 and 3; executeBindings attaches id 1 to priceView, id 2 to
     * titleView and id 3 to subtitleView.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps 9 views from the inflated root; slot 0 is the root layout, whose tag is cleared but
        // which is not kept in a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
        );
        (((LinearLayoutCompat) bindings[0])).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        // Registers this binding on the root view; invalidateAll then schedules the first full
        // pass, so the listeners get attached.
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which covers both the row's views and the
            // listeners in executeBindings.
            dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void setPriceInfo(PermissionHost priceInfo) {
        this.priceInfo = priceInfo;
        synchronized (this) {
            // Bit 0x1 alone changes no view, because the host is read only when a click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        this.requestRebind();
    }

    @Override
    public void setProductInfo(OrderSummary productInfo) {
        this.productInfo = productInfo;
        synchronized (this) {
            // Bit 0x2 makes the next pass redo the image, the texts and the visibility of
            // titleView.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a setter that runs during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean productInfoCanReorder = false;
        String mboundView5AndroidStringTextView5 = null;
        String productInfoDate = null;
        String mboundView3AndroidStringTextView3 = null;
        String productInfoDominantColor = null;
        String mboundView2Integer0mProductInfoOrderId = null;
        String mboundView2OrderIdText = null;
        String mboundView4AndroidStringTextView4 = null;
        OrderSummary productInfo = this.productInfo;
        int mboundView6AndroidViewViewVISIBLEMboundView6AndroidViewViewGONE = 0;
        String productInfoItemImageUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {


                // With a null summary every string stays null and canReorder stays false, so the
                // texts are cleared and titleView ends up GONE.
                if (productInfo != null) {
                    // read mProductInfo.State
                    mboundView5AndroidStringTextView5 = productInfo.getState();
                    // read mProductInfo.Date
                    productInfoDate = productInfo.getDate();
                    // read mProductInfo.OrderId
                    mboundView2Integer0mProductInfoOrderId = productInfo.getOrderId();
                    // read mProductInfo.Status
                    mboundView3AndroidStringTextView3 = productInfo.getStatus();
                    // read mProductInfo.DominantColor
                    productInfoDominantColor = productInfo.getDominantColor();
                    // read mProductInfo.ItemImageUrl
                    productInfoItemImageUrl = productInfo.getItemImageUrl();
                    // read mProductInfo.CanReorder
                    productInfoCanReorder = productInfo.getCanReorder();
                    // read mProductInfo.OrderTotal
                    mboundView4AndroidStringTextView4 = productInfo.getOrderTotal();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (productInfoCanReorder) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // The id text is built from the order id through OrderFileNames.concat, even when the
            // id is null.
            mboundView2OrderIdText = OrderFileNames.concat("", mboundView2Integer0mProductInfoOrderId);
            // Example: getCanReorder true gives View.VISIBLE for titleView; false, or a null
            // summary, gives View.GONE, which also removes it from the layout.
            if ((dirtyFlags & 0x6L) != 0) {
                // read (mProductInfo.CanReorder) ? (View.VISIBLE) : (View.GONE)
                mboundView6AndroidViewViewVISIBLEMboundView6AndroidViewViewGONE = ((productInfoCanReorder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView3 gets both the status text and setOrderState with the state value.
            // mboundView4 shows the date and mboundView5 the order total, whatever the local
            // variable names suggest.
            BindingAdapters.loadImage(this.mboundView1, productInfoItemImageUrl, productInfoDominantColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2OrderIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringTextView3);
            BindingAdapters.setOrderState(this.mboundView3, mboundView5AndroidStringTextView5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productInfoDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView4AndroidStringTextView4);
            this.titleView.setVisibility(mboundView6AndroidViewViewVISIBLEMboundView6AndroidViewViewGONE);
        }
        // Listeners are attached only on a full pass, such as the one the constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleView.setOnClickListener(mCallback2);
            this.subtitleView.setOnClickListener(mCallback3);
            this.priceView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // priceInfo != null
        boolean priceInfoJavaLangObjectNull = false;
        PermissionHost priceInfo = this.priceInfo;



        // Each branch first checks the host; with a null host the click does nothing.
        switch (sourceId) {
            case 1: {
                priceInfoJavaLangObjectNull = (priceInfo) != (null);
                if (priceInfoJavaLangObjectNull) {


                    // Opens the details screen from the host's context, passing the order's
                    // incrementId as the "incrementId" extra.
                    Intent intent = new Intent(priceInfo.context, OrderDetailsActivity.class);
                    intent.putExtra("incrementId", priceInfo.incrementId);
                    priceInfo.context.startActivity(intent);
                }
                break;
            }
            case 3: {
                priceInfoJavaLangObjectNull = (priceInfo) != (null);
                if (priceInfoJavaLangObjectNull) {


                    Context context = priceInfo.context;
                    // Only when the host context is a MyOrdersActivity does its binding get its
                    // flag value set to true before the request starts.
                    if (context instanceof MyOrdersActivity) {
                        ((MyOrdersActivity) context).getBinding().setFlagValue(Boolean.TRUE);
                    }
                    // key under which the stored eTag of this order is looked up
                    priceInfo.cacheKey = app.helpers.UiUtils.INSTANCE.md5Hex(new StringBuilder("getOrderDetails")
                            .append(DeviceUtils.CheckoutUtils.getStoreCode(priceInfo.context))
                            .append(DeviceUtils.CheckoutUtils.getCurrencyCode(priceInfo.context))
                            .append(DeviceUtils.CheckoutUtils.getAuthToken(priceInfo.context))
                            .append(priceInfo.incrementId).toString());
                    // The key has to be assigned before this lookup, because getEtag reads
                    // priceInfo.cacheKey. Store code, currency, auth token and incrementId all
                    // feed the key, so each combination has its own stored eTag.
                    Context requestContext = priceInfo.context;
                    String eTag = BaseActivity.Companion.getEtagCache().getEtag(priceInfo.cacheKey);
                    String incrementId = priceInfo.incrementId;
                    // The eTag goes first in the call, followed by the same store code, currency
                    // and token used for the key. The work subscribes on the IO scheduler and
                    // observes on the main thread, so the observer's callbacks run on the main
                    // thread.
                    io.reactivex.Observable<ItemListModel2> request = app.dialog.click.ApiServiceFactory.create(ApiDetails.class)
                            .getOrderDetails(eTag, DeviceUtils.CheckoutUtils.getStoreCode(requestContext),
                                    DeviceUtils.CheckoutUtils.getCurrencyCode(requestContext),
                                    DeviceUtils.CheckoutUtils.getAuthToken(requestContext), incrementId)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    Context observerContext = priceInfo.context;
                    // Subscribing starts the request; the observer receives the host, which now
                    // carries the cacheKey computed above.
                    request.subscribe(new OrderDetailsObserver(priceInfo, observerContext));
                }
                break;
            }
            case 2: {
                priceInfoJavaLangObjectNull = (priceInfo) != (null);
                if (priceInfoJavaLangObjectNull) {


                    // Id 2 comes from titleView, which is visible only when the order can be
                    // reordered.
                    priceInfo.reorder();
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

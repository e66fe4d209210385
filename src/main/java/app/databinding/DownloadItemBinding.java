/*
 * Binds one downloadable-product order row and handles its two click actions. setOrder drives the
 * texts and the message visibility. setStore only supplies the activity used by the clicks, so
 * executeBindings never reads it. Both click listeners are OnClickListener instances that route
 * back into _internalCallbackOnClick, with source level 1 for the order-details layout and 2 for
 * the download layout. The download path checks the storage write permission, builds a request
 * identifier, looks up a cached eTag for it and starts an asynchronous downloadProduct call whose
 * results go to a DownloadProductsObserver.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalia.lanlalia.activities.BaseActivity;
import com.lanlalia.lanlalia.activities.MyDownloadableProductsActivity;
import com.lanlalia.lanlalia.activities.OrderDetailsActivity;
import com.lanlalia.lanlalia.network.ApiDetails;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;

import java.util.Objects;

import app.callbacks.DownloadProductsObserver;
import app.callbacks.DownloadableProductsHolder;
import app.checkout.Attachment;
import app.checkout.Order;
import app.dialog.click.ApiServiceFactory;
import app.helpers.BindingAdapters;
import app.helpers.UiUtils;

public class DownloadItemBinding extends OrderStoreBinding implements OnClickListener.Listener {
    
    /**
     * Bits: 0x1 store, 0x2 order, 0x4 full rebind; 0x8 and 0x10 record which orderExist branch a
     * pass took.
     */
    public long mDirtyFlags = -1;
    /**
     * Built once in the constructor with source level 2 and attached to downloadLayout only on a
     * full rebind.
     */
    public final View.OnClickListener downloadClickListener;
    public final RelativeLayout orderDetailsLayout;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView stateText;
    public final AppCompatTextView remainingDownloadsText;
    public final AppCompatTextView messageText;
    /**
     * Built once in the constructor with source level 1 and attached to orderDetailsLayout only on
     * a full rebind.
     */
    public final View.OnClickListener orderDetailsClickListener;
    public final LinearLayoutCompat downloadLayout;

    @Override
    public void setStore(@Nullable DownloadableProductsHolder store) {
        // Bit 0x1 is in no mask in executeBindings, so a new store updates no view and only
        // changes what later clicks use.
        this.store = store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    
    @Override
    public void setOrder(@Nullable Order order) {
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces pending bits, since the full rebind rereads
                // the order and reattaches both listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock makes a setter that runs during this
            // pass schedule a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderStatus = null;
        java.lang.String orderState = null;
        java.lang.String orderDate = null;
        int orderDetailsLayoutGONE = 0;
        java.lang.String hash = null;
        boolean orderOrderExist = false;
        java.lang.String orderIncrementId = null;
        java.lang.String orderRemainingDownloads = null;
        java.lang.String remainingDownloadsTextResourcesGetStringRemainingDownloadsXAmountRemainingDownloads = null;
        java.lang.String orderProName = null;
        java.lang.String orderMessage = null;
        Order order = this.order;

        // Mask 0x6 means a new order or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null order all strings stay null and orderExist is false, so messageText
                // is shown and textView gets the text "null" from the concatenation.
                if (order != null) {
                    // read order.state
                    orderState = order.getState();
                    // read order.date
                    orderDate = order.getDate();
                    // read order.orderExist
                    orderOrderExist = order.isOrderExist();
                    // read order.status
                    orderStatus = order.getStatus();
                    // read order.proName
                    orderProName = order.getProName();
                    // read order.remainingDownloads
                    orderRemainingDownloads = order.getRemainingDownloads();
                    // read order.message
                    orderMessage = order.getMessage();
                    // read order.incrementId
                    orderIncrementId = order.getIncrementId();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderOrderExist) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read order.orderExist ? View.GONE : View.VISIBLE
                orderDetailsLayoutGONE = ((orderOrderExist) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read remainingDownloadsText.getResources().getString(R.string.remaining_downloads_x_amount, order.remainingDownloads)
                remainingDownloadsTextResourcesGetStringRemainingDownloadsXAmountRemainingDownloads = remainingDownloadsText.getResources().getString(R.string.remaining_downloads_x_amount, orderRemainingDownloads);


                // read "" + order.incrementId
                hash = "" + orderIncrementId;
        }
        // Both listeners are final, so attaching them on a full rebind is enough; a later order
        // change does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.orderDetailsLayout.setOnClickListener(orderDetailsClickListener);
            this.downloadLayout.setOnClickListener(downloadClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Values go to views by this code, not by their names: dateText shows the product
            // name, statusText the date and stateText the status.
            TextViewBindingAdapter.setText(this.dateText, orderProName);
            TextViewBindingAdapter.setText(this.statusText, orderDate);
            TextViewBindingAdapter.setText(this.stateText, orderStatus);
            // Runs after setText on the same view, so it acts on a view that already shows the
            // status text.
            BindingAdapters.setOrderState(this.stateText, orderState);
            TextViewBindingAdapter.setText(this.remainingDownloadsText, remainingDownloadsTextResourcesGetStringRemainingDownloadsXAmountRemainingDownloads);
            TextViewBindingAdapter.setText(this.messageText, orderMessage);
            this.messageText.setVisibility(orderDetailsLayoutGONE);
            TextViewBindingAdapter.setText(this.textView, hash);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceLevel, android.view.View callbackArg_0) {
        // The levels match the numbers given to the OnClickListener instances in the constructor.
        switch(sourceLevel) {
            case 1: {
                DownloadableProductsHolder store = this.store;
                Order order = this.order;

                // A click does nothing until both store and order are set.
                if (store != null && order != null) {
                    java.lang.String incrementId = order.getIncrementId();
                    Intent intent = new Intent(store.activity, OrderDetailsActivity.class);
                    // The order's increment id travels under the extra key "incrementId" and may
                    // be null.
                    intent.putExtra("incrementId", incrementId);
                    store.activity.startActivity(intent);
                }
                break;
            }
            case 2: {
                DownloadableProductsHolder store = this.store;
                Order order = this.order;

                if (store != null && order != null) {
                    java.lang.String hash = order.getHash();
                    // A result of 0 means PERMISSION_GRANTED, so this branch runs when writing to
                    // external storage has not been granted.
                    if (ContextCompat.checkSelfPermission(store.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        // Runtime permission requests exist only from API 23. Below that, a click
                        // without the permission has no effect.
                        if (Build.VERSION.SDK_INT >= 23) {
                            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                            store.activity.requestPermissions(permissions, 1003);
                        }
                    } else {
                        // The loading state is set on the activity's binding before the request
                        // starts.
                        store.activity.getBinding().setLoading(Boolean.TRUE);
                        BaseActivity baseActivity = store.activity;
                        // The identifier is md5Hex of "downloadProduct" followed by the store id,
                        // customer token and order hash. For example, store id s, token t and hash
                        // h give md5Hex of "downloadProduct" + s + t + h.
                        StringBuilder builder = new StringBuilder("downloadProduct");
                        Context configurationContext = store.activity;
                        SharedPreferences configurationPreferences = configurationContext.getSharedPreferences("configurationPreference", 0);
                        // The defaults are "1" for the store id and "" for the token when a key is
                        // absent; requireNonNull throws a NullPointerException if a null value
                        // comes back.
                        String storeId = configurationPreferences.getString("storeId", "1");
                        Objects.requireNonNull(storeId);
                        StringBuilder storeIdBuilder = builder.append(storeId);
                        Context customerContext = store.activity;
                        SharedPreferences customerPreferences = customerContext.getSharedPreferences("customerPreference", 0);
                        String customerToken = customerPreferences.getString("customerToken", "");
                        Objects.requireNonNull(customerToken);
                        // The identifier has to be stored first, because the eTag lookup below
                        // reads it back through getMHashIdentifier.
                        baseActivity.setMHashIdentifier(UiUtils.INSTANCE.md5Hex(storeIdBuilder.append(customerToken).append(hash).toString()));
                        Context context = store.activity;
                        String eTag = BaseActivity.getEtagCache().getETag(store.activity.getMHashIdentifier());
                        ApiDetails details = (ApiDetails) ApiServiceFactory.create(ApiDetails.class);
                        // The same preferences are read again, with the same keys and defaults, to
                        // supply the request arguments.
                        SharedPreferences requestConfigurationPreferences = context.getSharedPreferences("configurationPreference", 0);
                        String requestStoreId = requestConfigurationPreferences.getString("storeId", "1");
                        Objects.requireNonNull(requestStoreId);
                        SharedPreferences requestCustomerPreferences = context.getSharedPreferences("customerPreference", 0);
                        String requestCustomerToken = requestCustomerPreferences.getString("customerToken", "");
                        Objects.requireNonNull(requestCustomerToken);
                        // subscribeOn runs the request on the io scheduler and observeOn delivers
                        // results on the main thread, so the observer may touch views.
                        io.reactivex.Observable<Attachment> observable = details.downloadProduct(eTag, requestStoreId, requestCustomerToken, hash).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        MyDownloadableProductsActivity activity = store.activity;
                        observable.subscribe(new DownloadProductsObserver(store, activity));
                    }
                }
                break;
            }
        }
    }
    
    public DownloadItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, textView at 2, and the other bound views at 1 and 3 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private DownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textView goes to the parent constructor, which owns the field that executeBindings
        // writes the hash text into.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            );
        this.dateText = (AppCompatTextView) bindings[3];
        this.dateText.setTag(null);
        this.downloadLayout = (LinearLayoutCompat) bindings[8];
        this.downloadLayout.setTag(null);
        this.messageText = (AppCompatTextView) bindings[7];
        this.messageText.setTag(null);
        this.orderDetailsLayout = (RelativeLayout) bindings[1];
        this.orderDetailsLayout.setTag(null);
        this.remainingDownloadsText = (AppCompatTextView) bindings[6];
        this.remainingDownloadsText.setTag(null);
        this.statusText = (AppCompatTextView) bindings[4];
        this.statusText.setTag(null);
        this.stateText = (AppCompatTextView) bindings[5];
        this.stateText.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.downloadClickListener = new OnClickListener(this, 2);
        this.orderDetailsClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
}

/*
 * Binds the checkout address summary screen: billing and shipping address texts, an extra-address
 * list, a progress bar, an add button and an empty-state container. Three variables feed it: the
 * CustomerAddresses item (observed as local field 0), a Boolean flag and an AddressBookNavigator
 * handler, and each setter marks its own dirty bit before requesting a rebind. executeBindings
 * derives every visibility from the item and flag in one pass. It uses the local dirty word to
 * remember which conditions were true so later steps can test them. Clicks on the add button, the
 * two address texts and the icon come back through _internalCallbackOnClick, which calls the
 * handler's editAddress.
 */
package app.databinding;

import android.os.Build;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.callbacks.AddressBookNavigator;
import app.checkout.Address2;
import app.checkout.CustomerAddresses;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;
import com.twobegypt.android.generated.callback.OnClickListener;

import java.util.ArrayList;

public class CheckoutSummaryBinding extends AnimatedListBinding implements OnClickListener.Listener {
    /**
     * Lists views that carry an id but no binding expression; mapBindings places the animation
     * view at slot 10, and the constructor hands it to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.twobegypt.android.R.id.animation_view, 10);
    }
    public final AppCompatButton addButton;
    public final LinearLayoutCompat container;
    public final AppCompatTextView nameView;
    public final AppCompatTextView addressView;
    public final AppCompatTextView phoneView;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;

    public CheckoutSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // There are eleven slots, indices 0 to 10: the root, the bound views at 1 to 9, and the
        // animation view from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private CheckoutSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            );
        this.itemsRecycler.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.container = (LinearLayoutCompat) bindings[1];
        this.container.setTag(null);
        this.addButton = (AppCompatButton) bindings[2];
        this.addButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.nameView = (AppCompatTextView) bindings[4];
        this.nameView.setTag(null);
        this.addressView = (AppCompatTextView) bindings[5];
        this.addressView.setTag(null);
        this.phoneView = (AppCompatTextView) bindings[6];
        this.phoneView.setTag(null);
        this.iconView = (ImageView) bindings[8];
        this.iconView.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        root.setTag(com.twobegypt.android.R.id.dataBinding, this);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setItem(CustomerAddresses item) {
        // Registers the item as observable local field 0 so its change notifications reach
        // onFieldChange; the previous item, if any, stops being observed.
        updateRegistration(0, item);
        mItem = item;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setHandler(AddressBookNavigator handler) {
        // Handler changes feed no computed view state; bit 0x4 is set, but executeBindings only
        // needs the handler when a click arrives.
        mHandler = handler;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        mFlag = flag;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.checkout.CustomerAddresses) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.checkout.CustomerAddresses Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flag = mFlag;
        app.checkout.CustomerAddresses item = mItem;
        // Mask 0xb covers item, flag or full rebind, the inputs that decide the progress bar and
        // the container.
        long flagOrItemFlags = dirtyFlags & 0xbL;
        boolean flagBooleanValue;
        int progressVisibility;
        if (flagOrItemFlags != 0) {
            // safeUnbox turns a null flag into false, so an unset flag behaves like false.
            flagBooleanValue = ViewDataBinding.safeUnbox(flag);
            if (flagOrItemFlags != 0) {
                if (flagBooleanValue) {
                        dirtyFlags |= 0x80L;
                } else {
                        // Bit 0x40 marks a false flag; it is tested below to compute itemMissing
                        // when only the flag changed.
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= flagBooleanValue ? 0x2000L : 0x1000L;
            }
            // The progress bar is hidden only when the flag is false: a true flag gives VISIBLE,
            // while a null or false flag gives GONE.
            if ((dirtyFlags & 0xaL) != 0 && !flagBooleanValue) {
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            flagBooleanValue = false;
            progressVisibility = View.VISIBLE;
        }
        String billingText = null;
        boolean hideContainer = true;
        long itemFlags = dirtyFlags & 0x9L;
        boolean itemMissing;
        String shippingText;
        int phoneVisibility;
        int recyclerVisibility;
        // Mask 0x9 covers item or full rebind; a null item leaves all three address sources null.
        if (itemFlags != 0) {
            Address2 shippingAddress;
            Address2 billingAddress;
            ArrayList<Address2> additionalAddress;
            if (item != null) {
                shippingAddress = item.getShippingAddress();
                billingAddress = item.getBillingAddress();
                additionalAddress = item.getAdditionalAddress();
            } else {
                shippingAddress = null;
                billingAddress = null;
                additionalAddress = null;
            }
            itemMissing = item == null;
            if (itemFlags != 0) {
                if (itemMissing) {
                        dirtyFlags |= 0x200L;
                } else {
                        // Bit 0x100 records a present item and is required before addressCount can
                        // mark noAddresses.
                        dirtyFlags |= 0x100L;
                }
            }
            shippingText = shippingAddress != null ? shippingAddress.getValue() : null;
            if (billingAddress != null) {
                billingText = billingAddress.getValue();
            }
            int additionalCount;
            if (additionalAddress != null) {
                additionalCount = additionalAddress.size();
            } else {
                additionalCount = 0;
            }
            // Exactly one of phoneView and the recycler is shown. An extra-address list of size 3
            // shows the recycler and hides phoneView, while a null or empty list shows phoneView
            // and hides the recycler.
            boolean hasAdditional = additionalCount != 0;
            boolean noAdditional = additionalCount == 0;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hasAdditional ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= noAdditional ? 0x80000L : 0x40000L;
            }
            phoneVisibility = noAdditional ? View.VISIBLE : View.GONE;
            recyclerVisibility = hasAdditional ? View.VISIBLE : View.GONE;
        } else {
            shippingText = null;
            phoneVisibility = 0;
            recyclerVisibility = 0;
            itemMissing = false;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // When only the flag changed, the item block above was skipped and itemMissing still
            // holds its default false, so it is recomputed here for the container decision.
            itemMissing = item == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemMissing) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        long flagOrItemFlags2 = dirtyFlags & 0xbL;
        boolean flagOrItemMissing;
        if (flagOrItemFlags2 != 0) {
            // This is true when the flag is set or no item is bound; either one forces the
            // container hidden.
            flagOrItemMissing = flagBooleanValue || itemMissing;
            if (flagOrItemFlags2 != 0) {
                if (flagOrItemMissing) {
                        dirtyFlags |= 0x20000L;
                } else {
                        // Bit 0x10000 means a false flag with an item present, the only case in
                        // which hasAddresses can become true.
                        dirtyFlags |= 0x10000L;
                }
            }
        } else {
            flagOrItemMissing = false;
        }
        boolean noAddresses;
        boolean hasAddresses;
        if ((dirtyFlags & 0x10100L) != 0) {
            int addressCount;
            if (item != null) {
                addressCount = item.getAddressCount();
            } else {
                addressCount = 0;
            }
            // noAddresses needs a present item with zero addresses; hasAddresses needs bit 0x10000
            // and a nonzero count.
            noAddresses = (dirtyFlags & 0x100L) != 0 && addressCount == 0;
            hasAddresses = (dirtyFlags & 0x10000L) != 0 && addressCount != 0;
        } else {
            hasAddresses = false;
            noAddresses = false;
        }
        long itemFlags2 = dirtyFlags & 0x9L;
        int scrollVisibility;
        if (itemFlags2 != 0) {
            // A missing item counts as having no addresses, so the scroll view is hidden. An item
            // with addressCount 2 shows it; one with 0 hides it.
            if (itemMissing) {
                noAddresses = true;
            }
            if (itemFlags2 != 0) {
                dirtyFlags |= noAddresses ? 0x20L : 0x10L;
            }
            scrollVisibility = noAddresses ? View.GONE : View.VISIBLE;
        } else {
            scrollVisibility = 0;
        }
        long flagOrItemFlags3 = dirtyFlags & 0xbL;
        int containerVisibility;
        if (flagOrItemFlags3 != 0) {
            // hideContainer starts true and is replaced by hasAddresses only when the flag is
            // false and an item exists. So the container shows only for a false flag, a present
            // item and addressCount 0; with a count of 4 or a true flag it stays GONE.
            if (!flagOrItemMissing) {
                hideContainer = hasAddresses;
            }
            if (flagOrItemFlags3 != 0) {
                dirtyFlags |= hideContainer ? 0x8000L : 0x4000L;
            }
            containerVisibility = hideContainer ? View.GONE : View.VISIBLE;
        } else {
            containerVisibility = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.itemsRecycler.setVisibility(recyclerVisibility);
            this.scrollView.setVisibility(scrollVisibility);
            TextView billingView = this.nameView;
            // Throws if the view is null, as a Kotlin non-null check does.
            Intrinsics.checkNotNull(billingView, "textView");
            // A null billing value leaves whatever text the view already shows.
            if (billingText != null) {
                // API 24 and later take the mode argument, where 0 is the legacy mode; earlier
                // versions have only the one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    billingView.setText(Html.fromHtml(billingText, 0));
                } else {
                    billingView.setText(Html.fromHtml(billingText));
                }
            }
            TextView shippingView = this.addressView;
            Intrinsics.checkNotNull(shippingView, "textView");
            if (shippingText != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    shippingView.setText(Html.fromHtml(shippingText, 0));
                } else {
                    shippingView.setText(Html.fromHtml(shippingText));
                }
            }
            this.phoneView.setVisibility(phoneVisibility);
        }
        // Container visibility also depends on the flag, so it uses the wider 0xb mask rather than
        // 0x9.
        if ((dirtyFlags & 0xbL) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.addButton.setOnClickListener(mCallback5);
            this.nameView.setOnClickListener(mCallback6);
            this.addressView.setOnClickListener(mCallback7);
            this.iconView.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Applied only when the flag or a full rebind is dirty, so an item change alone leaves
            // the progress bar as it was.
            this.progressBar.setVisibility(progressVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId == 1) {
            AddressBookNavigator handler = mHandler;
            if (handler != null) {
                // Passes an empty string instead of an address id; the icon branch does the same.
                handler.editAddress("");
            }
        } else if (sourceId == 2) {
            AddressBookNavigator handler = mHandler;
            CustomerAddresses item = mItem;
            // The handler and the item must both be set and the billing address must exist;
            // otherwise the click is ignored.
            if (handler != null && item != null) {
                Address2 billingAddress = item.getBillingAddress();
                if (billingAddress != null) {
                    handler.editAddress(billingAddress.getId());
                }
            }
        } else if (sourceId == 3) {
            AddressBookNavigator handler = mHandler;
            CustomerAddresses item = mItem;
            if (handler != null && item != null) {
                Address2 shippingAddress = item.getShippingAddress();
                // The shipping address id is sent only when the item carries a shipping address.
                if (shippingAddress != null) {
                    handler.editAddress(shippingAddress.getId());
                }
            }
        } else if (sourceId == 4) {
            AddressBookNavigator handler = mHandler;
            if (handler != null) {
                handler.editAddress("");
            }
        }
    }
    // dirty flag: 0x1 item, 0x2 flag, 0x4 handler, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

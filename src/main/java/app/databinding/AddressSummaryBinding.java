/*
 * Binds a customer's billing and shipping addresses, a loading bar and an add-address button to an
 * account screen. The setters store the item, the selected flag or the presenter, set a bit in
 * mDirtyFlags and request a rebind. Bit 0x1 is the item, 0x2 the selected flag, 0x4 the presenter
 * and 0x8 a full rebind. executeBindings later takes and clears those bits and updates only the
 * views whose bits are set. Clicks on the two address texts and on the button reach handleClick,
 * which reads the presenter and item at click time and opens an address editor or the address
 * book.
 */
package app.databinding;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.checkout.Address2;
import app.checkout.CustomerAddresses;
import app.ui.fragments.HostFragmentView;
import com.lanlalia.lanlalia.activities.AddressBookActivity;
import com.twobegypt.android.R;
import androidx.appcompat.content.res.AppCompatResources;
import listeners.ClickHandler;
import tabs.AccountViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddressSummaryBinding extends ProfileBinding implements ClickHandler.Listener {
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final androidx.appcompat.widget.AppCompatTextView billingText;
    public final androidx.appcompat.widget.AppCompatTextView shippingText;
    public final androidx.cardview.widget.CardView addressCard;
    public final androidx.appcompat.widget.AppCompatButton addAddressButton;
    public final ProgressBar loadingBar;
    /** The view whose context tells the app language. */
    private final View language;
    /**
     * The three listeners are built once in the constructor with ids 1, 2 and 3, which match the
     * cases in handleClick; executeBindings attaches them only on a full rebind.
     */
    public final android.view.View.OnClickListener billingClickListener;
    public final android.view.View.OnClickListener shippingClickListener;
    public final android.view.View.OnClickListener addressBookClickListener;

    public AddressSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into an array of 7 slots, and the private
        // constructor reads slots 0 to 6 by index, so the slot numbers in both places must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private AddressSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 holds the item, registered in
        // setItem and reported back through onFieldChange.
        super(bindingComponent, root, 1);
        // The root view is the context source for every LanguageChecks call in executeBindings.
        this.language = root;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.scrollContainer = ((androidx.core.widget.NestedScrollView) bindings[1]);
        this.scrollContainer.setTag(null);
        this.addAddressButton = ((androidx.appcompat.widget.AppCompatButton) bindings[5]);
        this.addAddressButton.setTag(null);
        this.addressCard = ((androidx.cardview.widget.CardView) bindings[4]);
        this.addressCard.setTag(null);
        this.billingText = ((androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.billingText.setTag(null);
        this.loadingBar = ((ProgressBar) bindings[6]);
        this.loadingBar.setTag(null);
        this.shippingText = ((androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.shippingText.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // this binding back.
        root.setTag(R.id.dataBinding, this);
        this.billingClickListener = new ClickHandler(this, 1);
        this.shippingClickListener = new ClickHandler(this, 2);
        this.addressBookClickListener = new ClickHandler(this, 3);
        // This runs after the field initializer of mDirtyFlags, so the all-ones start value is
        // replaced by 0x8 before the first executeBindings.
        invalidateAll();
    }

    /**
     * Each case copies the fields into locals first, so the null check and the call see the same
     * reference even if a setter runs in between. Cases 1 and 2 do nothing when the presenter, the
     * item or that address is null; otherwise they pass the address id to openAddAddress.
     */
    @Override
    public final void handleClick(int callbackId, View v) {
        switch (callbackId) {
            case 1: {
                AccountViewModel presenterRef = presenter;
                CustomerAddresses itemRef = item;
                if (presenterRef != null && itemRef != null) {
                    Address2 billingAddress = itemRef.getBillingAddress();
                    if (billingAddress != null) {
                        presenterRef.openAddAddress(billingAddress.getId());
                    }
                }
                break;
            }
            case 2: {
                AccountViewModel presenterRef = presenter;
                CustomerAddresses itemRef = item;
                if (presenterRef != null && itemRef != null) {
                    Address2 shippingAddress = itemRef.getShippingAddress();
                    if (shippingAddress != null) {
                        presenterRef.openAddAddress(shippingAddress.getId());
                    }
                }
                break;
            }
            // Only the presenter is needed here. Its fragment is cast to HostFragmentView, so a
            // fragment of another type throws ClassCastException, and the activity result goes
            // back to that fragment with request code 1008.
            case 3: {
                AccountViewModel presenterRef = presenter;
                if (presenterRef != null) {
                    ((HostFragmentView) presenterRef.fragment).startActivityForResult(
                            new Intent(((HostFragmentView) presenterRef.fragment).getContext(),
                                    AddressBookActivity.class), 1008);
                }
                break;
            }
        }
    }

    /**
     * The flags are copied and cleared under the lock and the copy is used outside it. A setter
     * that runs during this pass sets fresh bits for the next pass, so its change is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound fields are read once into locals, so the whole pass works on one snapshot.
        java.lang.Boolean selected = this.selected;
        CustomerAddresses item = this.item;

        int loadingVisibility = 0;
        // The default is View.GONE (8) and it becomes VISIBLE (0) only for a non-null item. A null
        // item therefore hides both the scroll container and the address card.
        int addressVisibility = 8;
        java.lang.String itemBillAddressGetValue = null;
        java.lang.String itemShipAddressGetValue = null;
        Address2 itemShipAddress = null;
        Address2 itemBillAddress = null;

        // 0xa is the selected bit 0x2 plus the full-rebind bit 0x8. safeUnbox turns a null Boolean
        // into false, so null or false hides the loading bar and true shows it.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            loadingVisibility = isSelected ? View.VISIBLE : View.GONE;
        }
        // 0x9 is the item bit 0x1 plus the full-rebind bit. With a null item both address values
        // stay null, so the texts below keep their old content while the containers are hidden.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                itemShipAddress = item.getShippingAddress();
                itemBillAddress = item.getBillingAddress();
            }
            boolean itemIsNull = item == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemIsNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if (itemShipAddress != null) {
                itemShipAddressGetValue = itemShipAddress.getValue();
            }
            if (itemBillAddress != null) {
                itemBillAddressGetValue = itemBillAddress.getValue();
            }
            if (!itemIsNull) {
                addressVisibility = 0;
            }
        } else {
            // This value is never applied, because the views that use it are updated only inside a
            // 0x9 block.
            addressVisibility = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (LanguageChecks.isCurrentLanguage(this.language, "ar")) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            if (LanguageChecks.isCurrentLanguage(this.language, "ar") || LanguageChecks.isCurrentLanguage(this.language, "ar-EG")) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
        }

        // This block applies the item results: the visibility of the scroll container and the
        // card, and each address value rendered as HTML.
        if ((dirtyFlags & 0x9L) != 0) {
            this.scrollContainer.setVisibility(addressVisibility);

            TextView billingTextView = this.billingText;
            Intrinsics.checkNotNull(billingTextView, "textView");
            // setText runs only for a non-null value, so a missing billing address leaves whatever
            // text the view showed before.
            if (itemBillAddressGetValue != null) {
                // Html.fromHtml with flags is only available from API 24
                if (Build.VERSION.SDK_INT >= 24) {
                    // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
                    billingTextView.setText(Html.fromHtml(itemBillAddressGetValue, 0));
                } else {
                    billingTextView.setText(Html.fromHtml(itemBillAddressGetValue));
                }
            }

            TextView shippingTextView = this.shippingText;
            Intrinsics.checkNotNull(shippingTextView, "textView");
            // The same rules as the billing text apply here: HTML parsing depends on the API
            // level, and a null value causes no update.
            if (itemShipAddressGetValue != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    shippingTextView.setText(Html.fromHtml(itemShipAddressGetValue, 0));
                } else {
                    shippingTextView.setText(Html.fromHtml(itemShipAddressGetValue));
                }
            }

            this.addressCard.setVisibility(addressVisibility);
        }
        // The end drawables and click listeners are set only on a full rebind, since neither
        // depends on the item, the selected flag or the presenter. LanguageChecks reporting either
        // "ar" or "ar-EG" selects the left-arrow drawable.
        if ((dirtyFlags & 0x8L) != 0) {
            // arrow direction follows the language: left for Arabic, right otherwise
            TextViewBindingAdapter.setDrawableEnd(this.billingText, (LanguageChecks.isCurrentLanguage(this.language, "ar") || LanguageChecks.isCurrentLanguage(this.language, "ar-EG")) ? AppCompatResources.getDrawable(this.billingText.getContext(), R.drawable.ic_left_arrow_grey_wrapper) : AppCompatResources.getDrawable(this.billingText.getContext(), R.drawable.ic_right_arrow_grey_wrapper));
            this.billingText.setOnClickListener(this.billingClickListener);
            TextViewBindingAdapter.setDrawableEnd(this.shippingText, (LanguageChecks.isCurrentLanguage(this.language, "ar") || LanguageChecks.isCurrentLanguage(this.language, "ar-EG")) ? AppCompatResources.getDrawable(this.shippingText.getContext(), R.drawable.ic_left_arrow_grey_wrapper) : AppCompatResources.getDrawable(this.shippingText.getContext(), R.drawable.ic_right_arrow_grey_wrapper));
            this.shippingText.setOnClickListener(this.shippingClickListener);
            this.addAddressButton.setOnClickListener(this.addressBookClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingBar.setVisibility(loadingVisibility);
        }
    }
    /**
     * Returns true while any bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Replaces the flags instead of adding to them. 0x8 alone is enough, because every block in
     * executeBindings tests a mask that contains 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Only local field 0, the item, is observed; any other id reports no change by returning
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CustomerAddresses) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole item dirty with bit 0x1 and returns true so that the change leads
     * to a rebind; other field ids are ignored.
     */
    private boolean onChangeItem(CustomerAddresses Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration(0, Item) moves the observer in slot 0 to the new item, so its later
     * changes arrive in onFieldChange; bit 0x1 is then set and a rebind requested.
     */
    @Override
    public void setItem(CustomerAddresses Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * The presenter is read only at click time in handleClick, so executeBindings never tests bit
     * 0x4.
     */
    @Override
    public void setPresenter(AccountViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches only the loading bar's visibility in executeBindings.
     */
    @Override
    public void setSelected(java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a checkout screen to three state objects: a ReviewsAndPaymentsResponse in mFilterState, a
 * CheckoutAddressInfo in mSummaryState and a CheckoutController in mSortState. Each setter, and
 * each observed change that reaches onFieldChange, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings then copies and clears those bits under a lock. It recomputes only the
 * text, drawables and visibilities of the groups whose bits are set, then writes them to the
 * views. Clicks on the views carry numeric ids into _internalCallbackOnClick, which calls the
 * controller. Two inverse listeners write the coupon text and the switch state back into the state
 * objects.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import app.callbacks.CheckoutController;
import app.helpers.BindingAdapters;
import cart2.CheckoutAddressInfo;
import cart2.OptionItem;
import cart2.ReviewsAndPaymentsResponse;
import com.twobegypt.android.generated.callback.OnClickListener;
import tasks.CheckoutDelayedTask;

import java.util.ArrayList;

public class CheckoutBinding extends FilterSortBinding implements OnClickListener.Listener {

    /**
     * Maps the ids of views that have no binding expression to slots 22 to 29 of the array that
     * mapBindings fills. Slots 0 to 21 hold the views that carry bindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.main_scroller, 22);
        viewIds.put(R.id.payment_recycler_view, 23);
        viewIds.put(R.id.payment_method_rg, 24);
        viewIds.put(R.id.discount_code, 25);
        viewIds.put(R.id.products_review_rv, 26);
        viewIds.put(R.id.price_details, 27);
        viewIds.put(R.id.price_details_rv, 28);
        viewIds.put(R.id.place_order_btn, 29);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat checkoutLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtotalLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shippingLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shippingAddressLabel;
    @NonNull
    public final android.widget.RelativeLayout paymentContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shippingAddressText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shippingMethodTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shippingMethodText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cartTotalText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discountLabel;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat priceDetailsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectedAddressText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText couponInput;
    @NonNull
    public final LinearLayoutCompat discountCode;
    // two-way binding of the coupon input back to filterState
    public InverseBindingListener couponListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue0 = TextViewBindingAdapter.getTextString(couponInput);
            ReviewsAndPaymentsResponse temp = mFilterState;
            // With no mFilterState the typed text is dropped and nothing is stored, so the coupon
            // only reaches the model after setFilterState.
            boolean hasFilterState = temp != null;
            if (hasFilterState) {
                temp.setCouponCode(textValue0);
            }
        }
    };
    // two-way binding of the switch back to summaryState
    public InverseBindingListener sameAsShippingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean ischeckedStateSameAsShipping0 = toggleSwitch.isChecked();
            CheckoutAddressInfo temp = mSummaryState;
            // A null mSummaryState drops the toggle, so the switch and the model can differ until
            // the next rebind writes the stored value back.
            boolean hasSummaryState = temp != null;
            if (hasSummaryState) {
                temp.setSameAsShipping(ischeckedStateSameAsShipping0);
            }
        }
    };
    /**
     * The action each listener triggers comes from the id it passes to _internalCallbackOnClick,
     * not from its field name. For example, discountClick carries id 10, which calls
     * proceedToPayment.
     */
    public final View.OnClickListener editAddressClick, toggleAddressClick, discountClick,
        placeOrderClick, rootClick, addressClick, priceToggleClick, subtotalClick, shippingClick,
        editClick;

    /**
     * Bits: 0x1 filterState set or changed, 0x2 selected address changed, 0x4 summaryState set or
     * changed, 0x8 sortState set, 0x10 selected address field 70, 0x20 summaryState field 51, 0x40
     * full rebind. The initial -1 is replaced by 0x40 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public CheckoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 30-slot array, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIds));
    }

    private CheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, the slots 0, 1 and 2 that onFieldChange
        // switches on.
        super(bindingComponent, root, 3
                , (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (LinearLayoutCompat) bindings[25], (AppCompatTextView) bindings[8], (NestedScrollView) bindings[22], (RadioGroup) bindings[24], (RecyclerView) bindings[23], (CardView) bindings[29], (LinearLayoutCompat) bindings[27], (RecyclerView) bindings[28], (RecyclerView) bindings[26], (AppCompatTextView) bindings[11], (SwitchCompat) bindings[2], (AppCompatTextView) bindings[15]
                );
        // Clearing the tags that mapBindings used to find each bound view leaves them free for
        // other use.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.resetButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.checkoutLayout = (LinearLayoutCompat) bindings[1];
        this.checkoutLayout.setTag(null);
        this.subtotalLabel = (AppCompatTextView) bindings[10];
        this.subtotalLabel.setTag(null);
        this.shippingLabel = (AppCompatTextView) bindings[12];
        this.shippingLabel.setTag(null);
        this.shippingAddressLabel = (AppCompatTextView) bindings[13];
        this.shippingAddressLabel.setTag(null);
        this.paymentContainer = (RelativeLayout) bindings[14];
        this.paymentContainer.setTag(null);
        this.editIcon = (AppCompatImageView) bindings[16];
        this.editIcon.setTag(null);
        this.shippingAddressText = (AppCompatTextView) bindings[17];
        this.shippingAddressText.setTag(null);
        this.shippingMethodTitle = (AppCompatTextView) bindings[18];
        this.shippingMethodTitle.setTag(null);
        this.shippingMethodText = (AppCompatTextView) bindings[19];
        this.shippingMethodText.setTag(null);
        this.cartTotalText = (AppCompatTextView) bindings[20];
        this.cartTotalText.setTag(null);
        this.discountLabel = (AppCompatTextView) bindings[21];
        this.discountLabel.setTag(null);
        this.priceDetailsLayout = (LinearLayoutCompat) bindings[3];
        this.priceDetailsLayout.setTag(null);
        this.selectedAddressText = (AppCompatTextView) bindings[4];
        this.selectedAddressText.setTag(null);
        this.arrowIcon = (AppCompatImageView) bindings[5];
        this.arrowIcon.setTag(null);
        this.couponInput = (AppCompatEditText) bindings[9];
        this.discountCode = (LinearLayoutCompat) bindings[25];
        this.couponInput.setTag(null);
        this.applyButton.setTag(null);
        this.toggleSwitch.setTag(null);
        this.footerText.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        editAddressClick = new OnClickListener(this, 6);
        toggleAddressClick = new OnClickListener(this, 2);
        discountClick = new OnClickListener(this, 10);
        placeOrderClick = new OnClickListener(this, 7);
        rootClick = new OnClickListener(this, 3);
        addressClick = new OnClickListener(this, 8);
        priceToggleClick = new OnClickListener(this, 4);
        subtotalClick = new OnClickListener(this, 5);
        shippingClick = new OnClickListener(this, 1);
        editClick = new OnClickListener(this, 9);
        // Sets only 0x40 and schedules the first executeBindings. Because the click listeners and
        // inverse listeners are attached only under 0x40, nothing responds to input before that
        // first pass.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every case copies mSortState, and where needed mFilterState, into a local when the click
        // happens and does nothing if that is null. Clicks that come before setSortState are
        // therefore ignored.
        switch(sourceId) {
            // Ids 1, 2 and 8 all open the address list. They are attached to priceDetailsLayout,
            // subtitleText and paymentContainer.
            case 1: {
                // localize variables for thread safety
                CheckoutController sortState = this.mSortState;
                boolean sortStateJavaLangObjectNull = (sortState) != (null);
                if (sortStateJavaLangObjectNull) {
                    sortState.showCheckoutAddressList(
                    );
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CheckoutController sortState = this.mSortState;
                boolean sortStateJavaLangObjectNull = (sortState) != (null);
                if (sortStateJavaLangObjectNull) {
                    sortState.showCheckoutAddressList(
                    );
                }
                break;
            }
            // Ids 3 and 9 both open the add or edit address flow, from titleText and editIcon.
            case 3: {
                // localize variables for thread safety
                CheckoutController sortState = this.mSortState;
                boolean sortStateJavaLangObjectNull = (sortState) != (null);
                if (sortStateJavaLangObjectNull) {
                    sortState.openAddEditAddress(
                    );
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                CheckoutController sortState = this.mSortState;
                boolean sortStateJavaLangObjectNull = (sortState) != (null);
                // Acts on the views of the binding returned by sortState.fragment.getBinding(),
                // not on this binding's own fields. If discountCode is visible it is hidden and
                // resetButton gets the down arrow at its end. Otherwise the section is shown, the
                // up arrow is set, and CheckoutDelayedTask runs 200 ms later.
                if (sortStateJavaLangObjectNull) {
                    // toggle the discount code section and flip the arrow
                    if (sortState.fragment.getBinding().discountCode.getVisibility() == View.VISIBLE) {
                        sortState.fragment.getBinding().discountCode.setVisibility(View.GONE);
                        AppCompatTextView arrowView = sortState.fragment.getBinding().resetButton;
                        Context context = sortState.fragment.requireContext();
                        arrowView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(context, R.drawable.ic_down_arrow_grey_wrapper), null);
                    } else {
                        sortState.fragment.getBinding().discountCode.setVisibility(View.VISIBLE);
                        AppCompatTextView arrowView = sortState.fragment.getBinding().resetButton;
                        Context context = sortState.fragment.requireContext();
                        arrowView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(context, R.drawable.ic_up_arrow_grey_wrapper), null);
                        // The no-argument Handler posts to the Looper of the calling thread, which
                        // here is the thread that delivered the click.
                        new Handler().postDelayed(new CheckoutDelayedTask(sortState), 200L);
                    }
                }
                break;
            }
            // Id 5 comes from subtotalLabel and id 6 from applyButton. Both send the current
            // coupon code to applyCoupon, with false and true respectively. Both need sortState
            // and filterState to be non-null.
            case 5: {
                // localize variables for thread safety
                CheckoutController sortState = this.mSortState;
                ReviewsAndPaymentsResponse filterState = this.mFilterState;
                boolean JavaLangObjectNullsortStateAndfilterState = ((sortState) != (null))
                        && ((filterState) != (null));
                if (JavaLangObjectNullsortStateAndfilterState) {
                    sortState.applyCoupon(
                        filterState.getCouponCode()
                        , false
                    );
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                CheckoutController sortState = this.mSortState;
                ReviewsAndPaymentsResponse filterState = this.mFilterState;
                boolean JavaLangObjectNullsortStateAndfilterState = ((sortState) != (null))
                        && ((filterState) != (null));
                if (JavaLangObjectNullsortStateAndfilterState) {
                    sortState.applyCoupon(
                        filterState.getCouponCode()
                        , true
                    );
                }
                break;
            }
            // Ids 7 and 10, from shippingLabel and discountLabel, both call proceedToPayment.
            case 7: {
                // localize variables for thread safety
                CheckoutController sortState = this.mSortState;
                boolean sortStateJavaLangObjectNull = (sortState) != (null);
                if (sortStateJavaLangObjectNull) {
                    sortState.proceedToPayment(
                    );
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                CheckoutController sortState = this.mSortState;
                boolean sortStateJavaLangObjectNull = (sortState) != (null);
                if (sortStateJavaLangObjectNull) {
                    sortState.showCheckoutAddressList(
                    );
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                CheckoutController sortState = this.mSortState;
                boolean sortStateJavaLangObjectNull = (sortState) != (null);
                if (sortStateJavaLangObjectNull) {
                    sortState.openAddEditAddress(
                    );
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                CheckoutController sortState = this.mSortState;
                boolean sortStateJavaLangObjectNull = (sortState) != (null);
                if (sortStateJavaLangObjectNull) {
                    sortState.proceedToPayment(
                    );
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // and is picked up by the next pass instead of being lost. Branch bits ORed into the local
        // copy below never reach the field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ReviewsAndPaymentsResponse filterState = this.mFilterState;
        CheckoutAddressInfo summaryState = this.mSummaryState;
        String filterStateShippingMethod;
        String filterStateShippingAddress;
        boolean filterStateNull;
        boolean filterStateShippingAddressEmpty;
        int vVisibility;
        int couponCodeEmptyVisibility;
        String filterStateCartTotal;
        int shippingMethodVisibility;
        int applyButtonVisibility;
        int shippingAddressVisibility;
        String filterStateCouponCode;
        boolean filterStateCouponCodeEmpty;
        // Group 0x41 covers every value taken from filterState. It runs when filterState changes
        // or on a full rebind.
        if ((dirtyFlags & 0x41L) != 0) {
            if (filterState != null) {
                filterStateCouponCode = filterState.getCouponCode();
                filterStateShippingMethod = filterState.getShippingMethod();
                filterStateShippingAddress = filterState.getShippingAddress();
                filterStateCartTotal = filterState.getCartTotal();
            } else {
                filterStateCouponCode = null;
                filterStateShippingMethod = null;
                filterStateShippingAddress = null;
                filterStateCartTotal = null;
            }
            // A null filterState sets branch bits 0x4000 and 0x40000, a non-null one sets 0x2000
            // and 0x20000. Of these, only 0x20000 is read later, at the shipping address null
            // check.
            filterStateNull = filterState == null;
            if ((dirtyFlags & 0x41L) != 0) {
                if (filterStateNull) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            // A null coupon counts as not empty. For example, null and "SAVE10" both hide
            // subtotalLabel, show applyButton and lock the input, while "" does the reverse.
            if (filterStateCouponCode != null) {
                filterStateCouponCodeEmpty = filterStateCouponCode.isEmpty();
            } else {
                filterStateCouponCodeEmpty = false;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (filterStateCouponCodeEmpty) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                }
            }
            boolean filterStateShippingMethodEmpty;
            // The same rule applies to the shipping method: null leaves the title and text
            // visible, and only "" hides them.
            if (filterStateShippingMethod != null) {
                filterStateShippingMethodEmpty = filterStateShippingMethod.isEmpty();
            } else {
                filterStateShippingMethodEmpty = false;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= filterStateShippingMethodEmpty ? 0x4000000L : 0x2000000L;
            }
            // Records whether the shipping address is "". A null address gets false here and is
            // folded in further down through the null flag.
            if (filterStateShippingAddress != null) {
                filterStateShippingAddressEmpty = filterStateShippingAddress.isEmpty();
            } else {
                filterStateShippingAddressEmpty = false;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= filterStateShippingAddressEmpty ? 0x1000000L : 0x800000L;
            }
            // checkoutLayout is hidden only when filterState is null. shippingAddressLabel is
            // hidden only for an address of "", so a null address keeps it visible.
            vVisibility = ((filterStateNull) ? (View.GONE) : (View.VISIBLE));
            couponCodeEmptyVisibility = ((filterStateCouponCodeEmpty) ? (View.VISIBLE) : (View.GONE));
            shippingMethodVisibility = ((filterStateShippingMethodEmpty) ? (View.GONE) : (View.VISIBLE));
            applyButtonVisibility = ((filterStateCouponCodeEmpty) ? (View.GONE) : (View.VISIBLE));
            shippingAddressVisibility = ((filterStateShippingAddressEmpty) ? (View.GONE) : (View.VISIBLE));
        } else {
            // These zeros are never written to views, because each write below is guarded by the
            // same mask that skipped this computation.
            filterStateNull = false;
            filterStateCouponCode = null;
            filterStateShippingMethod = null;
            filterStateShippingAddress = null;
            filterStateShippingAddressEmpty = false;
            filterStateCouponCodeEmpty = false;
            vVisibility = 0;
            couponCodeEmptyVisibility = 0;
            filterStateCartTotal = null;
            shippingMethodVisibility = 0;
            applyButtonVisibility = 0;
            shippingAddressVisibility = 0;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= LanguageChecks.isCurrentLanguage(getRoot(), "ar") ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= LanguageChecks.isCurrentLanguage(getRoot(), "ar")
                        || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG") ? 0x40000000L : 0x20000000L;
            }
        }
        Drawable summaryStateEditing;
        boolean hasNoNewAddress;
        String addressesCount;
        boolean sameAsShipping;
        String selectedAddressGetValue;
        OptionItem selectedAddress;
        int addressDataVisibility;
        // Group 0x76 covers everything read from summaryState and the selected address. The
        // sub-blocks below narrow it further.
        if ((dirtyFlags & 0x76L) != 0) {
            // The switch value is read only for bits 0x4, 0x20 or 0x40. A null summaryState gives
            // false.
            if ((dirtyFlags & 0x64L) != 0 && summaryState != null) {
                sameAsShipping = summaryState.getSameAsShipping();
            } else {
                sameAsShipping = false;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                ArrayList<OptionItem> summaryStateAddressData;
                if (summaryState != null) {
                    summaryStateAddressData = summaryState.getAddressData();
                } else {
                    summaryStateAddressData = null;
                }
                // subtitleText is shown only when the address list has at least one entry. A null
                // summaryState or null list counts as 0 and hides it.
                boolean addressesCountIntIsPositive = (summaryStateAddressData != null ? summaryStateAddressData.size() : 0) > 0;
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= addressesCountIntIsPositive ? 0x400000L : 0x200000L;
                }
                addressDataVisibility = ((addressesCountIntIsPositive) ? (View.VISIBLE) : (View.GONE));
            } else {
                addressDataVisibility = 0;
            }
            if ((dirtyFlags & 0x56L) != 0) {
                selectedAddress = (summaryState != null ? summaryState.getSelectedAddressData() : null);
                // Moves observation of local slot 1 to the OptionItem currently selected,
                // replacing the one observed before. Its later changes then arrive through
                // onFieldChange as local id 1.
                updateRegistration(1, selectedAddress);
                selectedAddressGetValue = (selectedAddress != null ? selectedAddress.getValue() : null);
            } else {
                selectedAddress = null;
                selectedAddressGetValue = null;
            }
            if ((dirtyFlags & 0x46L) != 0) {
                // safeUnbox turns a null Boolean, including the case of a null summaryState, into
                // false.
                boolean summaryStateHasNewAddress = ViewDataBinding.safeUnbox(summaryState != null ? summaryState.getHasNewAddress() : null);
                if ((dirtyFlags & 0x44L) != 0) {
                    if (summaryStateHasNewAddress) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    Resources resources = this.titleText.getResources();
                    // With a new address, titleText reads edit_address and shows ic_edit_wrapper
                    // at its start. Otherwise it reads new_address and shows ic_add_wrapper.
                    addressesCount = resources.getString(summaryStateHasNewAddress ? R.string.edit_address : R.string.new_address);
                    summaryStateEditing = ((summaryStateHasNewAddress) ? (AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.ic_edit_wrapper)) : (AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.ic_add_wrapper)));
                } else {
                    summaryStateEditing = null;
                    addressesCount = null;
                }
                hasNoNewAddress = !summaryStateHasNewAddress;
                if ((dirtyFlags & 0x46L) != 0) {
                    // Bit 0x8000 is set when summaryState has a new address. It gates the
                    // selected-id check just below.
                    dirtyFlags |= hasNoNewAddress ? 0x10000L : 0x8000L;
                }
            } else {
                summaryStateEditing = null;
                hasNoNewAddress = false;
                addressesCount = null;
            }
        } else {
            summaryStateEditing = null;
            hasNoNewAddress = false;
            selectedAddress = null;
            selectedAddressGetValue = null;
            addressesCount = null;
            addressDataVisibility = 0;
            sameAsShipping = false;
        }
        // True only when filterState is non-null (bit 0x20000) and its shipping address is null.
        boolean filterStateShippingAddressNull = (dirtyFlags & 0x20000L) != 0 && filterStateShippingAddress == null;
        boolean selectedAddressIdNew = false;
        // The id is compared only when a new address exists.
        if ((dirtyFlags & 0x8000L) != 0) {
            String selectedAddressId = selectedAddress != null ? selectedAddress.getId() : null;
            if (selectedAddressId != null) {
                selectedAddressIdNew = selectedAddressId.equals("new");
            }
        }
        int titleTextVisibility;
        if ((dirtyFlags & 0x46L) != 0) {
            // titleText is shown when there is no new address, or when there is one and the
            // selected id equals "new". For example, hasNewAddress true with id "12" hides it, and
            // so does a null selected address.
            if (hasNoNewAddress) {
                selectedAddressIdNew = true;
            }
            if ((dirtyFlags & 0x46L) != 0) {
                dirtyFlags |= selectedAddressIdNew ? 0x100L : 0x80L;
            }
            titleTextVisibility = ((selectedAddressIdNew) ? (View.VISIBLE) : (View.GONE));
        } else {
            titleTextVisibility = 0;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // A null filterState is treated as a null address.
            if (filterStateNull) {
                filterStateShippingAddressNull = true;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= filterStateShippingAddressNull ? 0x1000L : 0x800L;
            }
        } else {
            filterStateShippingAddressNull = false;
        }
        int paymentContainerVisibility;
        if ((dirtyFlags & 0x41L) != 0) {
            // A null address is treated as empty. So paymentContainer is hidden when filterState
            // is null, when the address is null, or when it is "", and shown for any other text.
            if (filterStateShippingAddressNull) {
                filterStateShippingAddressEmpty = true;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= filterStateShippingAddressEmpty ? 0x10000000L : 0x8000000L;
            }
            paymentContainerVisibility = ((filterStateShippingAddressEmpty) ? (View.GONE) : (View.VISIBLE));
        } else {
            paymentContainerVisibility = 0;
        }
        // The write phase follows. Each group uses the same mask as its computation, so only
        // recomputed values reach the views.
        if ((dirtyFlags & 0x44L) != 0) {
            this.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(summaryStateEditing, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, addressesCount);
            this.subtitleText.setVisibility(addressDataVisibility);
        }
        // Runs only on a full rebind. It attaches each click listener, whose id decides its
        // action, and the two inverse listeners, and sets the arrow. The arrow is
        // ic_left_arrow_grey when LanguageChecks reports "ar" or "ar-EG" and ic_right_arrow_grey
        // otherwise.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleText.setOnClickListener(this.rootClick);
            this.subtitleText.setOnClickListener(this.toggleAddressClick);
            this.resetButton.setOnClickListener(this.priceToggleClick);
            this.subtotalLabel.setOnClickListener(this.subtotalClick);
            this.shippingLabel.setOnClickListener(this.placeOrderClick);
            this.paymentContainer.setOnClickListener(this.addressClick);
            this.editIcon.setOnClickListener(this.editClick);
            this.discountLabel.setOnClickListener(this.discountClick);
            this.priceDetailsLayout.setOnClickListener(this.shippingClick);
            this.arrowIcon.setImageDrawable((((LanguageChecks.isCurrentLanguage(getRoot(), "ar")) || (LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG"))) ? AppCompatResources.getDrawable(this.arrowIcon.getContext(), R.drawable.ic_left_arrow_grey) : AppCompatResources.getDrawable(this.arrowIcon.getContext(), R.drawable.ic_right_arrow_grey)));
            // Only the after-change callback is set, so couponListener runs after each edit of
            // couponInput.
            TextViewBindingAdapter.setTextWatcher(this.couponInput, null, null, null, this.couponListener);
            this.applyButton.setOnClickListener(this.editAddressClick);
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, this.sameAsShippingListener);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.checkoutLayout.setVisibility(vVisibility);
            this.subtotalLabel.setVisibility(couponCodeEmptyVisibility);
            this.shippingAddressLabel.setVisibility(shippingAddressVisibility);
            this.paymentContainer.setVisibility(paymentContainerVisibility);
            TextView shippingAddressView = this.shippingAddressText;
            // Text is replaced only for a non-null address, so a null leaves whatever text was
            // there before. API 24 and later use the overload that takes flags, with 0. Older
            // versions use the single-argument form.
            if (filterStateShippingAddress != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    shippingAddressView.setText(Html.fromHtml(filterStateShippingAddress, 0));
                } else {
                    shippingAddressView.setText(Html.fromHtml(filterStateShippingAddress));
                }
            }
            this.shippingMethodTitle.setVisibility(shippingMethodVisibility);
            this.shippingMethodText.setVisibility(shippingMethodVisibility);
            TextView shippingMethodView = this.shippingMethodText;
            if (filterStateShippingMethod != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    shippingMethodView.setText(Html.fromHtml(filterStateShippingMethod, 0));
                } else {
                    shippingMethodView.setText(Html.fromHtml(filterStateShippingMethod));
                }
            }
            // cartTotalText is set even when the total is null, unlike the HTML fields.
            TextViewBindingAdapter.setText(this.cartTotalText, filterStateCartTotal);
            // The input is focusable only while the coupon is "". A filled or null coupon locks
            // the field.
            this.couponInput.setFocusable(filterStateCouponCodeEmpty);
            this.couponInput.setFocusableInTouchMode(filterStateCouponCodeEmpty);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // writing back what couponListener just stored does not reset the input.
            TextViewBindingAdapter.setText(this.couponInput, filterStateCouponCode);
            this.applyButton.setVisibility(applyButtonVisibility);
            TextView footerView = this.footerText;
            // footerText shows the same shipping address HTML as shippingAddressText, and keeps
            // its old text on null in the same way.
            if (filterStateShippingAddress != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    footerView.setText(Html.fromHtml(filterStateShippingAddress, 0));
                } else {
                    footerView.setText(Html.fromHtml(filterStateShippingAddress));
                }
            }
        }
        // Reruns on bits 0x2, 0x4, 0x10 or 0x40. A null value keeps the previous selected address
        // text.
        if ((dirtyFlags & 0x56L) != 0) {
            TextView selectedAddressView = this.selectedAddressText;
            if (selectedAddressGetValue != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    selectedAddressView.setText(Html.fromHtml(selectedAddressGetValue, 0));
                } else {
                    selectedAddressView.setText(Html.fromHtml(selectedAddressGetValue));
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the switch only when the value
            // differs, so echoing what sameAsShippingListener stored does not loop.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, sameAsShipping);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x40, which every mask in executeBindings includes. The
                // next pass therefore recomputes every group and reattaches the listeners.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setSortState, even though no group
            // in executeBindings tests that bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for filterState, 1 for the
        // selected address, 2 for summaryState. Returning true reports that the change needs a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterState((ReviewsAndPaymentsResponse) object, fieldId);
            case 1 :
                return onChangeFilterStateSelectedAddressData((OptionItem) object, fieldId);
            case 2 :
                return onChangeSummaryState((CheckoutAddressInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterState(ReviewsAndPaymentsResponse FilterState, int fieldId) {
        // Id 0 means a change of the whole object and marks the full filterState group. Any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterStateSelectedAddressData(OptionItem OptionItem, int fieldId) {
        // Id 0 marks 0x2, which re-fetches the selected address and updates its text and
        // titleText's visibility. Id 70 marks 0x10, which only re-fetches the selected address and
        // updates its text.
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                        dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryState(CheckoutAddressInfo SummaryState, int fieldId) {
        // Id 0 marks 0x4, which refreshes every view taken from summaryState. Id 51 marks 0x20,
        // which only updates the switch.
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                        dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setSummaryState(@Nullable CheckoutAddressInfo SummaryState) {
        // Registering slot 2 before storing makes changes to the new object reach onFieldChange,
        // and stops observing the previous one.
        updateRegistration(2, SummaryState);
        this.mSummaryState = SummaryState;
        synchronized(this) {
                        dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setFilterState(@Nullable ReviewsAndPaymentsResponse FilterState) {
        // Slot 0 observes the new filterState, so its property changes later set 0x1 through
        // onChangeFilterState.
        updateRegistration(0, FilterState);
        this.mFilterState = FilterState;
        synchronized(this) {
                        dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSortState(@Nullable CheckoutController SortState) {
        // sortState is not observed, and bit 0x8 triggers no view update. The click handlers read
        // mSortState at click time, so storing it is enough.
        this.mSortState = SortState;
        synchronized(this) {
                        dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

}

/*
 * Binds a credit card form whose only computed value is the text of errorText. The card holder and
 * expiry date are formatted into the amount_currency_x string resource, and the result is shown in
 * that view. Both setters and invalidateAll mark bits in mDirtyFlags. executeBindings clears the
 * bits and redoes the formatting whenever any of the three bits is set. The other form views are
 * only resolved by the constructor through the id table and passed to the parent class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tenbis.library.views.CompactCreditCardInput;
import com.twobegypt.android.R;

public class CreditCardBinding extends CreditCardFormBinding {
    
    /**
     * Maps view ids to slots in the bindings array, so mapBindings places these four views at
     * indexes 2 to 5 of the array it returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 card holder, 0x2 expiry date, 0x4 full rebind; the initial -1 keeps
     * hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.card_name_layout, 2);
        sViewsWithIds.put(R.id.nameOnCard, 3);
        sViewsWithIds.put(R.id.compact_credit_card_input, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
    }

    @Override
    public void setCardHolder(@Nullable String cardHolder) {
        this.mCardHolder = cardHolder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    
    @Override
    public void setExpiryDate(@Nullable String expiryDate) {
        this.mExpiryDate = expiryDate;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces any pending bits, since a full rebind
                // covers both values.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read from the fields after the lock is released; either may be null and
        // is passed to the format call as is.
        java.lang.String cardHolder1 = this.mCardHolder;
        java.lang.String amountCurrencyText = null;
        java.lang.String expiryDate1 = this.mExpiryDate;

        // Mask 0x7 covers both setters and a full rebind, so changing just one value still
        // reformats the string with both current values.
        if ((dirtyFlags & 0x7L) != 0) {
            amountCurrencyText = this.errorText.getResources().getString(R.string.amount_currency_x, cardHolder1, expiryDate1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, amountCurrencyText);
        }
    }

    public CreditCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: the root at 0, errorText at 1 and the four id-mapped views at 2 to
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CreditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (CompactCreditCardInput) bindings[4]
            , (TextView) bindings[1]
            , (AppCompatEditText) bindings[3]
            , (AppCompatButton) bindings[5]
            );
        // Slots 0 and 1 are not in the id table; once they are resolved, their tags are cleared.
        this.errorText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

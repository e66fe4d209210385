/*
 * Binds a cart item to a row of two text views, showing its name in nameView and its quantity in
 * qtyView. setItem stores the item, marks bit 0 dirty and asks for a rebind. executeBindings later
 * takes and clears the flags under the lock and copies both strings into the views. A null item
 * clears both texts. No fields of the item are observed, so a change inside the item appears only
 * after setItem or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.checkout.CartItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.twobegypt.android.R;

public class CartItemBinding2 extends CategoryBinding {

    // views
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatTextView qtyView;
    // bit 0: item, bit 1: rebind everything
    public long mDirtyFlags = -1L;

    public CartItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root layout at 0 and the two text views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.nameView = (AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        this.qtyView = (AppCompatTextView) bindings[2];
        this.qtyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemQty = null;

        // Mask 0x3 covers both the item bit and the full-rebind bit, so the first bind with a null
        // item still sets both texts to null.
        if ((dirtyFlags & 0x3L) != 0) {
                    itemName = (item) == (null) ? null : item.getName();
                    itemQty = (item) == (null) ? null : item.getQty();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, itemName);
            TextViewBindingAdapter.setText(this.qtyView, itemQty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable CartItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}

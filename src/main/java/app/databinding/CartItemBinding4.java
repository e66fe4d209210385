/*
 * Binds one cart line to its views. The assigned Items object supplies the name, quantity, price
 * and subtotal texts, and its item-option list decides whether the table layout is shown. Setters
 * and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, and it pushes values to the views only when an input
 * bit is set. The constructor resolves the views from the inflated tree and then invalidates
 * everything, so the first pass binds every view.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.twobegypt.android.R;

import java.util.ArrayList;

import app.checkout.Items;
import app.checkout.LabelValue;

/**
 * Bit 0x1 marks a new Items object and 0x2 a full rebind; 0x4 and 0x8 record whether the option
 * list was non-null or null during a pass.
 */
public class CartItemBinding4 extends TableItemsBinding {
    
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass has run.
     */
    public long mDirtyFlags = -1;
    public final AppCompatTextView nameText;
    public final AppCompatTextView qtyText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subTotalText;

    @Override
    public void setItems(@Nullable Items items) {
        // The field is written before the flag is raised, so a pass triggered by requestRebind
        // reads the new value.
        this.items = items;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full rebind covers every input, so any bits already
                // set are replaced.
                mDirtyFlags = 0x2L;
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
            // Copying and clearing under the lock means a setter called during this pass marks
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemsName = null;
        java.lang.String itemsQty = null;
        java.lang.String itemsSubTotal = null;
        int tableLayoutVisibility = 0;
        boolean itemsItemOptionIsNull = false;
        ArrayList<LabelValue> itemsItemOption = null;
        java.lang.String itemsPrice = null;
        Items items = this.items;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null items every text stays null and the option list counts as null, so the
                // texts are cleared and the table is hidden.
                if (items != null) {
                    // read items.itemOption
                    itemsItemOption = items.getItemOption();
                    // read items.qty
                    itemsQty = items.getQty();
                    // read items.subTotal
                    itemsSubTotal = items.getSubTotal();
                    // read items.name
                    itemsName = items.getName();
                    // read items.price
                    itemsPrice = items.getPrice();
                }
                itemsItemOptionIsNull = itemsItemOption == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemsItemOptionIsNull) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The size is read only when bit 0x4 says the list was non-null. For example, an empty
        // list gives isNull false, 0x4 set and size 0, so isEmpty is true and the table is hidden.
        boolean itemsItemOptionIsEmpty = (dirtyFlags & 0x4L) != 0 && (itemsItemOption != null ? itemsItemOption.size() : 0) == 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // the option table is hidden when there are no item options
                boolean hideTable = itemsItemOptionIsNull || itemsItemOptionIsEmpty;
            if((dirtyFlags & 0x3L) != 0) {
                if(hideTable) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
                // tableLayoutVisibility starts at 0, which is View.VISIBLE, so a list with at
                // least one option leaves the table shown.
                if (hideTable) {
                    tableLayoutVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemsName);
            TextViewBindingAdapter.setText(this.qtyText, itemsQty);
            TextViewBindingAdapter.setText(this.priceText, itemsPrice);
            TextViewBindingAdapter.setText(this.subTotalText, itemsSubTotal);
            this.tableLayout.setVisibility(tableLayoutVisibility);
        }
    }
    
    public CartItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout at 0, the name text at 1, the table at 2 and the quantity,
        // price and subtotal texts at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private CartItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The table layout is handed to the parent constructor, which owns the tableLayout field
        // used in executeBindings.
        super(bindingComponent, root, 0
            , (TableLayout) bindings[2]
            );
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[4];
        this.priceText.setTag(null);
        this.qtyText = (AppCompatTextView) bindings[3];
        this.qtyText.setTag(null);
        this.subTotalText = (AppCompatTextView) bindings[5];
        this.subTotalText.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.tableLayout.setTag(null);
        // Tagging the root with the binding lets the binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Binds a title/value row to a LabeledValue and an enabled flag. The item supplies the two texts
 * and hides the whole row when its title is empty. The flag switches both texts between a bold,
 * large, primary-coloured style and a normal, small, secondary-coloured one. Each setter ORs its
 * own dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock,
 * then recomputes and applies only the groups whose bits were set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.form.LabeledValue;
import com.twobegypt.android.R;
import androidx.databinding.DataBindingComponent;

public class ItemTitleValueBinding extends ToggleBinding {

    public final LinearLayoutCompat mboundView0;
    public final AppCompatTextView mboundView1;
    public final AppCompatTextView mboundView2;

    public ItemTitleValueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemTitleValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 enabled, 0x2 item and 0x4 full rebind. The value 4 alone satisfies both
            // masks, 0x5 and 0x6, so every view is refreshed, and it also replaces the initial
            // all-ones value.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable LabeledValue Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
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
        java.lang.String itemTitle = null;
        java.lang.String itemValue = null;
        boolean itemTitleEmpty = false;
        int textStyleInt = 0;
        int titleTextColor = 0;
        int valueTextColor = 0;
        float titleTextSize = 0.0F;
        float valueTextSize = 0.0F;
        int itemTitleEmptyViewGONEViewVISIBLE = 0;
        java.lang.Boolean itemEnabled = mEnabled;
        LabeledValue item = mItem;

        // Mask 0x5 covers an enabled change or a full rebind. All style values are computed from
        // the same boolean, so title and value always share one look.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag gives the disabled look:
            // normal weight, small sizes and secondary colour.
            boolean enabled = ViewDataBinding.safeUnbox(itemEnabled);
            if ((dirtyFlags & 0x5L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
            }

            // read enabled ? Typeface.BOLD : Typeface.NORMAL
            textStyleInt = enabled ? Typeface.BOLD : Typeface.NORMAL;
            // getDimension returns pixels, which is why the sizes are applied below with
            // COMPLEX_UNIT_PX rather than the default sp unit.
            Resources valueResources = this.mboundView2.getResources();
            valueTextSize = enabled ? valueResources.getDimension(R.dimen.text_size_large)
                    : valueResources.getDimension(R.dimen.text_size_small);
            // Colours are resolved through each text view's own context, using the same two colour
            // resources for both views.
            titleTextColor = enabled ? ViewDataBinding.getColorFromResource(this.mboundView1, R.color.text_color_primary)
                    : ViewDataBinding.getColorFromResource(this.mboundView1, R.color.text_color_secondary);
            valueTextColor = enabled ? ViewDataBinding.getColorFromResource(this.mboundView2, R.color.text_color_primary)
                    : ViewDataBinding.getColorFromResource(this.mboundView2, R.color.text_color_secondary);
            titleTextSize = enabled ? this.mboundView1.getResources().getDimension(R.dimen.text_size_large)
                    : this.mboundView1.getResources().getDimension(R.dimen.text_size_small);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves title and value null. The empty-title test then stays false,
                // so the row remains visible with both texts passed as null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.value
                    itemValue = item.getValue();
                }


                // read item.title.isEmpty()
                itemTitleEmpty = itemTitle != null ? itemTitle.isEmpty() : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(itemTitleEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                    // read item.title.isEmpty() ? View.GONE : View.VISIBLE
                itemTitleEmptyViewGONEViewVISIBLE = (itemTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Only an empty title hides the root row; a null title counts as non-empty. For example, a
        // title of "" with a value of "5" hides the row, while a null title with "5" shows it with
        // a blank title.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setVisibility(itemTitleEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView2, itemValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null typeface with a style picks the default family in that style, so only the
            // weight changes between enabled and disabled.
            this.mboundView1.setTypeface(null, textStyleInt);
            this.mboundView1.setTextColor(titleTextColor);
            this.mboundView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            this.mboundView2.setTypeface(null, textStyleInt);
            this.mboundView2.setTextColor(valueTextColor);
            this.mboundView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

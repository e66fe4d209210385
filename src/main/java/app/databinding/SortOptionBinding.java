/*
 * Binds one row of a sort-options list. The CodeLabel supplies the row's label, and the enabled
 * flag sets the label color and whether the check icon is shown. The user's owner is taken to be
 * the SortOptionsDialog, and count is the row index. A click turns that index into a sort field
 * and direction, hands the result to the dialog's sort listener, dismisses the dialog and pops the
 * activity's back stack. executeBindings recomputes color and icon on bit 0x1, the label on bit
 * 0x8, and both on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;

import com.twobegypt.android.R;

import java.util.Objects;

import org.json.JSONArray;

import app.form.CodeLabel;
import com.twobegypt.android.generated.callback.OnClickListener;
import app.ui.fragments.SortOptionsDialog;
import user.CameraSearchChoiceListener;

public class SortOptionBinding extends ValueBinding implements OnClickListener.Listener {
    
    /**
     * Bits: 0x1 enabled, 0x2 user, 0x4 count, 0x8 cart, 0x10 full rebind; 0x20 to 0x100 record the
     * enabled branches.
     */
    public long mDirtyFlags = -1;
    /**
     * Built with source level 1 in the constructor and attached to the container only on a full
     * rebind.
     */
    public final View.OnClickListener clickListener;
    public final LinearLayoutCompat container;
    public final AppCompatTextView labelText;
    public final AppCompatImageView checkIcon;

    @Override
    public void setUser(@Nullable CameraSearchChoiceListener user) {
        // Bits 0x2 and 0x4 appear in no mask in executeBindings; user and count are read only when
        // the row is clicked.
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    
    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }
    
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
    
    @Override
    public void setCart(@Nullable CodeLabel cart) {
        this.mCart = cart;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces pending bits, since a full rebind
                // recomputes color, icon and label together.
                mDirtyFlags = 0x10L;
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
        java.lang.Boolean enabled = this.mEnabled;
        int labelTextAndroidColorColorAccentLabelTextAndroidColorTextColorPrimary1 = 0;
        java.lang.String cartGetLabel = null;
        boolean enabled1 = false;
        int checkIconVISIBLEINVISIBLE = 0;
        CodeLabel cart = this.mCart;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null enabled into false, so an unset flag gives the unselected
            // color and hides the icon.
            enabled1 = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if(enabled1) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }

            // read enabled ? @color/colorAccent : @color/text_color_primary
            labelTextAndroidColorColorAccentLabelTextAndroidColorTextColorPrimary1 = getColorFromResource(labelText, enabled1 ? R.color.colorAccent : R.color.text_color_primary);
            // read enabled ? View.VISIBLE : View.INVISIBLE
            checkIconVISIBLEINVISIBLE = ((enabled1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A null cart leaves the label null, which clears the text.
                if (cart != null) {
                    // read cart.getLabel()
                    cartGetLabel = cart.getLabel();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is final, so attaching it on a full rebind is enough.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.labelText.setTextColor(labelTextAndroidColorColorAccentLabelTextAndroidColorTextColorPrimary1);
            this.checkIcon.setVisibility(checkIconVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, cartGetLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceLevel, android.view.View callbackArg_0) {
        CameraSearchChoiceListener user = this.mUser;
        java.lang.Integer count = this.mCount;

        if (user != null) {
            // Unboxing a null count throws here, so count has to be set before a bound row is
            // clicked.
            int countValue = count;
            SortOptionsDialog dialog = (SortOptionsDialog) user.owner;
            // each sorting entry stands for two options: index / 2 picks the field, index % 2 the direction
            (dialog.selectedSort = new JSONArray()).put(((CodeLabel) dialog.sortingResponse.getSortingData().get(countValue / 2)).getCode());
            // For example, count 5 gives the code of sorting entry 2 followed by direction 1, and
            // count 4 gives the same code followed by 0.
            dialog.selectedSort.put(countValue % 2);
            // The listener receives the same array that stays stored on the dialog as its selected
            // sort.
            dialog.sortListener.onSortApplied(dialog.selectedSort);
            dialog.dismiss();
            Fragment fragment = (SortOptionsDialog) user.owner;
            Objects.requireNonNull(fragment);
            // After the dialog is dismissed, the activity's support fragment back stack is popped
            // as well.
            fragment.requireActivity().getSupportFragmentManager().popBackStack();
        }
    }
    
    public SortOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are passed to the parent; the three views are resolved here, with the container
        // at slot 0 of the mapping.
        super(bindingComponent, root, 0
            );
        Object[] bindings1 = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.checkIcon = (androidx.appcompat.widget.AppCompatImageView) bindings1[2];
        this.checkIcon.setTag(null);
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings1[0];
        this.container.setTag(null);
        this.labelText = (androidx.appcompat.widget.AppCompatTextView) bindings1[1];
        this.labelText.setTag(null);
        // Tagging the root with the binding lets the binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
}

/*
 * Binds a radio button's text to the label of a PriceOption view model, with the root layout and
 * the button held by OptionBinding. setViewModel sets bit 0x1 and invalidateAll replaces the flags
 * with 0x2. executeBindings sets the text whenever either bit is dirty.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import cart2.PriceOption;

public class RadioOptionBinding extends OptionBinding {

    // variables
    public long mDirtyFlags = -1L;

    public RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatRadioButton) bindings[1]
        );
        // The views are the base class fields assigned inside super, so their tags can only be
        // cleared after that call.
        this.rootLayout.setTag(null);
        this.optionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PriceOption priceOption = this.mViewModel;
        String label = null;
        long optionDirty = dirtyFlags & 0x3L;

        // A null view model gives a null label, and the button's text is then set to null rather
        // than left as it was.
        if (optionDirty != 0 && priceOption != null) {
            label = priceOption.getLabel();
        }
        if (optionDirty != 0) {
            this.optionButton.setText(label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the 0x3 mask, so the next pass sets the text even if no view model has
            // been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PriceOption ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

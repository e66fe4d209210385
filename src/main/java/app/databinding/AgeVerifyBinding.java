/*
 * Concrete binding for the age-verification layout. It maps 19 view slots, hands them to
 * AgeVerificationBinding, and wires a click on the logo image that dismisses the view model's
 * dialog. State lives in the mDirtyFlags bit set: setters and field-change callbacks OR in bits
 * under the object lock, and executeBindings takes and clears them, then acts only on the bits it
 * tests. Only the 0x10 bit set by invalidateAll causes any work, which is attaching the listener.
 * The view model itself is read when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import androidx.databinding.DataBindingComponent;
import app.callbacks.HomeViewModel;
import app.base.BaseDialogFragment;
import app.model.CategoryContainer;
import com.twobegypt.android.generated.callback.OnClickListener;

public class AgeVerifyBinding extends AgeVerificationBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids to slot indexes in the mapBindings array. Slots 0 and 1 have no entry here,
     * so mapBindings finds them by their binding tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * Generated listener with callback id 1. A click is forwarded to _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener confirmClickListener;

    /**
     * The -1 start value is replaced with 0x10 by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1;

    static {
        sViewIds.put(R.id.logo_img, 2);
        sViewIds.put(R.id.logo_img2, 3);
        sViewIds.put(R.id.txt_confirm_the_account, 4);
        sViewIds.put(R.id.txt_invalidate_age, 5);
        sViewIds.put(R.id.txt3, 6);
        sViewIds.put(R.id.spinner_year, 7);
        sViewIds.put(R.id.spinner_month, 8);
        sViewIds.put(R.id.txt, 9);
        sViewIds.put(R.id.radio_group, 10);
        sViewIds.put(R.id.radio_btn_yes, 11);
        sViewIds.put(R.id.radio_btn_no, 12);
        sViewIds.put(R.id.txt2, 13);
        sViewIds.put(R.id.submit_btn, 14);
        sViewIds.put(R.id.view, 15);
        sViewIds.put(R.id.check_group, 16);
        sViewIds.put(R.id.group, 17);
        sViewIds.put(R.id.validate_age_group, 18);
    }

    public AgeVerifyBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 19 must cover the largest index used, which is 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewIds));
    }

    private AgeVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Group) bindings[16]
                , (ImageView) bindings[1]
                , (Group) bindings[17]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[11]
                , (RadioGroup) bindings[10]
                , (Spinner) bindings[8]
                , (Spinner) bindings[7]
                , (AppCompatButton) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (Group) bindings[18]
                , (View) bindings[15]
        );
        // The logo image and root card were located by their binding tags, and those tags are
        // cleared once the views are held. The root view then carries this binding under
        // R.id.dataBinding.
        this.logoImage.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        confirmClickListener = new OnClickListener(this, 1);
        // Marks the first bind as pending, so the listener is attached on the next rebind.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Takes and clears the flags under the lock. A bit that another thread sets during the
        // bind therefore survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // click listener
        if ((dirtyFlags & 0x10L) != 0) {
            logoImage.setOnClickListener(confirmClickListener);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any earlier bits. 0x10 is the only bit
            // executeBindings acts on.
            mDirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is a CategoryContainer. The localFieldCount of 1 passed to super matches
        // this single case.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCategories((CategoryContainer) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCategories(CategoryContainer ViewModelCategories, int fieldId) {
        // Field id 0 means the whole observable changed. It sets bit 0x1 and returns true, so a
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // The click callback reads this field directly. The new model is therefore used by the
        // next click, even though 0x2 triggers no view update.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNum, View view) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HomeViewModel viewModel = mViewModel;


        // The view model and its dialog may each be null, and in that case a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            BaseDialogFragment viewModelDialog = viewModel.getDialog();
            if (viewModelDialog != null) {
                viewModelDialog.dismiss();
            }
        }

    }

}

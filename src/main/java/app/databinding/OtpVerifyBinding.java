/*
 * Binds an OTP verification screen whose only data-driven view is the progress bar, shown while
 * loading. The constructor hands thirteen mapped views to the superclass and clears tags only on
 * the root layout and the progress bar. setLoading stores the flag, marks bit 0 and requests a
 * rebind. executeBindings then sets the progress bar to VISIBLE for true and to GONE for false or
 * null. Bit 1 stands for a full rebind and is set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;
import androidx.databinding.DataBindingComponent;

public class OtpVerifyBinding extends AddressFormBinding4 {

    /**
     * Slots 2 to 13 belong to views found by id alone. Slot 0 is the root layout and slot 1 the
     * progress bar, which carries a binding expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gl_50, 2);
        sViewsWithIds.put(R.id.iv_otp_icon, 3);
        sViewsWithIds.put(R.id.tv_please_verify_your_phone_number, 4);
        sViewsWithIds.put(R.id.tv_enter_the_otp_code_sent_to, 5);
        sViewsWithIds.put(R.id.tv_phone_number, 6);
        sViewsWithIds.put(R.id.et_pin1, 7);
        sViewsWithIds.put(R.id.et_pin2, 8);
        sViewsWithIds.put(R.id.et_pin3, 9);
        sViewsWithIds.put(R.id.et_pin4, 10);
        sViewsWithIds.put(R.id.btn_verify_phone_number, 11);
        sViewsWithIds.put(R.id.tv_resend, 12);
        sViewsWithIds.put(R.id.tv_did_not_recive_the_code, 13);
    }
    // bit 0: loading, bit 1: rebind everything
    public long mDirtyFlags = -1L;

    public OtpVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false for
        // every call.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[11], (AppCompatEditText) bindings[7], (AppCompatEditText) bindings[8], (AppCompatEditText) bindings[9], (AppCompatEditText) bindings[10], (Guideline) bindings[2], (AppCompatImageView) bindings[3], (ProgressBar) bindings[1], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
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
        int mLoadingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE = 0;

        // 0x3 means the loading bit or a full rebind. For example, setLoading(null) unboxes to
        // false and gives GONE, while setLoading(true) gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isLoading.booleanValue()
                    boolean mLoadingViewDataBindingSafeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x3L) != 0) {
                if(mLoadingViewDataBindingSafeUnboxIsLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read isLoading.booleanValue() ? view.VISIBLE : view.GONE
                    mLoadingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE = (mLoadingViewDataBindingSafeUnboxIsLoading) ? (View.VISIBLE) : (View.GONE);
        }
        // Visibility is applied whenever either bit is set, including on the first full rebind, so
        // the progress bar starts GONE until loading is set to true.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(mLoadingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE);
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
    public void setLoading(@Nullable Boolean Loading) {
        // Only the progress bar depends on this value; the other views passed to the superclass
        // are not touched by this binding.
        this.isLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }
}

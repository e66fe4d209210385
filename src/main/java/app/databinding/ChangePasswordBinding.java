/*
 * Binds a password-change form to a PasswordChange model and a NewPasswordPresenter: two text
 * inputs, a submit button, a second button and a progress bar. Each setter stores a value, sets a
 * bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and refreshes only the views the bits affect. Text typed into either input flows back
 * into the model through the two InverseBindingListener watchers. Clicks arrive in
 * _internalCallbackOnClick by source id and are forwarded to the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.twobegypt.android.R;

import app.callbacks.NewPasswordPresenter;
import app.checkout.PasswordChange;
import com.twobegypt.android.generated.callback.OnClickListener;

public class ChangePasswordBinding extends CheckoutFormBinding2 implements OnClickListener.Listener {

    /**
     * Maps the layout ids of views found by id to their slot in the array that mapBindings fills;
     * slots 6 to 11 are filled this way, while slots 0 to 5 are reached through view tags that the
     * constructor then clears.
     */
    public static final SparseIntArray idToViewMap;

    static {
        idToViewMap = new SparseIntArray();
        idToViewMap.put(R.id.new_password, 6);
        idToViewMap.put(R.id.confirm_new_password, 7);
        idToViewMap.put(R.id.check_layout, 8);
        idToViewMap.put(R.id.txt_validate_capital_letter, 9);
        idToViewMap.put(R.id.txt_validate_number_letter, 10);
        idToViewMap.put(R.id.txt_validate_lower_letter, 11);
    }

    // views
    public final ProgressBar progressBar;

    /**
     * Copies the text of nameInput into the model's confirm-new-password value after each change;
     * with no PasswordChange set, the typed text is kept only in the view.
     */
    public InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String newName = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.nameInput);
            PasswordChange bindingAddress = ChangePasswordBinding.this.mAddress;
            boolean viewModelNotNull = bindingAddress != null;
            if (viewModelNotNull) {
                bindingAddress.setConfirmNewPassword(newName);
            }
        }
    };

    /**
     * Does the same for emailInput and the model's new-password value, and likewise drops the text
     * when no model is set.
     */
    public InverseBindingListener newPasswordWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String newEmail = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.emailInput);
            PasswordChange bindingAddress = ChangePasswordBinding.this.mAddress;
            boolean viewModelNotNull = bindingAddress != null;
            if (viewModelNotNull) {
                bindingAddress.setNewPassword(newEmail);
            }
        }
    };

    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener cancelClickListener;

    /**
     * Bit set of pending work: 0x1 sameAsBilling, 0x2 address, 0x4 payment, 0x8 full rebind. It
     * starts as -1 (all bits), and invalidateAll in the constructor replaces it with 0x8; every
     * read and write happens under synchronized(this).
     */
    public long dirtyFlags = -1;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of binding slots, indices 0 to 11, that mapBindings fills from the view
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, idToViewMap));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameter order; slot 0 is the root layout and
        // slot 5 the progress bar, which this class keeps itself.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (LinearLayout) bindings[8],
                (TextInputLayout) bindings[7], (TextInputEditText) bindings[2], (TextInputLayout) bindings[6],
                (TextInputEditText) bindings[1], (AppCompatButton) bindings[3],
                (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[10]);

        // Removes the tags that mapBindings used to locate each view.
        this.submitButton.setTag(null);

        this.nextButton.setTag(null);

        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so data binding can hand back the same instance for
        // that view later.
        root.setTag(R.id.dataBinding, this);

        // In _internalCallbackOnClick, source id 2 calls returnToSplash and id 1 calls
        // submitNewPassword; executeBindings gives this id 2 listener to submitButton and the id 1
        // listener to nextButton.
        this.saveClickListener = new OnClickListener(this, 2);

        this.cancelClickListener = new OnClickListener(this, 1);

        // Schedules the first pass with only bit 0x8, which attaches the listeners and watchers;
        // the model branches run too, because 0x8 is part of both masks 0x9 and 0xa.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies and resets the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean viewModelSameAsBilling = this.mSameAsBilling;
        PasswordChange viewModelAddress = this.mAddress;
        String viewModelZipeCode = null;

        String viewModelAddress1 = null;
        boolean viewModelNotNull;
        boolean nameBindingViewVisibility = false;
        int cancelButtonBindingViewGONEVISIBLE = 0;

        // Mask 0x9 means sameAsBilling changed or a full rebind is due. A null sameAsBilling
        // unboxes to false and leaves the progress bar GONE; for example, flags 0x1 with TRUE give
        // VISIBLE.
        long dirtyFlagsAndSameBillingShiftOrCtrl = dirtyFlags & 0x9;
        if (dirtyFlagsAndSameBillingShiftOrCtrl != 0) {
            // read sameAsBilling
            nameBindingViewVisibility = ViewDataBinding.safeUnbox(viewModelSameAsBilling);
            if (dirtyFlagsAndSameBillingShiftOrCtrl != 0) {
                if (nameBindingViewVisibility) {
                    // Records the chosen branch in the local copy of the flags only.
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 0x10;
                }
            }

            // read sameAsBilling ? View.VISIBLE : View.GONE
            cancelButtonBindingViewGONEVISIBLE = nameBindingViewVisibility ? View.VISIBLE : View.GONE;
        }
        // Mask 0xa means the address changed or a full rebind is due; with a null address both
        // strings stay null, and setText below then empties the inputs.
        if ((0xaL & dirtyFlags) != 0) {
            viewModelNotNull = viewModelAddress != null;
            if (viewModelNotNull) {
                viewModelAddress1 = viewModelAddress.getNewPassword();
                viewModelZipeCode = viewModelAddress.getConfirmNewPassword();
            }
        }
        // The listeners never change, so they are attached only on a full rebind; setting the
        // address alone (flags 0x2) refreshes the texts and skips this block.
        if ((0x8L & dirtyFlags) != 0) {

            this.submitButton.setOnClickListener(this.saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null,
                    null, confirmPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null,
                    null, newPasswordWatcher);
            this.nextButton.setOnClickListener(this.cancelClickListener);
        }
        if ((0xaL & dirtyFlags) != 0) {
            // setText skips the update when the text is unchanged, so a value the watcher has just
            // stored does not start another change loop.
            TextViewBindingAdapter.setText(this.nameInput, viewModelZipeCode);
            TextViewBindingAdapter.setText(this.emailInput, viewModelAddress1);
        }
        if ((0x9L & dirtyFlags) != 0) {
            this.progressBar.setVisibility(cancelButtonBindingViewGONEVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is pending, including the initial -1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are dropped; 0x8 alone still reaches
            // every branch of executeBindings.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never forces a rebind.
        return false;
    }

    @Override
    public void setSameAsBilling(@Nullable Boolean SameAsBilling) {
        // Each setter follows the same order: store the value, set its own bit under the lock,
        // notify observers by the property's generated id, then request a rebind.
        this.mSameAsBilling = SameAsBilling;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }
    @Override
    public void setAddress(@Nullable PasswordChange address) {
        this.mAddress = address;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setPayment(@Nullable NewPasswordPresenter payment) {
        // Bit 0x4 is in none of the masks in executeBindings, because the presenter is read when a
        // click happens instead.
        this.mPayment = payment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the values into locals once per click; a null presenter makes the click do
        // nothing, while the address is passed on even when it is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // payment != null
                boolean paymentJavaLangObjectNull = false;
                // payment
                NewPasswordPresenter payment = this.mPayment;
                // address
                PasswordChange viewModelAddress = this.mAddress;

                paymentJavaLangObjectNull = (payment) != (null);
                if (paymentJavaLangObjectNull) {

                    payment.submitNewPassword(viewModelAddress);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // payment != null
                boolean paymentJavaLangObjectNull = false;
                // payment
                NewPasswordPresenter payment = this.mPayment;

                paymentJavaLangObjectNull = (payment) != (null);
                if (paymentJavaLangObjectNull) {

                    payment.returnToSplash();
                }
                break;
            }
        }
    }
}

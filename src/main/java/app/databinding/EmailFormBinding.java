/*
 * Binds an email-sharing form: two text inputs tied both ways to an EmailForm, a send button and a
 * progress bar. Values flow into the inputs in executeBindings when the field bit (0) or the
 * full-rebind bit (3) is set. They flow back out through emailWatcher and messageWatcher, which
 * copy the typed text into the form when the text changes. setEnabled drives the progress bar
 * through bit 1, and a tap on the send button asks the handler to share the wish list. The form is
 * registered as observed field 0, so its own change notifications also mark bit 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.twobegypt.android.R;

import app.checkout.EmailForm;
import com.twobegypt.android.generated.callback.OnClickListener;
import app.callbacks.WishListSharingPresenter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EmailFormBinding extends TextInputFormBinding implements OnClickListener.Listener {

    /**
     * Maps two layout ids that carry no binding expression to fixed slots 5 and 6 of the
     * mapBindings array, where the constructor reads the two TextInputLayouts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.msg, 6);
    }
    // listeners
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailInput);
            if (field != null) {    field.setEmails(text);}
        }
    };
    public InverseBindingListener messageWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(messageInput);
            if (field != null) {    field.setMessage(text);}
        }
    };
    // bit 0: field, bit 1: visible, bit 2: handler, bit 3: rebind everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText messageInput;
    @NonNull
    public final AppCompatButton sendButton;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public final View.OnClickListener mCallback1;

    public EmailFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root layout, 1 the email input, 2 the message input, 3 the send
        // button, 4 the progress bar, and 5 and 6 the input layouts from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EmailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextInputLayout) bindings[5], (TextInputLayout) bindings[6]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.emailInput = (TextInputEditText) bindings[1];
        this.emailInput.setTag(null);
        this.messageInput = (TextInputEditText) bindings[2];
        this.messageInput.setTag(null);
        this.sendButton = (AppCompatButton) bindings[3];
        this.sendButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        WishListSharingPresenter handler1 = this.handler;
        boolean dataDotNull;
        dataDotNull = (handler1) != (null);
        if (dataDotNull) {
            handler1.shareWishList();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibleViewVISIBLEViewGONE = 0;
        java.lang.String fieldEmails = null;
        java.lang.String fieldMessage = null;

        // 0xa means the visible bit or a full rebind. A null value unboxes to false, so null or
        // false hides the progress bar with GONE and true shows it.
        if ((dirtyFlags & 0xaL) != 0) {

                    boolean enabledViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0xaL) != 0) {
                if(enabledViewDataBindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    visibleViewVISIBLEViewGONE = (enabledViewDataBindingSafeUnboxEnabled) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                    // With no form set, both inputs are cleared on the rebind.
                    if(field != null) {
                        fieldEmails = field.getEmails();
                        fieldMessage = field.getMessage();
                    }
        }
        // On the first full rebind this block runs before the watchers are attached below, so
        // filling the inputs does not write back into the form. The adapter's setText also skips
        // text equal to what is already shown, so a value echoed back from the watchers does not
        // reset the input.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, fieldEmails);
            TextViewBindingAdapter.setText(this.messageInput, fieldMessage);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageWatcher);
            // Listeners are attached only on a full rebind. Handler changes (bit 2) change no
            // view, because the tap reads this.handler when it happens.
            this.sendButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressBar.setVisibility(visibleViewVISIBLEViewGONE);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        EmailForm Field = (EmailForm) object;
        // Only field id 0 marks the form dirty; other field ids are reported as unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setField(@Nullable EmailForm Field) {
        updateRegistration(0, Field);
        this.field = Field;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setHandler(@Nullable WishListSharingPresenter handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // The value passed as Enabled is stored in the field named visible and controls only the
        // progress bar.
        this.visible = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }
}

/*
 * Binds a contact form made of a submit button, a progress bar and four text inputs with their
 * layouts, and validates and posts the form when the button is tapped. Setters store the loading
 * flag or the ContactUsHolder handler, mark a dirty bit and request a rebind; executeBindings
 * later consumes the bits to toggle the progress bar and attach the click listener. A tap goes
 * through the generated OnClickListener into _internalCallbackOnClick, which checks the message,
 * phone, email and name inputs of the handler's activity binding and, when all pass, sends them to
 * the contact-us endpoint on an IO thread.
 */
package app.databinding;

import android.content.SharedPreferences;
import android.text.Editable;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlalia.lanlalia.activities.ContactUsActivity;
import com.lanlalia.lanlalia.network.ApiDetails;
import app.models.ApiResponse;
import com.twobegypt.android.R;

import app.callbacks.ContactUsHolder;
import app.callbacks.ContactUsSubscriber;
import app.dialog.click.ApiServiceFactory;
import app.helpers.UiUtils;
import kotlin.jvm.internal.Intrinsics;
import com.twobegypt.android.generated.callback.OnClickListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

public class ContactUsFormBinding extends InputFormBinding implements OnClickListener.Listener {

    /**
     * Maps the ids of the eight input views to their slots in the 11-entry bindings array; slots 0
     * to 2 (root, button, progress bar) are not in this table and are located through their
     * binding tags, which the constructor then clears with setTag(null).
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_til, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.email_til, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.phone_til, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.msg_til, 9);
        sViewsWithIds.put(R.id.msg, 10);
    }

    public final AppCompatButton submitButton;
    public final ProgressBar progressBar;
    public final android.view.View.OnClickListener submitListener;
    /**
     * Dirty bits: 0x1 means isLoading changed, 0x2 means the form holder changed, 0x4 means a full
     * rebind; starting at -1 sets every bit until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    public ContactUsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills 11 slots, which the private constructor
        // casts to typed fields in the order the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ContactUsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[4] // name
                , (com.google.android.material.textfield.TextInputLayout) bindings[3] // nameTil
                , (com.google.android.material.textfield.TextInputEditText) bindings[6] // email
                , (com.google.android.material.textfield.TextInputLayout) bindings[5] // emailTil
                , (com.google.android.material.textfield.TextInputEditText) bindings[8] // phone
                , (com.google.android.material.textfield.TextInputLayout) bindings[7] // phoneTil
                , (com.google.android.material.textfield.TextInputEditText) bindings[10] // msg
                , (com.google.android.material.textfield.TextInputLayout) bindings[9] // msgTil
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.submitButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to _internalCallbackOnClick on each tap; this class creates only
        // one source, so the id is not checked there.
        submitListener = new OnClickListener(this, 1);
        // Replaces the initial all-bits value with the full-rebind bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * The holder is read only at tap time in _internalCallbackOnClick, so replacing it affects the
     * next tap of the submit button.
     */
    @Override
    public void setForm(ContactUsHolder Form) {
        this.form = Form;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Marks bit 0x1, which executeBindings tests with mask 0x5 to update the progress bar; a null
     * value is unboxed as false.
     */
    @Override
    public void setIsLoading(Boolean Loading) {
        this.isLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Does nothing when no holder is set. The inputs are checked in the order message, phone,
     * email, name; valid starts from the message result and later checks can only clear it. Every
     * failing field requests focus, so the last failing check wins: with a blank message and a
     * malformed email, focus ends on the email input, and a blank name always takes focus.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // handler
        app.callbacks.ContactUsHolder handler = form;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            Editable commentText = handler.mContext.getMContentViewBinding().messageInput.getText();
            // Intrinsics.checkNotNull throws a NullPointerException when getText() returned null,
            // which aborts the rest of the click handling.
            Intrinsics.checkNotNull(commentText);
            boolean valid;
            // isBlank treats whitespace-only text as empty, so a message of only spaces is
            // reported as required.
            if (kotlin.text.StringsKt.isBlank(commentText)) {
                handler.mContext.getMContentViewBinding().messageLayout.setError(handler.mContext.getString(R.string.comment) + " " + handler.mContext.getString(R.string.is_required));
                ContactUsActivity activity = handler.mContext;
                TextInputLayout layout = activity.getMContentViewBinding().messageLayout;
                UiUtils.highlightError(activity, layout);
                handler.mContext.getMContentViewBinding().messageInput.requestFocus();
                valid = false;
            } else {
                // Turning the error off and clearing its text removes any error left from an
                // earlier failed tap.
                handler.mContext.getMContentViewBinding().messageLayout.setErrorEnabled(false);
                handler.mContext.getMContentViewBinding().messageLayout.setError(null);
                valid = true;
            }
            Editable phoneText = handler.mContext.getMContentViewBinding().phoneInput.getText();
            Intrinsics.checkNotNull(phoneText);
            // the phone number is optional but has to be valid when given
            if (!kotlin.text.StringsKt.isBlank(phoneText)) {
                Pattern pattern = Patterns.PHONE;
                Editable phoneValue = handler.mContext.getMContentViewBinding().phoneInput.getText();
                Intrinsics.checkNotNull(phoneValue);
                // matches() requires the whole phone text to fit Patterns.PHONE, not just a part
                // of it.
                if (!pattern.matcher(phoneValue).matches()) {
                    handler.mContext.getMContentViewBinding().phoneLayout.setError(handler.mContext.getString(R.string.enter_a_valid) + " " + handler.mContext.getString(R.string.mobile));
                    ContactUsActivity activity = handler.mContext;
                    TextInputLayout layout = activity.getMContentViewBinding().phoneLayout;
                    UiUtils.highlightError(activity, layout);
                    handler.mContext.getMContentViewBinding().phoneInput.requestFocus();
                    valid = false;
                } else {
                    // valid is left untouched when the phone passes, so an earlier failure still
                    // stands.
                    handler.mContext.getMContentViewBinding().phoneLayout.setErrorEnabled(false);
                    handler.mContext.getMContentViewBinding().phoneLayout.setError(null);
                }
            }
            Editable emailText = handler.mContext.getMContentViewBinding().emailInput.getText();
            Intrinsics.checkNotNull(emailText);
            // An empty email and a malformed one are reported with different messages: the first
            // as required, the second as needing a valid email.
            if (kotlin.text.StringsKt.isBlank(emailText)) {
                handler.mContext.getMContentViewBinding().emailLayout.setError(handler.mContext.getString(R.string.email) + " " + handler.mContext.getString(R.string.is_required));
                ContactUsActivity activity = handler.mContext;
                TextInputLayout layout = activity.getMContentViewBinding().emailLayout;
                UiUtils.highlightError(activity, layout);
                handler.mContext.getMContentViewBinding().emailInput.requestFocus();
                valid = false;
            } else {
                Pattern pattern = Patterns.EMAIL_ADDRESS;
                Editable emailValue = handler.mContext.getMContentViewBinding().emailInput.getText();
                Intrinsics.checkNotNull(emailValue);
                if (pattern.matcher(emailValue).matches()) {
                    handler.mContext.getMContentViewBinding().emailLayout.setErrorEnabled(false);
                    handler.mContext.getMContentViewBinding().emailLayout.setError(null);
                } else {
                    handler.mContext.getMContentViewBinding().emailLayout.setError(handler.mContext.getString(R.string.enter_a_valid) + " " + handler.mContext.getString(R.string.email));
                    ContactUsActivity activity = handler.mContext;
                    TextInputLayout layout = activity.getMContentViewBinding().emailLayout;
                    UiUtils.highlightError(activity, layout);
                    handler.mContext.getMContentViewBinding().emailInput.requestFocus();
                    valid = false;
                }
            }
            Editable nameText = handler.mContext.getMContentViewBinding().nameInput.getText();
            Intrinsics.checkNotNull(nameText);
            // Name is checked last, so its requestFocus overrides focus from any earlier failing
            // field.
            if (kotlin.text.StringsKt.isBlank(nameText)) {
                handler.mContext.getMContentViewBinding().nameLayout.setError(handler.mContext.getString(R.string.name) + " " + handler.mContext.getString(R.string.is_required));
                ContactUsActivity activity = handler.mContext;
                TextInputLayout layout = activity.getMContentViewBinding().nameLayout;
                UiUtils.highlightError(activity, layout);
                handler.mContext.getMContentViewBinding().nameInput.requestFocus();
                valid = false;
            } else {
                handler.mContext.getMContentViewBinding().nameLayout.setErrorEnabled(false);
                handler.mContext.getMContentViewBinding().nameLayout.setError(null);
            }
            // The request is built only when all four checks passed; otherwise the tap ends with
            // the errors shown.
            if (valid) {
                // Sets loading on the activity's content binding before the request starts, so its
                // progress bar is shown while the call is running.
                handler.mContext.getMContentViewBinding().setIsLoading(Boolean.TRUE);
                ContactUsActivity context = handler.mContext;
                // Each Editable is turned into a plain String snapshot for the request; later
                // edits to the inputs do not change what is sent.
                String name = String.valueOf(context.getMContentViewBinding().nameInput.getText());
                String email = String.valueOf(handler.mContext.getMContentViewBinding().emailInput.getText());
                String telephone = String.valueOf(handler.mContext.getMContentViewBinding().phoneInput.getText());
                String comment = String.valueOf(handler.mContext.getMContentViewBinding().messageInput.getText());
                ApiDetails details = (ApiDetails) ApiServiceFactory.create(ApiDetails.class);
                // Mode 0 is Context.MODE_PRIVATE; when no storeId has been saved, the request is
                // sent with store id "1".
                SharedPreferences sharedPreferences = context.getSharedPreferences("configurationPreference", 0);
                String storeId = sharedPreferences.getString("storeId", "1");
                Intrinsics.checkNotNull(storeId);
                // subscribeOn(io) runs the network call on the IO scheduler and
                // observeOn(mainThread) delivers the ApiResponse on the main thread, so the
                // subscriber can update views.
                Observable<ApiResponse> request = details.postContactUs(storeId, name, email, telephone, comment).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
                ContactUsActivity activity = handler.mContext;
                // Subscribing is what starts the request; the subscriber receives both the holder
                // and the activity.
                request.subscribe(new ContactUsSubscriber(handler, activity));
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock first, so a setter called during this pass
     * marks bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loading
        Boolean loading = this.isLoading;

        int isLoadingViewVISIBLEViewGONE = 0;
        // Mask 0x5 runs this branch when isLoading changed or on a full rebind; both cases
        // recompute the progress bar's visibility.
        long loadingFlags = dirtyFlags & 0x5L;
        if (loadingFlags != 0L) {
            boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0L) {
                if (isLoadingUnboxed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Worked example: isLoading TRUE leaves the value at 0, which is View.VISIBLE; FALSE
            // or null gives View.GONE.
            if (!isLoadingUnboxed) {
                isLoadingViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        // The submit listener only needs attaching on a full rebind, bit 0x4, which the
        // constructor's invalidateAll sets.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(this.submitListener);
        }
    }

    /**
     * Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; 0x4 falls under every mask
     * executeBindings tests, so nothing is missed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The superclass is given a local field count of 0, so no observable object is registered and
     * no change ever requests a rebind from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

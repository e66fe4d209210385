/*
 * Binds a phone verification screen: a primary button that requests a one-time password and a
 * progress bar driven by selectedFlag. A tap runs through ClickHandler into handleClick. That
 * method sets selectedFlag true on the activity's binding, reads the stored customer token and
 * sends the OTP request, handing the result to VerifyPhoneSubscriber. mDirtyFlags marks 0x1 for
 * selectedFlag, 0x2 for the model and 0x4 for a full rebind, which the constructor requests.
 */
package app.databinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.VerifyPhoneNumberHolder;
import app.callbacks.VerifyPhoneSubscriber;
import app.observer.ApiClient;
import com.lanlalia.lanlalia.network.ApiDetails;
import com.twobegypt.android.R;
import listeners.ClickHandler;

public class VerifyPhoneBinding extends OrderDetailsBinding2 implements ClickHandler.Listener {

    /**
     * Maps untagged view ids to slots 3 to 8; slots 0 to 2 are the tagged root layout, primary
     * button and progress bar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_otp_icon, 3);
        sViewsWithIds.put(R.id.tv_please_verify_your_phone_number, 4);
        sViewsWithIds.put(R.id.tv_we_will_send_OTP_to_verify_your_number, 5);
        sViewsWithIds.put(R.id.tv_phone_number, 6);
        sViewsWithIds.put(R.id.tv_please_press_on_verify_button_to_complete_process,
            7);
        sViewsWithIds.put(R.id.tv_otp_note, 8);
    }

    public long mDirtyFlags = -1;
    public final ProgressBar progressBar;
    public final View.OnClickListener clickListener;

    public VerifyPhoneBinding(final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null,
            sViewsWithIds));
    }

    // The views are mapped once and handed to the base constructor
    private VerifyPhoneBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The base receives the views by slot, so the casts must match sViewsWithIds; for example
        // slot 3 must be an AppCompatImageView and slot 8 an AppCompatTextView.
        super(bindingComponent, root, 0,
              (AppCompatButton) bindings[1],
              (AppCompatImageView) bindings[3],
              (AppCompatTextView) bindings[8],
              (AppCompatTextView) bindings[6],
              (AppCompatTextView) bindings[7],
              (AppCompatTextView) bindings[4],
              (AppCompatTextView) bindings[5]);
        // The button field lives in the base class, so its tag is cleared through super.
        super.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1; executeBindings attaches it to primaryButton on a full rebind.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void handleClick(final int sourceId, final View view) {
        VerifyPhoneNumberHolder model = invoiceModel;
        // null property check
        boolean modelNotNull = (model != null);
        if (modelNotNull) {
            // Sets selectedFlag true on the activity's binding before the request; in a binding of
            // this class, that makes the progress bar visible.
            model.getActivity().getBinding().setSelectedFlag(true);

            Context mContext = model.getActivity();

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mContext, "context");
            ApiDetails apiDetail = ApiClient.RetrofitProvider.getMainRetrofit()
                                            .create(ApiDetails.class);
            Context context = mContext;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            Context context2 = mContext;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter("customerPreference", "preferenceFile");
            // The token comes from the private customerPreference file; when none is stored, the
            // empty string is sent.
            SharedPreferences prefs = context2.getSharedPreferences("customerPreference",
                0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)");
            String token = prefs.getString("customerToken", "");
            kotlin.jvm.internal.Intrinsics.checkNotNull(token);
            // The OTP request uses the main Retrofit instance, and its results are delivered on
            // the main thread.
            apiDetail.sendOTP(token).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                     .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                     .subscribe(new VerifyPhoneSubscriber(model, model.getActivity()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit, the only bit that attaches the click
            // listener.
            mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }

    @Override
    public void setInvoiceModel(VerifyPhoneNumberHolder InvoiceModel) {
        // The model is read only at tap time; bit 0x2 alone changes no view in executeBindings.
        this.invoiceModel = InvoiceModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setSelectedFlag(Boolean SelectedFlag) {
        // Bit 0x1 falls inside the 0x5 mask, so the progress bar visibility is recomputed on the
        // next pass.
        this.selectedFlag = SelectedFlag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter running during binding sets
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        Boolean selectedFlag = this.selectedFlag;
        int pbVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps null to false: true gives VISIBLE, while false or null gives GONE.
            boolean enabled = safeUnbox(selectedFlag);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= enabled ? (long) 0x10 : (long) 0x8;
            }
            pbVisibility = enabled ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, which the constructor's invalidateAll ensures for the
            // first pass.
            super.primaryButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setVisibility(pbVisibility);
        }
    }

}

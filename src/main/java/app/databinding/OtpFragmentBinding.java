/*
 * Binds an OTP entry dialog to three values: a Boolean busy flag, an OtpInputModel holding the
 * typed code, and an OtpDialogHelper describing the dialog. It turns the dialog's three clicks
 * into network calls. Setters record a dirty bit and request a rebind, and executeBindings later
 * clears the bits and updates only the views those bits touch. Pin text flows both ways: the
 * model's code is written into the PinView, and each edit is pushed back through setOtp. Back
 * dismisses the dialog, resend asks for a new code and starts a countdown, and confirm submits the
 * code, with the helper's request code choosing sign-up or account update.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.lanlalia.lanlalia.network.ApiDetails;
import com.twobegypt.android.R;

import java.util.Objects;

import app.helpers.CheckoutUtils;
import app.checkout.AccountInfoResponseModel;
import app.checkout.CustomerInfo;
import app.checkout.SignUpFormModel;
import app.checkout.SignUpResponse;
import app.helpers.DeviceUtils;
import app.helpers.UiUtils;
import com.twobegypt.android.generated.callback.OnClickListener;
import app.model.OtpInputModel;
import app.account.OtpResponse;
import app.observer.ApiClient;
import app.observer.ApiConfig;
import app.callbacks.OtpDialogHelper;
import app.callbacks.ResendTimer;
import app.callbacks.SaveAccountInfoObserver;
import app.callbacks.SendOtpObserver;
import app.callbacks.SendOtpResultObserver;
import app.callbacks.SignUpObserver;

/**
 * Implements the listener hook so every OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick with its own id.
 */
public class OtpFragmentBinding extends PinEntryBinding implements OnClickListener.Listener {

    /**
     * Gives views with no binding expression their slots, 6 to 13, in the bindings array; slots 0
     * to 5 are the tagged views that mapBindings fills on its own.
     */
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.password_img, 6);
        sViewIdMap.put(R.id.txt_confirm_the_account, 7);
        sViewIdMap.put(R.id.txt_description, 8);
        sViewIdMap.put(R.id.error_img, 9);
        sViewIdMap.put(R.id.txt_invalid_code, 10);
        sViewIdMap.put(R.id.txt2, 11);
        sViewIdMap.put(R.id.txt, 12);
        sViewIdMap.put(R.id.seconds, 13);
    }

    /**
     * Pending-update bits are 1 for the flag, 2 for the callback, 4 for the item and 8 for a full
     * refresh; -1 marks every bit until invalidateAll in the constructor replaces it with 8.
     */
    public long mDirtyFlags = -1L;
    public final ProgressBar progressBar;
    /**
     * The three listeners carry the ids that _internalCallbackOnClick switches on: submit is 3,
     * back is 1 and resend is 2.
     */
    public final android.view.View.OnClickListener submitClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener resendClickListener;
    /**
     * Reverse half of the two-way pin binding: after each text change it copies the PinView text
     * into the callback model, and while no callback is set the edit is dropped.
     */
    public InverseBindingListener otpTimerCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String string = TextViewBindingAdapter.getTextString(OtpFragmentBinding.this.pinView);
            OtpInputModel callback = OtpFragmentBinding.this.mCallback;
            if (callback != null) {
                callback.setOtp(string);
            }
        }
    };

    public OtpFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the 14 view slots of this layout, then hands them to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewIdMap));
    }

    private OtpFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type for the superclass; slot 5, the progress bar, is kept
        // as a field here instead.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (ImageView) bindings[9], (ImageView) bindings[6], (PinView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[13], (AppCompatButton) bindings[4],
                (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[10]);
        // Clears the binding tags that mapBindings used to find these views.
        backButton.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[5];
        progressBar.setTag(null);
        pinView.setTag(null);
        titleView.setTag(null);
        confirmButton.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        submitClickListener = new OnClickListener(this, 3);
        backClickListener = new OnClickListener(this, 1);
        resendClickListener = new OnClickListener(this, 2);
        // Schedules the first pass, which installs listeners, sets progress visibility and writes
        // the pin text.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        OtpDialogHelper otpDialogHelper;
        switch (i) {
            case 1: {
                otpDialogHelper = this.mItem;
                boolean z = (otpDialogHelper != null) ? true : false;
                if (z) {
                    // Back: closes the dialog fragment.
                    otpDialogHelper.fragment.dismiss();
                }
                break;
            }
            case 2: {
                otpDialogHelper = this.mItem;
                boolean defined = (otpDialogHelper != null) ? true : false;
                if (defined) {
                    Integer num2 = otpDialogHelper.requestCode;
                    // Request code 1 means a new account, so the code is requested with the
                    // sign-up form; any other value, null included, requests it for the stored
                    // customer info, and requireNonNull throws if that info is absent.
                    if (num2 == null || num2 != 1) {
                        // Setting the flag on the fragment's binding makes its progress bar
                        // visible.
                        otpDialogHelper.fragment.getBinding().setFlag(true);

                        // The request runs on the IO scheduler and its result is delivered on the
                        // main thread, where the observer can touch views.
                        io.reactivex.Observable<OtpResponse> sendOtp = ApiConfig.repository.requestOtp(otpDialogHelper.fragment.requireContext(), Objects.requireNonNull(otpDialogHelper.customerInfo))
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        sendOtp.subscribe(new SendOtpResultObserver(otpDialogHelper, otpDialogHelper.fragment.requireContext()));
                    } else {
                        otpDialogHelper.fragment.getBinding().setFlag(true);

                        ApiDetails api = ApiClient.RetrofitProvider.getMainRetrofit().create(ApiDetails.class);
                        String email = otpDialogHelper.signUpForm.getEmailAddr();
                        String mobile = otpDialogHelper.signUpForm.getMobile();
                        // getInt returns 0 when no quoteId is stored.
                        int quoteId = otpDialogHelper.fragment.requireContext().getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                                .getInt("quoteId", 0);
                        String storeId = CheckoutUtils.getPreferenceValue(otpDialogHelper.fragment.requireContext(), "configurationPreference", "storeId", "1");
                        String password = otpDialogHelper.signUpForm.getPassword();
                        String lastName = otpDialogHelper.signUpForm.getLastName();
                        String firstName = otpDialogHelper.signUpForm.getFirstName();
                        String middleName = otpDialogHelper.signUpForm.getMiddleName();

                        io.reactivex.Observable<OtpResponse> sendOtp = api.sendCreateAccountOtp(email, mobile, quoteId, storeId
                                , password, lastName, firstName, middleName).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        sendOtp.subscribe(new SendOtpObserver(otpDialogHelper, otpDialogHelper.fragment.requireContext()));
                    }

                    // On both paths the description becomes visible, and the resend text and back
                    // button stop taking clicks, focus and enabled state.
                    otpDialogHelper.fragment.getBinding().descriptionView.setVisibility(View.VISIBLE);

                    otpDialogHelper.fragment.getBinding().titleView.setClickable(false);
                    otpDialogHelper.fragment.getBinding().titleView.setEnabled(false);
                    otpDialogHelper.fragment.getBinding().titleView.setFocusable(false);

                    otpDialogHelper.fragment.getBinding().backButton.setClickable(false);
                    otpDialogHelper.fragment.getBinding().backButton.setEnabled(false);
                    otpDialogHelper.fragment.getBinding().backButton.setFocusable(false);

                    // Silver text shows the resend text as inactive while it is locked.
                    otpDialogHelper.fragment.getBinding().titleView.setTextColor(otpDialogHelper.fragment.getResources().getColor(R.color.silver));


                    // A countdown bound to the same helper starts after each resend request.
                    ResendTimer resendTimer = new ResendTimer(otpDialogHelper);
                    resendTimer.start();
                }
                break;
            }
            case 3: {
                otpDialogHelper = this.mItem;
                OtpInputModel otpInputModel = this.mCallback;
                boolean doubleValue = (otpDialogHelper != null) ? true : false;
                if (doubleValue) {
                    // Confirm throws before any request is made when no callback model is bound.
                    Objects.requireNonNull(otpInputModel);
                    Integer requestCode = otpDialogHelper.requestCode;
                    // A request code of 1 confirms a new sign-up, anything else an account info update.
                    if (requestCode == null || requestCode != 1) {
                        // Account branch: sends the edited profile with the typed code, the email
                        // and password change checkboxes go as 1 or 0, and a null mobile throws
                        // before the call.
                        otpDialogHelper.fragment.getBinding().setFlag(true);
                        Context context = otpDialogHelper.fragment.requireContext();
                        AccountInfoResponseModel customerInfo = otpDialogHelper.customerInfo;

                        ApiDetails api = ApiClient.RetrofitProvider.getMainRetrofit().create(ApiDetails.class);
                        String storeId = CheckoutUtils.getPreferenceValue(context, "configurationPreference", "storeId", "1");
                        String customerToken = CheckoutUtils.getPreferenceValue(context, "customerPreference", "customerToken", "");

                        io.reactivex.Observable<CustomerInfo> saveAccountInfo = api.saveAccountInfoWithOtp(storeId, customerToken,
                                customerInfo.getPrefixValue(), customerInfo.getFirstName(), customerInfo.getMiddleName(),
                                customerInfo.getLastName(), customerInfo.getSuffixValue(), customerInfo.getDobValue(),
                                customerInfo.getTaxValue(), customerInfo.getGenderValue(),
                                customerInfo.isChangesEmailChecked() ? 1 : 0, customerInfo.getEmail(),
                                customerInfo.isChangesPasswordChecked() ? 1 : 0, customerInfo.getCurrentPassword(),
                                customerInfo.getNewPassword(), customerInfo.getConfirmNewPassword(),
                                Objects.requireNonNull(customerInfo.getMobile()), otpInputModel.getOtp())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        saveAccountInfo.subscribe(new SaveAccountInfoObserver(otpDialogHelper, otpDialogHelper.fragment.requireContext()));
                    } else {
                        // Sign-up branch: sends the whole form, the screen width and density, the
                        // stored push token and the platform name together with the code, which
                        // must not be null.
                        otpDialogHelper.fragment.getBinding().setFlag(true);
                        Context context = otpDialogHelper.fragment.requireContext();
                        SignUpFormModel signUpForm = otpDialogHelper.signUpForm;

                        ApiDetails api = ApiClient.RetrofitProvider.getMainRetrofit().create(ApiDetails.class);

                        io.reactivex.Observable<SignUpResponse> signUp = api.signUpWithOtp(CheckoutUtils.getStoreId(context),
                                CheckoutUtils.getCustomerToken(context), CheckoutUtils.Companion.getQuoteId(context),
                                UiUtils.screenWidth, UiUtils.screenDensity, signUpForm.getPrefix(), signUpForm.getFirstName(),
                                signUpForm.getMiddleName(), signUpForm.getLastName(), signUpForm.getSuffix(),
                                signUpForm.getDob(), signUpForm.getTaxVat(), signUpForm.getGender(),
                                signUpForm.getEmailAddr(), signUpForm.getPassword(), signUpForm.getPictureURL(),
                                signUpForm.isSocial(), signUpForm.getMobile(), CheckoutUtils.getPreferenceValue(context, "configurationPreference", "fcmToken", ""),
                                "android", Objects.requireNonNull(otpInputModel.getOtp()))
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        // Unlike the other observers, the sign-up observer also receives the input
                        // model.
                        signUp.subscribe(new SignUpObserver(otpDialogHelper, otpInputModel, otpDialogHelper.fragment.requireContext()));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // Reads and clears the dirty bits under the lock, so a change made during this pass stays
        // pending for the next one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool2 = this.mFlag;
        OtpInputModel otpInputModel = this.mCallback;
        String str;
        int i = 0;
        // Mask 9 covers a flag change or a full refresh; the masked value cannot be negative, so
        // i2 is only 0 or 1.
        int i2 = ((9L & j) > 0L ? 1 : ((9L & j) == 0L ? 0 : -1));
        if (i2 != 0) {
            // A null flag unboxes to false.
            boolean q = ViewDataBinding.safeUnbox(bool2);
            if (i2 != 0) {
                if (q) {
                    j |= 32L;
                } else {
                    j |= 16L;
                }
            }
            // The bar is visible (0) only when the flag is true and GONE (8) otherwise; for
            // example setFlag(false) sets bit 1, 1 & 9 is nonzero, q is false, so the bar is
            // hidden.
            if (!q) {
                i = 8;
            }
        }
        // Mask 10 covers a callback change or a full refresh; with no callback the pin text
        // becomes null.
        long j2 = j & 10L;
        str = j2 != 0L ? (otpInputModel != null) ? otpInputModel.getOtp() : null : null;
        // Only invalidateAll sets bit 8, so the listeners and the text watcher are installed on a
        // full refresh, not on each property change.
        if ((j & 8L) != 0) {
            backButton.setOnClickListener(this.backClickListener);
            TextViewBindingAdapter.setTextWatcher(pinView, null, null, null, otpTimerCallback);
            titleView.setOnClickListener(this.resendClickListener);
            confirmButton.setOnClickListener(this.submitClickListener);
        }
        if ((j & 9) != 0) {
            this.progressBar.setVisibility(i);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(pinView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 8 rather than adding to them; masks 9, 10 and 8 in
            // executeBindings all include it, so every view update runs.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setCallback(OtpInputModel otpInputModel) {
        this.mCallback = otpInputModel;
        synchronized (this) {
            // Bit 2 rewrites the pin text from the new model on the next pass.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setItem(OtpDialogHelper otpDialogHelper) {
        this.mItem = otpDialogHelper;
        synchronized (this) {
            // executeBindings tests no bit 4, because the item is read only when a click is
            // handled.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setFlag(Boolean bool) {
        this.mFlag = bool;
        synchronized (this) {
            // Bit 1 updates progress bar visibility on the next pass.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}

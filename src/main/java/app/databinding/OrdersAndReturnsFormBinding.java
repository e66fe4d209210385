/*
 * Binds a guest order lookup form: it hands the mapped input views to the base binding, wires the
 * submit button and shows a progress bar while formEnabled is true. A tap on submit reaches
 * _internalCallbackOnClick through the click listener. That method validates the activity's inputs
 * and marks each failing field with an error, a shake and focus. Only when every check passes does
 * it send a guest order request, whose result goes to GuestOrderDetailsObserver. Rebinding follows
 * mDirtyFlags: 0x1 for formEnabled, 0x2 for the model and 0x4 for a full rebind, which the
 * constructor requests.
 */
package app.databinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import app.callbacks.GuestOrderDetailsObserver;
import app.callbacks.OrdersAndReturnsHolder;
import app.dialog.click.ApiServiceFactory;
import app.helpers.UiUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlalia.lanlalia.activities.OrdersAndReturnsActivity;
import com.lanlalia.lanlalia.network.ApiDetails;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrdersAndReturnsFormBinding extends FilterFormBinding implements OnClickListener.Listener {

    /**
     * Maps the layout ids of views without binding tags to their slot in the array that
     * mapBindings fills; slots 0 to 2 are left for the tagged root layout, submit button and
     * progress bar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_id_til, 3);
        sViewsWithIds.put(R.id.order_id, 4);
        sViewsWithIds.put(R.id.last_name_til, 5);
        sViewsWithIds.put(R.id.last_name, 6);
        sViewsWithIds.put(R.id.order_by_spinner, 7);
        sViewsWithIds.put(R.id.email_til, 8);
        sViewsWithIds.put(R.id.email, 9);
        sViewsWithIds.put(R.id.zip_til, 10);
        sViewsWithIds.put(R.id.zip, 11);
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x4 so the first
     * pass binds everything.
     */
    public long mDirtyFlags = -1;
    public final AppCompatButton submitButton;
    public final ProgressBar progressBar;
    /**
     * A single listener with source id 1; clicks on the submit button are routed through it to
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener submitClickListener;

    public OrdersAndReturnsFormBinding(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Fills 12 slots: the indexes 3 to 11 from sViewsWithIds plus the three tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null,
            sViewsWithIds));
    }

    // The views are mapped once and handed to the base constructor
    private OrdersAndReturnsFormBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The casts depend on the slot indexes in sViewsWithIds, so for example slot 9 must stay a
        // TextInputEditText and slot 8 a TextInputLayout; moving a view without updating the map
        // breaks these casts.
        super(bindingComponent, root, 0,
              (TextInputEditText) bindings[9],
              (TextInputLayout) bindings[8],
              (TextInputEditText) bindings[6],
              (TextInputLayout) bindings[5],
              (AppCompatSpinner) bindings[7],
              (TextInputEditText) bindings[4],
              (TextInputLayout) bindings[3],
              (TextInputEditText) bindings[11],
              (TextInputLayout) bindings[10]);
        this.submitButton = (AppCompatButton) bindings[1];
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.submitButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // Registers this binding on the root view so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        submitClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Validation reads the views from the activity's content binding, not from this binding's
        // own fields, so the form checked is whatever that activity currently shows.
        OrdersAndReturnsHolder model = countryModel;
        boolean noValidationError = true;
        // null property check
        boolean modelNotNull = (model != null);
        // With no model set, a tap does nothing at all.
        if (modelNotNull) {
            // When selectedSearchType equals "zip", the emailInput text is checked as the zip
            // code, and only for blankness; any other type checks firstNameInput as an email
            // address instead.
            if (kotlin.jvm.internal.Intrinsics.areEqual(model.activity.selectedSearchType, "zip")) {
                Editable text = model.activity.getContentViewBinding().emailInput.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                // isBlank treats whitespace-only text as empty, so "   " fails, and the error
                // reads the zip_code string, a space and the is_required string.
                if (kotlin.text.StringsKt.isBlank(text.toString())) {
                    TextInputLayout textInputLayout2 = model.activity.getContentViewBinding().emailLayout;
                    StringBuilder sb = new StringBuilder();
                    sb.append(model.activity.getString(R.string.zip_code));
                    sb.append(" ");
                    sb.append(model.activity.getString(R.string.is_required));
                    textInputLayout2.setError(sb.toString());
                    UiUtils helpers = UiUtils.INSTANCE;
                    OrdersAndReturnsActivity ordersAndReturnsActivity = model.activity;
                    TextInputLayout zipTextInputLayout = ordersAndReturnsActivity.getContentViewBinding().emailLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(zipTextInputLayout, "mContext.mContentViewBinding.zipTil");
                    // After the shake, validation goes on, so later fields are still checked in
                    // the same tap and each failure gets its own message.
                    UiUtils.INSTANCE.shakeView(ordersAndReturnsActivity, zipTextInputLayout);
                    model.activity.getContentViewBinding().emailInput.requestFocus();
                    // Any failed check clears this flag for good; later passing checks never set
                    // it back to true.
                    noValidationError = false;
                } else {
                    // A passing field has its error disabled and cleared, which also removes an
                    // error left from an earlier tap.
                    model.activity.getContentViewBinding().emailLayout.setErrorEnabled(false);
                    model.activity.getContentViewBinding().emailLayout.setError(null);
                }
            } else {
                Editable text = model.activity.getContentViewBinding().firstNameInput.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                if (kotlin.text.StringsKt.isBlank(text.toString())) {
                    TextInputLayout textInputLayout = model.activity.getContentViewBinding().firstNameLayout;
                    StringBuilder sb = new StringBuilder();
                    sb.append(model.activity.getString(R.string.email));
                    sb.append(" ");
                    sb.append(model.activity.getString(R.string.is_required));
                    textInputLayout.setError(sb.toString());
                    UiUtils helpers = UiUtils.INSTANCE;
                    OrdersAndReturnsActivity ordersAndReturnsActivity = model.activity;
                    TextInputLayout emailTil = ordersAndReturnsActivity.getContentViewBinding().firstNameLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emailTil, "mContext.mContentViewBinding.emailTil");
                    UiUtils.INSTANCE.shakeView(ordersAndReturnsActivity, emailTil);
                    model.activity.getContentViewBinding().firstNameInput.requestFocus();
                    noValidationError = false;
                } else {
                    Pattern pattern = Patterns.EMAIL_ADDRESS;
                    Editable text1 = model.activity.getContentViewBinding().firstNameInput.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(text1);
                    Matcher matcher = pattern.matcher(kotlin.text.StringsKt.trim((CharSequence) text1.toString()).toString());
                    if (!matcher.matches()) {
                        TextInputLayout textInputLayout = model.activity.getContentViewBinding().firstNameLayout;
                        StringBuilder sb = new StringBuilder();
                        sb.append(model.activity.getString(R.string.enter_a_valid));
                        sb.append(" ");
                        sb.append(model.activity.getString(R.string.email));
                        textInputLayout.setError(sb.toString());
                        UiUtils helpers = UiUtils.INSTANCE;
                        OrdersAndReturnsActivity ordersAndReturnsActivity = model.activity;
                        TextInputLayout emailTil = ordersAndReturnsActivity.getContentViewBinding().firstNameLayout;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emailTil, "mContext.mContentViewBinding.emailTil");
                        UiUtils.INSTANCE.shakeView(ordersAndReturnsActivity, emailTil);
                        model.activity.getContentViewBinding().firstNameInput.requestFocus();
                        noValidationError = false;
                    } else {
                        model.activity.getContentViewBinding().firstNameLayout.setErrorEnabled(false);
                        model.activity.getContentViewBinding().firstNameLayout.setError(null);
                    }
                }
            }
            // Last name is required whatever the search type; whitespace-only text counts as
            // empty.
            Editable text2 = model.activity.getContentViewBinding().lastNameInput.getText();
            kotlin.jvm.internal.Intrinsics.checkNotNull(text2);
            if (kotlin.text.StringsKt.trim((CharSequence) text2.toString()).toString().length() == 0) {
                TextInputLayout textInputLayout3 = model.activity.getContentViewBinding().lastNameLayout;
                StringBuilder sb = new StringBuilder();
                sb.append(model.activity.getString(R.string.last_name));
                sb.append(" ");
                sb.append(model.activity.getString(R.string.is_required));
                textInputLayout3.setError(sb.toString());
                UiUtils helpers = UiUtils.INSTANCE;
                OrdersAndReturnsActivity ordersAndReturnsActivity = model.activity;
                TextInputLayout oderByTil = ordersAndReturnsActivity.getContentViewBinding().lastNameLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(oderByTil, "mContext.mContentViewBinding.lastNameTil");
                UiUtils.INSTANCE.shakeView(ordersAndReturnsActivity, oderByTil);
                model.activity.getContentViewBinding().lastNameInput.requestFocus();
                noValidationError = false;
            } else {
                model.activity.getContentViewBinding().lastNameLayout.setErrorEnabled(false);
                model.activity.getContentViewBinding().lastNameLayout.setError(null);
            }
            // phoneInput holds the order id here: its error uses the order_id string and its
            // trimmed text is later sent as the incrementId argument.
            Editable text3 = model.activity.getContentViewBinding().phoneInput.getText();
            kotlin.jvm.internal.Intrinsics.checkNotNull(text3);
            if (kotlin.text.StringsKt.trim((CharSequence) text3.toString()).toString().length() == 0) {
                TextInputLayout textInputLayout4 = model.activity.getContentViewBinding().phoneLayout;
                StringBuilder sb = new StringBuilder();
                sb.append(model.activity.getString(R.string.order_id));
                sb.append(" ");
                sb.append(model.activity.getString(R.string.is_required));
                textInputLayout4.setError(sb.toString());
                UiUtils helpers = UiUtils.INSTANCE;
                OrdersAndReturnsActivity ordersAndReturnsActivity = model.activity;
                TextInputLayout orderIdTil = ordersAndReturnsActivity.getContentViewBinding().phoneLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(orderIdTil, "mContext.mContentViewBinding.orderIdTil");
                helpers.shakeView(ordersAndReturnsActivity, orderIdTil);
                model.activity.getContentViewBinding().phoneInput.requestFocus();
                noValidationError = false;
            } else {
                model.activity.getContentViewBinding().phoneLayout.setErrorEnabled(false);
                model.activity.getContentViewBinding().phoneLayout.setError(null);
            }
            // The request goes out only when every check above passed; otherwise the tap ends with
            // the errors shown.
            if (noValidationError) {
                // A binding of this class turns a true formEnabled into a visible progress bar,
                // and this is set before the request is built.
                model.activity.getContentViewBinding().setFormEnabled(true);
                OrdersAndReturnsActivity mContext = model.activity;
                String selectedSearchType = mContext.selectedSearchType;
                Editable text4 = model.activity.getContentViewBinding().phoneInput.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNull(text4);
                String orderId = kotlin.text.StringsKt.trim((CharSequence) text4.toString()).toString();
                Editable text5 = model.activity.getContentViewBinding().lastNameInput.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNull(text5);
                String lastName = kotlin.text.StringsKt.trim((CharSequence) text5.toString()).toString();
                Editable text6 = model.activity.getContentViewBinding().firstNameInput.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNull(text6);
                // firstNameInput is read as the email value, the same field the email check above
                // used.
                String emailString = kotlin.text.StringsKt.trim((CharSequence) text6.toString()).toString();
                Editable text7 = model.activity.getContentViewBinding().emailInput.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNull(text7);
                // The trimmed texts are sent. Both email and zip are always passed, even
                // though only one of them was validated.
                String zipString = kotlin.text.StringsKt.trim((CharSequence) text7.toString()).toString();

                // Each check fails with an exception on null; the trimmed strings come from
                // non-null text, so selectedSearchType is the value that must be non-null by this
                // point.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mContext, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedSearchType, "type");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "incrementId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "lastName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailString, "email");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zipString, "zipCode");

                ApiDetails apiDetail = (ApiDetails) ApiServiceFactory.create(ApiDetails.class);
                Context context = mContext;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                Context context2 = mContext;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter("configurationPreference", "preferenceFile");
                // Reads the private configurationPreference file (mode 0 is MODE_PRIVATE); when no
                // storeId is stored, the request uses "1".
                SharedPreferences prefs = context2.getSharedPreferences(
                        "configurationPreference", 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)");
                String storeId = prefs.getString("storeId", "1");
                kotlin.jvm.internal.Intrinsics.checkNotNull(storeId);
                // The arguments go in the order store id, search type, order id, last name, email,
                // zip. The call is subscribed on the io scheduler and observed on the main thread,
                // where GuestOrderDetailsObserver receives the result with the model and activity.
                apiDetail.getGuestOrderDetails(storeId, selectedSearchType, orderId, lastName, emailString, zipString)
                         .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                         .subscribe(new GuestOrderDetailsObserver(model, mContext));
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags with 0x4, the full-rebind bit that
            // executeBindings tests before attaching the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // No observable local fields are registered (count 0), so field changes never trigger a
        // rebind from here.
        return false;
    }

    @Override
    public void setCountryModel(OrdersAndReturnsHolder CountryModel) {
        // The click handler reads countryModel at tap time, so a new model takes effect on the
        // next tap; bit 0x2 alone changes no view in executeBindings.
        this.countryModel = CountryModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setFormEnabled(Boolean FormEnabled) {
        // Bit 0x1 falls inside the 0x5 mask, so the progress bar visibility is recomputed on the
        // next pass.
        this.formEnabled = FormEnabled;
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
            // Flags are copied and cleared under the lock, so changes made while binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean formEnabled = this.formEnabled;
        int pbVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false: true gives VISIBLE, while false or null
            // gives GONE.
            boolean enabled = safeUnbox(formEnabled);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= enabled ? (long) 0x10 : (long) 0x8;
            }
            pbVisibility = enabled ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set only on a full rebind, which the constructor's invalidateAll
            // guarantees for the first pass.
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setVisibility(pbVisibility);
        }
    }
}

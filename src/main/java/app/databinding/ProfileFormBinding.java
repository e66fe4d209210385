/*
 * Binds a profile form's views to an AccountInfoResponseModel: text inputs, two switches, a gender
 * spinner and section visibilities are pushed from the model, and every edit is written back
 * through one inverse listener per field. Setters store the model, the submitter and the
 * submitting flag, each OR-ing one bit into mDirtyFlags and asking for a rebind. executeBindings
 * snapshots and clears those bits, derives only the values the dirty bits cover, then touches only
 * the views those values feed. The two click handlers read the model and submitter at click time,
 * so they act on whatever the setters last stored.
 */
package app.databinding;

import android.app.DatePickerDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.twobegypt.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.callbacks.AccountInfoSubmitter;
import app.callbacks.DateSetHandler;
import app.checkout.AccountInfoResponseModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import com.twobegypt.android.generated.callback.OnClickListener;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Reuses the view fields of AddressFormBinding for profile fields, so a field's name is not its
 * role here; for example, countrySpinner holds the gender selection and streetLayout is shown by
 * the email switch.
 */
public class ProfileFormBinding extends AddressFormBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots 35 to 39 of the 40-slot array built by mapBindings, so those views
     * are found by id alone and handed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prefix_error, 35);
        sViewsWithIds.put(R.id.first_name, 36);
        sViewsWithIds.put(R.id.last_name, 37);
        sViewsWithIds.put(R.id.suffix_error, 38);
        sViewsWithIds.put(R.id.gender_error, 39);
    }

    // two-way binding listeners that write the view state back into the model
    public InverseBindingListener changesEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the first switch's checked state into the model's email-change flag; with no
            // model set, the toggle is not stored anywhere.
            boolean checked = firstSwitch.isChecked();
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setChangesEmailChecked(checked);
            }
        }
    };
    /**
     * Copies the second switch's checked state into the model's password-change flag.
     */
    public InverseBindingListener changesPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = secondSwitch.isChecked();
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setChangesPasswordChecked(checked);
            }
        }
    };
    /**
     * Stores the spinner's selected position, not its label, as the gender value, so the model
     * holds an index into the spinner's items.
     */
    public InverseBindingListener genderListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = countrySpinner.getSelectedItemPosition();
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setGenderValue(selectedItemPosition);
            }
        }
    };
    /**
     * Like each text listener below, this one reads the current text and writes it to one model
     * property, and does nothing while mAddressItem is null.
     */
    public InverseBindingListener suffixListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(suffixInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setSuffixValue(value);
            }
        }
    };
    public InverseBindingListener dobListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(dobInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setDobValue(value);
            }
        }
    };
    public InverseBindingListener taxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(taxInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setTaxValue(value);
            }
        }
    };
    public InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(mobileInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setMobile(value);
            }
        }
    };
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(emailInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setEmail(value);
            }
        }
    };
    public InverseBindingListener currentPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(currentPasswordInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setCurrentPassword(value);
            }
        }
    };
    public InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(newPasswordInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setNewPassword(value);
            }
        }
    };
    public InverseBindingListener confirmNewPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(confirmNewPasswordInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setConfirmNewPassword(value);
            }
        }
    };
    public InverseBindingListener prefixListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(prefixInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setPrefixValue(value);
            }
        }
    };
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(firstNameInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setFirstName(value);
            }
        }
    };
    public InverseBindingListener middleNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(middleNameInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setMiddleName(value);
            }
        }
    };
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(lastNameInput);
            AccountInfoResponseModel addressItem = mAddressItem;
            if (addressItem != null) {
                addressItem.setLastName(value);
            }
        }
    };

    // views
    public final NestedScrollView scrollView;
    /**
     * Input views owned by this binding rather than the superclass; each is filled from the model
     * when the model bits are dirty.
     */
    public final TextInputEditText suffixInput;
    public final TextInputEditText dobInput;
    public final TextInputEditText taxInput;
    public final TextInputEditText mobileInput;
    public final AppCompatTextView mobileLabel;
    public final TextInputEditText emailInput;
    public final TextInputEditText currentPasswordInput;
    public final TextInputEditText newPasswordInput;
    public final TextInputEditText confirmNewPasswordInput;
    public final ProgressBar progressBar;
    public final TextInputEditText prefixInput;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText middleNameInput;
    public final TextInputEditText lastNameInput;
    // click listeners
    public final View.OnClickListener saveClickListener;
    /**
     * Click listeners created once in the constructor; both route to _internalCallbackOnClick by
     * source id, 1 for the date field and 2 for save.
     */
    public final View.OnClickListener dobClickListener;
    // state: 0x1 model, 0x2 submitter, 0x4 submitting flag, 0x8 email switch,
    // 0x10 password switch, 0x20 full rebind
    public long mDirtyFlags;

    /**
     * Public entry point: collects the root's tagged and id-mapped views into a 40-slot array and
     * passes them to the private constructor.
     */
    public ProfileFormBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 40, null, sViewsWithIds));
    }

    /**
     * Casts each array slot to its view type; the slot indices must agree with sViewsWithIds and
     * with the inflated layout, or a cast fails here.
     */
    private ProfileFormBinding(DataBindingComponent component, View root, Object[] objects) {
        // The 1 is the count of observed local fields, matching the single field id 0 that
        // onFieldChange handles for the model.
        super(component, root, 1,
                (Switch) objects[23],
                (Switch) objects[26],
                (TextInputLayout) objects[31],
                (TextInputLayout) objects[27],
                (TextInputLayout) objects[14],
                (TextInputLayout) objects[24],
                (TextInputLayout) objects[36],
                (AppCompatTextView) objects[21],
                (AppCompatTextView) objects[39],
                (AppCompatSpinner) objects[22],
                (TextInputLayout) objects[37],
                (TextInputLayout) objects[7],
                (TextInputLayout) objects[18],
                (TextInputLayout) objects[29],
                (TextInputLayout) objects[4],
                (AppCompatTextView) objects[35],
                (AppCompatTextView) objects[2],
                (AppCompatSpinner) objects[3],
                (AppCompatButton) objects[33],
                (TextInputLayout) objects[12],
                (AppCompatTextView) objects[38],
                (AppCompatTextView) objects[10],
                (AppCompatSpinner) objects[11],
                (TextInputLayout) objects[16]
        );
        // All bits set, so hasPendingBindings is true from construction until invalidateAll
        // narrows the flags to the full-rebind bit.
        mDirtyFlags = -1;
        // Clears the tag each view carried in the inflated layout once mapBindings has used it to
        // find the view.
        firstSwitch.setTag(null);
        secondSwitch.setTag(null);
        nameLayout.setTag(null);
        phoneLayout.setTag(null);
        emailLayout.setTag(null);
        streetLayout.setTag(null);
        titleLabel.setTag(null);
        countrySpinner.setTag(null);
        // The root layout has no binding expressions; it is looked up only so its tag can be
        // cleared.
        RelativeLayout profile_Layout = (RelativeLayout) objects[0];
        profile_Layout.setTag(null);
        scrollView = (NestedScrollView) objects[1];
        scrollView.setTag(null);
        suffixInput = (TextInputEditText) objects[13];
        suffixInput.setTag(null);
        dobInput = (TextInputEditText) objects[15];
        dobInput.setTag(null);
        taxInput = (TextInputEditText) objects[17];
        taxInput.setTag(null);
        mobileInput = (TextInputEditText) objects[19];
        mobileInput.setTag(null);
        mobileLabel = (AppCompatTextView) objects[20];
        mobileLabel.setTag(null);
        emailInput = (TextInputEditText) objects[25];
        emailInput.setTag(null);
        currentPasswordInput = (TextInputEditText) objects[28];
        currentPasswordInput.setTag(null);
        newPasswordInput = (TextInputEditText) objects[30];
        newPasswordInput.setTag(null);
        confirmNewPasswordInput = (TextInputEditText) objects[32];
        confirmNewPasswordInput.setTag(null);
        progressBar = (ProgressBar) objects[34];
        progressBar.setTag(null);
        prefixInput = (TextInputEditText) objects[5];
        prefixInput.setTag(null);
        firstNameInput = (TextInputEditText) objects[6];
        firstNameInput.setTag(null);
        middleNameInput = (TextInputEditText) objects[8];
        middleNameInput.setTag(null);
        lastNameInput = (TextInputEditText) objects[9];
        lastNameInput.setTag(null);
        apartmentLayout.setTag(null);
        landmarkLayout.setTag(null);
        zipLayout.setTag(null);
        notesLayout.setTag(null);
        errorLabel.setTag(null);
        stateSpinner.setTag(null);
        saveButton.setTag(null);
        extraLayout.setTag(null);
        footerLabel.setTag(null);
        citySpinner.setTag(null);
        phoneExtraLayout.setTag(null);
        // Lets the binding be recovered from its root view through DataBindingUtil.
        root.setTag(R.id.dataBinding, this);
        // Source ids here must match the case labels in _internalCallbackOnClick: 2 is save and 1
        // is the date-of-birth field.
        saveClickListener = new OnClickListener(this, 2);
        dobClickListener = new OnClickListener(this, 1);
        // Sets only the full-rebind bit and schedules a pass, which attaches every listener and
        // fills every view from the model.
        invalidateAll();
    }

    /**
     * Dispatches both click listeners by source id; any other id falls through and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                final AccountInfoSubmitter cityItem = mCityItem;
                final AccountInfoResponseModel addressItem = mAddressItem;
                // The date picker needs the submitter's context and the model's date, so case 1
                // runs only when both are set.
                boolean cityItemAddressItem = (cityItem) != null;
                boolean addressItemNullCheck = addressItem != null;
                if (cityItemAddressItem && addressItemNullCheck) {
                    final String dateToSelect = addressItem.getDobValue();
                    final String dateFormat = addressItem.getDateFormat();
                    // Defaults to today; the picker opens on this date when the stored date of
                    // birth is blank.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    // start the picker at the current value when there is one
                    if (!StringsKt.isBlank(dateToSelect)) {
                        try {
                            // Parsing uses Locale.US so digits and month names do not depend on
                            // the device locale. An unparseable stored date leaves the picker on
                            // today.
                            calendar.setTime(new SimpleDateFormat(dateFormat, Locale.US).parse(dateToSelect));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Re-read after parsing, so a parsed date replaces today; a failed parse
                        // leaves the calendar unchanged and these match the earlier values.
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    }
                    // The handler shares the same calendar and format and is given the clicked
                    // view.
                    DateSetHandler dateSetHandler = new DateSetHandler(calendar, dateFormat, view, 0);
                    // Calendar.MONTH is zero-based and DatePickerDialog expects the same, so month
                    // passes through without adjustment.
                    DatePickerDialog dialog = new DatePickerDialog(cityItem.getMContext(), R.style.AlertDialogTheme,
                            dateSetHandler, year, month, day);
                    // only dates in the past can be picked
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    dialog.show();
                }
                break;
            }
            case 2: {
                // Save needs only the submitter; the model is passed as is and may be null.
                final AccountInfoSubmitter cityItem = mCityItem;
                final AccountInfoResponseModel addressItem = mAddressItem;
                boolean cityItemAddressItem = (cityItem) != null;
                if (cityItemAddressItem) {
                    cityItem.submitAccountInfo(addressItem);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read once here, so the whole pass works from one model and one
        // submitting flag even if a setter replaces them mid-pass.
        Boolean isSubmittingValue = mIsSubmitting;
        AccountInfoResponseModel addressItem = mAddressItem;
        // 0x24 covers the submitting flag or a full rebind; only then is the progress bar's
        // visibility worked out.
        long submittingDirty = dirtyFlags & 0x24L;
        int progressVisibility;
        if (submittingDirty != 0L) {
            // A null flag unboxes to false, so the progress bar is hidden until a true value is
            // set.
            boolean isSubmitting = ViewDataBinding.safeUnbox(isSubmittingValue);
            if (submittingDirty != 0L) {
                // These high bits are only OR-ed into the local copy; nothing in this pass reads
                // them.
                dirtyFlags |= isSubmitting ? 137438953472L : 68719476736L;
            }
            // Visibility 8 is View.GONE and 0 is View.VISIBLE; for example, true gives 0 and shows
            // the spinner, while false or null gives 8.
            if (!isSubmitting) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            // The default is unused, because the progress bar is updated only under the same 0x24
            // mask.
            progressVisibility = 0;
        }
        // Starts true so the current-password section shows whenever the password switch is on; it
        // is narrowed later only when that switch is off.
        boolean showCurrentPassword = true;
        String suffixValue;
        String middleName;
        boolean isPrefixVisible;
        int scrollVisibility;
        boolean isSuffixVisible;
        int dobVisibility;
        String taxValue;
        String prefixValue;
        String confirmNewPassword;
        String firstName;
        int middleNameVisibility;
        String dobValue;
        String mobile;
        String newPassword;
        String currentPassword;
        String email;
        String lastName;
        boolean isChangesPasswordChecked;
        int emailVisibility;
        boolean isChangesEmailChecked;
        int taxVisibility;
        int passwordVisibility;
        int genderVisibility;
        int genderValue;
        int mobileVisibility;
        // 0x39 is model, email switch, password switch or full rebind; every model-derived value
        // and both switch states are computed inside this block.
        if ((dirtyFlags & 0x39L) != 0L) {
            // 0x21 means the model itself changed or a full rebind is due; only then are the text
            // values and per-field visibilities read.
            long modelDirty = dirtyFlags & 0x21L;
            if (modelDirty != 0L) {
                boolean isTaxVisible;
                boolean isDOBVisible;
                boolean isMobileVisible;
                boolean isMiddlenameVisible;
                boolean isGenderVisible;
                // A null model gives null text and hidden sections for every field, so a cleared
                // model empties the form.
                if (addressItem != null) {
                    suffixValue = addressItem.getSuffixValue();
                    middleName = addressItem.getMiddleName();
                    isTaxVisible = addressItem.isTaxVisible();
                    isSuffixVisible = addressItem.isSuffixVisible();
                    isDOBVisible = addressItem.isDOBVisible();
                    taxValue = addressItem.getTaxValue();
                    prefixValue = addressItem.getPrefixValue();
                    isMobileVisible = addressItem.isMobileVisible();
                    isPrefixVisible = addressItem.isPrefixVisible();
                    confirmNewPassword = addressItem.getConfirmNewPassword();
                    firstName = addressItem.getFirstName();
                    isMiddlenameVisible = addressItem.isMiddlenameVisible();
                    dobValue = addressItem.getDobValue();
                    mobile = addressItem.getMobile();
                    newPassword = addressItem.getNewPassword();
                    genderValue = addressItem.getGenderValue();
                    currentPassword = addressItem.getCurrentPassword();
                    isGenderVisible = addressItem.isGenderVisible();
                    email = addressItem.getEmail();
                    lastName = addressItem.getLastName();
                } else {
                    suffixValue = null;
                    middleName = null;
                    isTaxVisible = false;
                    isSuffixVisible = false;
                    isDOBVisible = false;
                    taxValue = null;
                    prefixValue = null;
                    isMobileVisible = false;
                    isPrefixVisible = false;
                    confirmNewPassword = null;
                    firstName = null;
                    isMiddlenameVisible = false;
                    dobValue = null;
                    mobile = null;
                    newPassword = null;
                    genderValue = 0;
                    currentPassword = null;
                    isGenderVisible = false;
                    email = null;
                    lastName = null;
                }
                if (modelDirty != 0L) {
                    // The bits set from here on are branch markers; the suffix pair and the prefix
                    // pair are read below to decide whether option flags are fetched.
                    dirtyFlags |= isTaxVisible ? 8796093022208L : 4398046511104L;
                }
                // With the suffix visible, bits 0x8000 and 0x20000 make the option lookup below
                // run and let the free-text input be chosen.
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (isSuffixVisible) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= isDOBVisible ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= isMobileVisible ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (isPrefixVisible) {
                        dirtyFlags = dirtyFlags | 0x200000L | 134217728L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 67108864L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= isMiddlenameVisible ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= isGenderVisible ? 34359738368L : 17179869184L;
                }
                // A missing model hides the whole scroll view, and with it every input.
                boolean modelMissing = addressItem == null;
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= modelMissing ? 524288L : 262144L;
                }
                // Each isXVisible flag maps to VISIBLE (0) or GONE (8); for example, isTaxVisible
                // false gives 8 and hides phoneExtraLayout.
                taxVisibility = isTaxVisible ? 0 : 8;
                dobVisibility = isDOBVisible ? 0 : 8;
                mobileVisibility = isMobileVisible ? 0 : 8;
                middleNameVisibility = isMiddlenameVisible ? 0 : 8;
                genderVisibility = isGenderVisible ? 0 : 8;
                // Mirrors the line above it: no model gives 8 and hides the scroll view, while a
                // model gives 0.
                scrollVisibility = modelMissing ? 8 : 0;
            } else {
                suffixValue = null;
                middleName = null;
                scrollVisibility = 0;
                taxVisibility = 0;
                isSuffixVisible = false;
                dobVisibility = 0;
                taxValue = null;
                prefixValue = null;
                mobileVisibility = 0;
                isPrefixVisible = false;
                confirmNewPassword = null;
                firstName = null;
                middleNameVisibility = 0;
                dobValue = null;
                mobile = null;
                newPassword = null;
                genderValue = 0;
                currentPassword = null;
                genderVisibility = 0;
                email = null;
                lastName = null;
            }
            // Read on any of the 0x39 bits, because both the password section and the
            // current-password section depend on it.
            if (addressItem != null) {
                isChangesPasswordChecked = addressItem.isChangesPasswordChecked();
            } else {
                isChangesPasswordChecked = false;
            }
            // Because the 0x31 bits are tested here, the bit set below on an unchecked switch is
            // always present when the email flag is re-read further on.
            if ((dirtyFlags & 0x31L) != 0L) {
                dirtyFlags |= isChangesPasswordChecked ? 536870912L : 268435456L;
            }
            // An unchecked password switch sets 0x10000000000, which later forces the email flag
            // to be re-read so the current-password rule can use it.
            if ((dirtyFlags & 0x39L) != 0L) {
                if (isChangesPasswordChecked) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            // Hidden only when the password switch is off and a relevant bit is set; the 0
            // otherwise is harmless because the password views are touched only under the same
            // 0x31 mask.
            if ((dirtyFlags & 0x31L) != 0L && !isChangesPasswordChecked) {
                passwordVisibility = 8;
            } else {
                passwordVisibility = 0;
            }
            // 0x29 is model, email switch or full rebind.
            long emailDirty = dirtyFlags & 0x29L;
            if (emailDirty != 0L) {
                if (addressItem != null) {
                    isChangesEmailChecked = addressItem.isChangesEmailChecked();
                } else {
                    isChangesEmailChecked = false;
                }
                if (emailDirty != 0L) {
                    if (isChangesEmailChecked) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                emailVisibility = isChangesEmailChecked ? 0 : 8;
            } else {
                // When only the password bit is dirty, the email flag starts false here and is
                // filled in by the re-read after the prefix block.
                isChangesEmailChecked = false;
                emailVisibility = 0;
            }
        } else {
            taxVisibility = 0;
            isSuffixVisible = false;
            isChangesPasswordChecked = false;
            scrollVisibility = 0;
            suffixValue = null;
            middleName = null;
            isPrefixVisible = false;
            isChangesEmailChecked = false;
            dobVisibility = 0;
            taxValue = null;
            prefixValue = null;
            mobileVisibility = 0;
            confirmNewPassword = null;
            firstName = null;
            middleNameVisibility = 0;
            dobValue = null;
            mobile = null;
            newPassword = null;
            genderValue = 0;
            currentPassword = null;
            genderVisibility = 0;
            email = null;
            lastName = null;
            passwordVisibility = 0;
            emailVisibility = 0;
        }
        // Options are fetched only when the suffix section is visible, because bits 0x8000 and
        // 0x20000 are set only on that branch.
        boolean suffixHasOptions;
        boolean showSuffixInput;
        if ((dirtyFlags & 0x28000L) != 0L) {
            if (addressItem != null) {
                suffixHasOptions = addressItem.getSuffixHasOptions();
            } else {
                suffixHasOptions = false;
            }
            // The free-text suffix input is offered only when there are no suffix options; for
            // example, hasOptions true gives showSuffixInput false.
            if ((dirtyFlags & 0x20000L) != 0L) {
                showSuffixInput = !suffixHasOptions;
            } else {
                showSuffixInput = false;
            }
        } else {
            showSuffixInput = false;
            suffixHasOptions = false;
        }
        boolean prefixHasOptions;
        boolean showPrefixInput;
        // The same options-versus-input choice as the suffix, keyed on the prefix bits set
        // earlier.
        if ((dirtyFlags & 0x8200000L) != 0L) {
            if (addressItem != null) {
                prefixHasOptions = addressItem.getPrefixHasOptions();
            } else {
                prefixHasOptions = false;
            }
            if ((dirtyFlags & 0x200000L) != 0L) {
                showPrefixInput = !prefixHasOptions;
            } else {
                showPrefixInput = false;
            }
        } else {
            showPrefixInput = false;
            prefixHasOptions = false;
        }
        // Covers the case where only the password switch changed: the email flag would otherwise
        // still hold the false default from above.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (addressItem != null) {
                isChangesEmailChecked = addressItem.isChangesEmailChecked();
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                if (isChangesEmailChecked) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        long modelFlags = dirtyFlags & 0x21L;
        int suffixOptionsVisibility;
        int suffixInputVisibility;
        int prefixInputVisibility;
        int prefixOptionsVisibility;
        // A hidden section forces both its options view and its input off, so a hidden suffix
        // hides footerLabel, citySpinner and extraLayout alike.
        if (modelFlags != 0L) {
            if (!isSuffixVisible) {
                suffixHasOptions = false;
            }
            if (!isSuffixVisible) {
                showSuffixInput = false;
            }
            if (!isPrefixVisible) {
                showPrefixInput = false;
            }
            if (!isPrefixVisible) {
                prefixHasOptions = false;
            }
            if (modelFlags != 0L) {
                dirtyFlags |= suffixHasOptions ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= showSuffixInput ? 512L : 256L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= showPrefixInput ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= prefixHasOptions ? 128L : 64L;
            }
            // Outcomes per section: hidden gives all GONE; visible with options shows the label
            // and spinner; visible without options shows only the input layout.
            suffixOptionsVisibility = suffixHasOptions ? 0 : 8;
            suffixInputVisibility = showSuffixInput ? 0 : 8;
            prefixInputVisibility = showPrefixInput ? 0 : 8;
            prefixOptionsVisibility = prefixHasOptions ? 0 : 8;
        } else {
            prefixInputVisibility = 0;
            prefixOptionsVisibility = 0;
            suffixOptionsVisibility = 0;
            suffixInputVisibility = 0;
        }
        // The current-password section shows when either switch is on; for example, password off
        // and email on gives true and VISIBLE.
        long checkedDirty = dirtyFlags & 0x39L;
        int currentPasswordVisibility;
        if (checkedDirty != 0L) {
            if (!isChangesPasswordChecked) {
                showCurrentPassword = isChangesEmailChecked;
            }
            if (checkedDirty != 0L) {
                dirtyFlags |= showCurrentPassword ? 8192L : 4096L;
            }
            // Applied to phoneLayout below under the same 0x39 mask.
            currentPasswordVisibility = showCurrentPassword ? 0 : 8;
        } else {
            currentPasswordVisibility = 0;
        }

        // The adapter sets the checked state only when it differs, so this does not re-trigger
        // changesEmailListener with an unchanged value.
        if ((dirtyFlags & 0x29L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstSwitch, isChangesEmailChecked);
            streetLayout.setVisibility(emailVisibility);
        }
        // Listeners are attached only on a full rebind; later passes change values but leave the
        // listeners in place.
        if ((dirtyFlags & 0x20L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(firstSwitch, null, changesEmailListener);
            CompoundButtonBindingAdapter.setListeners(secondSwitch, null, changesPasswordListener);
            // Wraps the inverse listener so selecting an item calls genderListener, which writes
            // the position into the model.
            InverseBindingListener genderCallback = this.genderListener;
            if (genderCallback == null) {
                countrySpinner.setOnItemSelectedListener(null);
            } else {
                countrySpinner.setOnItemSelectedListener(new AdapterViewBindingAdapter.OnItemSelectedComponentListener(null, null, genderCallback));
            }
            // Only the after-change slot is given, so each listener runs once per text edit and
            // copies the new text into the model.
            TextViewBindingAdapter.setTextWatcher(suffixInput, null, null, null, suffixListener);
            // The date field opens the picker on click; its text watcher still copies whatever
            // text the picker's handler writes.
            dobInput.setOnClickListener(dobClickListener);
            TextViewBindingAdapter.setTextWatcher(dobInput, null
                    , null, null, dobListener);
            TextViewBindingAdapter.setTextWatcher(taxInput, null, null, null, taxListener);
            TextViewBindingAdapter.setTextWatcher(mobileInput, null, null, null, mobileListener);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(currentPasswordInput, null, null, null, currentPasswordListener);
            TextViewBindingAdapter.setTextWatcher(newPasswordInput, null, null, null, newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(confirmNewPasswordInput, null, null, null, confirmNewPasswordListener);
            TextViewBindingAdapter.setTextWatcher(prefixInput, null, null, null, prefixListener);
            TextViewBindingAdapter.setTextWatcher(firstNameInput, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(middleNameInput, null, null, null, middleNameListener);
            TextViewBindingAdapter.setTextWatcher(lastNameInput, null, null, null, lastNameListener);
            saveButton.setOnClickListener(saveClickListener);
        }
        // 0x31 is model, password switch or full rebind; the password views follow the password
        // switch alone.
        if ((dirtyFlags & 0x31L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondSwitch, isChangesPasswordChecked);
            nameLayout.setVisibility(passwordVisibility);
            zipLayout.setVisibility(passwordVisibility);
        }
        // The current-password section depends on both switches, so it uses the wider 0x39 mask.
        if ((dirtyFlags & 0x39L) != 0L) {
            phoneLayout.setVisibility(currentPasswordVisibility);
        }
        // Model changes refresh every text value and field visibility in one step.
        if ((dirtyFlags & 0x21L) != 0L) {
            emailLayout.setVisibility(dobVisibility);
            titleLabel.setVisibility(genderVisibility);
            // Skipping an equal selection avoids firing the item-selected listener, which would
            // write the same position back through genderListener.
            if (countrySpinner.getSelectedItemPosition() != genderValue) {
                countrySpinner.setSelection(genderValue);
            }
            countrySpinner.setVisibility(genderVisibility);
            scrollView.setVisibility(scrollVisibility);
            // The adapter leaves text unchanged when the contents already match, so rebinding does
            // not reset the cursor or re-run the text watcher with the same text.
            TextViewBindingAdapter.setText(suffixInput, suffixValue);
            TextViewBindingAdapter.setText(dobInput, dobValue);
            TextViewBindingAdapter.setText(taxInput, taxValue);
            TextViewBindingAdapter.setText(mobileInput, mobile);
            mobileLabel.setVisibility(mobileVisibility);
            TextViewBindingAdapter.setText(emailInput, email);
            TextViewBindingAdapter.setText(currentPasswordInput, currentPassword);
            TextViewBindingAdapter.setText(newPasswordInput, newPassword);
            TextViewBindingAdapter.setText(confirmNewPasswordInput, confirmNewPassword);
            TextViewBindingAdapter.setText(prefixInput, prefixValue);
            TextViewBindingAdapter.setText(firstNameInput, firstName);
            TextViewBindingAdapter.setText(middleNameInput, middleName);
            TextViewBindingAdapter.setText(lastNameInput, lastName);
            apartmentLayout.setVisibility(middleNameVisibility);
            landmarkLayout.setVisibility(mobileVisibility);
            // notesLayout holds the free-text prefix, while errorLabel and stateSpinner hold the
            // prefix options; only one side is VISIBLE at a time.
            notesLayout.setVisibility(prefixInputVisibility);
            errorLabel.setVisibility(prefixOptionsVisibility);
            stateSpinner.setVisibility(prefixOptionsVisibility);
            // extraLayout holds the free-text suffix, while footerLabel and citySpinner hold the
            // suffix options.
            extraLayout.setVisibility(suffixInputVisibility);
            footerLabel.setVisibility(suffixOptionsVisibility);
            citySpinner.setVisibility(suffixOptionsVisibility);
            // The tax field's container follows the model's tax visibility flag.
            phoneExtraLayout.setVisibility(taxVisibility);
        }
        // Only the submitting bit or a full rebind refreshes the progress bar, so toggling
        // submission leaves the form's text alone.
        if ((dirtyFlags & 0x24L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has work to do; the flags are read under the same lock
        // the setters use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing, leaving only the full-rebind bit, which the
            // 0x21, 0x29, 0x31, 0x39 and 0x24 masks all include.
            mDirtyFlags = 32;
        }
        // Schedules executeBindings; the views do not change until that pass runs.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setAddressItem; any other id is ignored and
        // returns false, meaning no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAddressItem((AccountInfoResponseModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddressItem(AccountInfoResponseModel AddressItem, int fieldId) {
        // Field id 0 marks the whole model as changed and sets the model bit, refreshing every
        // model-driven view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        // Ids 9 and 10 map to the email and password switch bits, so those notifications redraw
        // only the switch-driven sections.
        if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        // Notifications for any other property leave the views unchanged until the whole model is
        // marked changed or replaced.
        return false;
    }

    @Override
    public void setAddressItem(AccountInfoResponseModel AddressItem) {
        // Registers the new model under local field 0, so its property-change notifications reach
        // onFieldChange; a null model leaves nothing observed.
        updateRegistration(0, AddressItem);
        this.mAddressItem = AddressItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Raises the binding's own property notification before scheduling the rebind.
        notifyPropertyChanged(18);
        // Only schedules a pass; with several setters called together their bits accumulate and
        // one pass applies them all.
        super.requestRebind();
    }

    @Override
    public void setIsSubmitting(Boolean IsSubmitting) {
        // The flag is not observed, so a new value reaches the progress bar only through this
        // setter.
        this.mIsSubmitting = IsSubmitting;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setCityItem(AccountInfoSubmitter CityItem) {
        // Bit 2 is tested by no mask in executeBindings; the submitter is read only when a click
        // arrives.
        this.mCityItem = CityItem;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}

/*
 * Binds an address-entry form's views to an AddressFormModel, its nested AddressData, two Boolean
 * flags and an AddEditAddressHelper. Setters and observed-field callbacks OR bits into mDirtyFlags
 * under the object's lock, and each rebind runs executeBindings, which snapshots and clears those
 * bits, derives values and visibilities from the model, and writes only the views whose bits are
 * set. Edits flow back through the InverseBindingListener fields, which copy text and switch
 * states into AddressData whenever both the model and its data are non-null. Two click wrappers
 * route back through _internalCallbackOnClick to the helper, one saving the current address and
 * one finishing with a result. The constructor ends with invalidateAll, so the first pass carries
 * bit 0x100 and installs every listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.twobegypt.android.R;

import java.util.ArrayList;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import app.callbacks.AddEditAddressHelper;
import app.checkout.AddressData;
import app.checkout.AddressFormModel;
import app.helpers.DeviceUtils;
import com.twobegypt.android.generated.callback.OnClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements OnClickListener.Listener so the two OnClickListener wrappers created in the
 * constructor call back into _internalCallbackOnClick with their numeric ids (1 or 2).
 */
public class AddressFormBinding3 extends AddressFormBinding2 implements OnClickListener.Listener {

    /**
     * Maps view ids to slots in the array filled by ViewDataBinding.mapBindings. The private
     * constructor reads the same slots (40 to 48) and casts them to the view types the parent
     * constructor expects, so an id and its slot number must change together.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry pairs an id with a fixed slot. For example, the country spinner lands in slot
        // 46, and the constructor passes bindings[46] to the parent as an AppCompatSpinner.
        sViewsWithIds.put(R.id.prefix_error, 40);
        sViewsWithIds.put(R.id.first_name, 41);
        sViewsWithIds.put(R.id.last_name, 42);
        sViewsWithIds.put(R.id.suffix_error, 43);
        sViewsWithIds.put(R.id.street_Address, 44);
        sViewsWithIds.put(R.id.country_heading, 45);
        sViewsWithIds.put(R.id.country_sp, 46);
        sViewsWithIds.put(R.id.state_error, 47);
        sViewsWithIds.put(R.id.city_error, 48);
    }

    /**
     * Reverse binding for defaultSwitch. Each time the switch toggles, the current checked state
     * is written into AddressData.defaultBilling. executeBindings sets the switch from
     * isDefaultBilling and hides it when that value is true.
     */
    public InverseBindingListener defaultBillingListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            // The state is read before the null checks, and if the model or its AddressData is
            // null the value is simply dropped.
            final boolean notNullValue = defaultSwitch.isChecked();

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    addressData.setDefaultBilling(notNullValue);
                }
            }
        }
    };
    /**
     * Reverse binding that reads billingSwitch, not defaultSwitch, and stores the result as
     * defaultShipping. This matches executeBindings, which checks billingSwitch from
     * isDefaultShipping and hides it when that value is true.
     */
    public InverseBindingListener defaultShippingListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean notNullValue = billingSwitch.isChecked();

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    addressData.setDefaultShipping(notNullValue);
                }
            }
        }
    };
    /**
     * Copies the email field's text into AddressData on every text change, once setTextWatcher has
     * attached it during the first full bind.
     */
    public InverseBindingListener emailListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            // The reference to address is read once into a local, so a concurrent setAddress
            // cannot swap the model between the null check and the write.
            final String notNullValue = TextViewBindingAdapter.getTextString(emailInput);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    addressData.setEmail(notNullValue);
                }
            }
        }
    };
    /**
     * Text-watcher target for suffixInput. executeBindings shows suffixInput's layout only when
     * the suffix is visible and has no options.
     */
    public InverseBindingListener suffixListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final String notNullValue = TextViewBindingAdapter.getTextString(suffixInput);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    addressData.setSuffix(notNullValue);
                }
            }
        }
    };
    /**
     * Writes the telephone text into AddressData. The forward direction fills telephoneInput under
     * mask 0x103, and telephoneLayout's visibility follows isTelephoneVisible.
     */
    public InverseBindingListener telephoneListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final String notNullValue = TextViewBindingAdapter.getTextString(telephoneInput);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    addressData.setTelephone(notNullValue);
                }
            }
        }
    };
    /**
     * Writes regionInput's text into AddressData. Unlike the other text fields, the forward
     * direction runs under mask 0x123, so a change reported for AddressData field 50 (bit 0x20)
     * refreshes this field alone.
     */
    public InverseBindingListener regionListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final String notNullValue = TextViewBindingAdapter.getTextString(regionInput);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    addressData.setRegion(notNullValue);
                }
            }
        }
    };
    /**
     * Stores prefixInput's text as the prefix. prefixLayout is shown only when the prefix is
     * visible and has no options to pick from.
     */
    public InverseBindingListener prefixListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final String notNullValue = TextViewBindingAdapter.getTextString(prefixInput);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    addressData.setPrefix(notNullValue);
                }
            }
        }
    };
    /**
     * Reverse binding for the first-name field, following the same null-guarded pattern as the
     * other text listeners.
     */
    public InverseBindingListener firstnameListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final String notNullValue = TextViewBindingAdapter.getTextString(firstnameInput);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    addressData.setFirstname(notNullValue);
                }
            }
        }
    };
    /**
     * Reverse binding for the middle-name field. The field's layout is hidden unless the model
     * reports the middle name as visible.
     */
    public InverseBindingListener middlenameListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final String notNullValue = TextViewBindingAdapter.getTextString(middlenameInput);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    addressData.setMiddlename(notNullValue);
                }
            }
        }
    };
    /**
     * Reverse binding for the last-name field.
     */
    public InverseBindingListener lastnameListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final String notNullValue = TextViewBindingAdapter.getTextString(lastnameInput);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    addressData.setLastname(notNullValue);
                }
            }
        }
    };
    /**
     * Copies the save-in-address-book switch state into AddressData. executeBindings shows the
     * switch only when deleteEnabled is true and the device is a tablet.
     */
    public InverseBindingListener saveInAddressBookListener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean notNullValue = saveInAddressBookSwitch.isChecked();

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    addressData.setSaveInAddressBook(notNullValue);
                }
            }
        }
    };
    /**
     * Writes the first street field into index 0 of AddressData's street list.
     * ViewDataBinding.setTo ignores a null list or an index outside the list's current size, so
     * typing never grows the list; with a one-element list only this line is stored.
     */
    public InverseBindingListener streetLine1Listener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final String notNullValue = TextViewBindingAdapter.getTextString(streetInput);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    // The list returned by getStreet is modified in place rather than replaced, so
                    // the street list instance held by AddressData is the one that changes.
                    ArrayList<String> street = addressData.getStreet();
                    ViewDataBinding.setTo(street, 0, notNullValue);
                }
            }
        }
    };
    public InverseBindingListener streetLine2Listener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final String notNullValue = TextViewBindingAdapter.getTextString(streetLine2Input);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    ArrayList<String> street = addressData.getStreet();
                    ViewDataBinding.setTo(street, 1, notNullValue);
                }
            }
        }
    };
    public InverseBindingListener streetLine3Listener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final String notNullValue = TextViewBindingAdapter.getTextString(streetLine3Input);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    ArrayList<String> street = addressData.getStreet();
                    ViewDataBinding.setTo(street, 2, notNullValue);
                }
            }
        }
    };
    public InverseBindingListener streetLine4Listener =  new InverseBindingListener() {
        @Override
        public void onChange() {
            final String notNullValue = TextViewBindingAdapter.getTextString(streetLine4Input);

            final AddressFormModel currentAddress = address;
            boolean addressNotNull = (currentAddress) != null;
            if (addressNotNull) {
                final AddressData addressData = currentAddress.getAddressData();
                final boolean addressDataNotNull = (addressData)!= null;
                if (addressDataNotNull) {
                    ArrayList<String> street = addressData.getStreet();
                    ViewDataBinding.setTo(street, 3, notNullValue);
                }
            }
        }
    };

    /**
     * Pending-change bits, guarded by synchronized(this). Bit 0x1 is the whole AddressData, 0x2
     * the whole model, 0x4 the helper, 0x8 saveEnabled, 0x10 deleteEnabled, 0x20 AddressData field
     * 50, 0x40 model field 62, 0x80 model field 25, and 0x100 the full first bind. The initial -1L
     * is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * Views held by this class itself rather than by the parent. Each is assigned from its slot in
     * the constructor after super returns, which is why they can be final.
     */
    public final TextInputEditText suffixInput;
    public final TextInputEditText telephoneInput;
    public final LinearLayoutCompat stateLayout;
    public final TextInputEditText regionInput;
    public final LinearLayoutCompat countryLayout1;
    public final ProgressBar progressBar;
    public final TextInputEditText prefixInput;
    public final TextInputEditText firstnameInput;
    public final TextInputEditText middlenameInput;
    public final TextInputEditText lastnameInput;
    /**
     * Wrapper with callback id 1. The first full bind attaches it to submitButton, and a click
     * saves the current address through the helper.
     */
    public final View.OnClickListener streetAddClickListener;
    /**
     * Wrapper with callback id 2. The first full bind attaches it to saveButton, and a click calls
     * finishWithResult on the helper.
     */
    public final View.OnClickListener deleteClickListener;

    /**
     * Public entry point. It maps the inflated view tree into an array first, because the private
     * constructor needs every view before it can call super.
     */
    public AddressFormBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 49-slot array (indices 0 to 48) from root. The ids in sViewsWithIds
        // decide which views land in slots 40 to 48, and the null argument means no included
        // sub-layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, sViewsWithIds));
    }

    /**
     * Splits view lookup from field assignment. Java forbids work before super(...), so the array
     * is computed in the public constructor and passed in here.
     */
    private AddressFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, matching the ids 0 (AddressData) and 1
        // (AddressFormModel) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[48]
                , (AppCompatTextView) bindings[32]
                , (AppCompatSpinner) bindings[33]
                , (NestedScrollView) bindings[1]
                , (AppCompatTextView) bindings[45]
                , (AppCompatSpinner) bindings[46]
                , (FloatingActionButton) bindings[38]
                , (SwitchCompat) bindings[34]
                , (SwitchCompat) bindings[35]
                , (TextInputLayout) bindings[14]
                , (TextInputEditText) bindings[15]
                , (TextInputLayout) bindings[41]
                , (TextInputLayout) bindings[42]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[4]
                , (AppCompatTextView) bindings[40]
                , (AppCompatTextView) bindings[2]
                , (AppCompatSpinner) bindings[3]
                , (AppCompatButton) bindings[37]
                , (SwitchCompat) bindings[36]
                , (TextInputLayout) bindings[29]
                , (AppCompatTextView) bindings[47]
                , (AppCompatTextView) bindings[27]
                , (AppCompatSpinner) bindings[28]
                , (AppCompatTextView) bindings[44]
                , (TextInputLayout) bindings[18]
                , (TextInputEditText) bindings[19]
                , (TextInputLayout) bindings[20]
                , (TextInputEditText) bindings[21]
                , (TextInputLayout) bindings[22]
                , (TextInputEditText) bindings[23]
                , (TextInputLayout) bindings[24]
                , (TextInputEditText) bindings[25]
                , (TextInputLayout) bindings[12]
                , (AppCompatTextView) bindings[43]
                , (AppCompatTextView) bindings[10]
                , (AppCompatSpinner) bindings[11]
                , (TextInputLayout) bindings[16]
        );
        // Clears the tag on each mapped view once its binding slot has been resolved, so the tags
        // no longer carry the layout markers used for lookup.
        this.cityHeading.setTag(null);
        this.citySpinner.setTag(null);
        this.scrollContainer.setTag(null);
        this.saveButton.setTag(null);
        this.defaultSwitch.setTag(null);
        this.billingSwitch.setTag(null);
        this.emailLayout.setTag(null);
        this.emailInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // This class's own fields are assigned from the same slot array after super returns. The
        // slot numbers must line up with the layout used by mapBindings.
        this.suffixInput = (TextInputEditText) bindings[13];
        this.suffixInput.setTag(null);
        this.telephoneInput = (TextInputEditText) bindings[17];
        this.telephoneInput.setTag(null);
        this.stateLayout = (LinearLayoutCompat) bindings[26];
        this.stateLayout.setTag(null);
        this.regionInput = (TextInputEditText) bindings[30];
        this.regionInput.setTag(null);
        this.countryLayout1 = (LinearLayoutCompat) bindings[31];
        this.countryLayout1.setTag(null);
        this.progressBar = (ProgressBar) bindings[39];
        this.progressBar.setTag(null);
        this.prefixInput = (TextInputEditText) bindings[5];
        this.prefixInput.setTag(null);
        this.firstnameInput = (TextInputEditText) bindings[6];
        this.firstnameInput.setTag(null);
        this.middlenameInput = (TextInputEditText) bindings[8];
        this.middlenameInput.setTag(null);
        this.lastnameInput = (TextInputEditText) bindings[9];
        this.lastnameInput.setTag(null);
        this.middlenameLayout.setTag(null);
        this.prefixLayout.setTag(null);
        this.prefixHeading.setTag(null);
        this.prefixSpinner.setTag(null);
        this.submitButton.setTag(null);
        this.saveInAddressBookSwitch.setTag(null);
        this.stateInputLayout.setTag(null);
        this.stateHeading.setTag(null);
        this.stateSpinner.setTag(null);
        this.streetLayout.setTag(null);
        this.streetInput.setTag(null);
        this.streetLine2Layout.setTag(null);
        this.streetLine2Input.setTag(null);
        this.streetLine3Layout.setTag(null);
        this.streetLine3Input.setTag(null);
        this.streetLine4Layout.setTag(null);
        this.streetLine4Input.setTag(null);
        this.suffixLayout.setTag(null);
        this.suffixHeading.setTag(null);
        this.suffixSpinner.setTag(null);
        this.telephoneLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets data-binding utilities recover this
        // object from the root view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        streetAddClickListener = new OnClickListener(this, 1);
        // Both wrappers must exist before invalidateAll, because the first executeBindings
        // attaches them to buttons under bit 0x100.
        deleteClickListener = new OnClickListener(this, 2);
        // Sets bit 0x100 and schedules the first pass, which writes every view and installs all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any bits already set are discarded here, because 0x100 alone makes executeBindings() rewrite every
        // view.
        synchronized (this) {
            // 0x100 requests a full rebind including listener setup
            mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several
        // invalidations in a row collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including bit 0x4, which changes no
     * view.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and executeBindings use, so a bit set on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAddress(AddressFormModel address) {
        // Registering in local slot 1 makes later property changes on this model arrive in
        // onFieldChange with localFieldId 1. Passing a different model moves the observation off
        // the old one.
        updateRegistration(1, address);
        this.address = address;
        synchronized(this) {
            // Bit 0x2 recomputes every model-derived visibility and re-reads AddressData, since
            // 0x2 is part of masks 0x102, 0x123 and 0x103.
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's own observers that the property with this id changed. The id is
        // paired with this setter.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setPayment(AddEditAddressHelper payment) {
        this.payment = payment;
        synchronized(this) {
            // The payment helper only feeds the click handlers, so bit 0x4 triggers no view update
            // in executeBindings().
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setSaveEnabled(Boolean saveEnabled) {
        // Bit 0x8 alone feeds progressBar through mask 0x108.
        this.saveEnabled = saveEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding for the property id tied to saveEnabled.
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setDeleteEnabled(Boolean deleteEnabled) {
        // Bit 0x10 alone feeds the save-in-address-book switch's visibility through mask 0x110.
        this.deleteEnabled = deleteEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding for the property id tied to deleteEnabled.
        notifyPropertyChanged(59);
        requestRebind();
    }

    // local field 0 observes the address data, local field 1 the form model
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true signals the library that dirty bits were set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressData((AddressData) object, fieldId);
            case 1 :
                return onChangeAddress((AddressFormModel) object, fieldId);
        }
        // Unknown slots return false, so no rebind is requested.
        return false;
    }
    /**
     * Handles changes on the observed AddressData. Field id 0, which data binding uses for a
     * change to the whole object, sets 0x1 and refreshes every text and switch value. Id 50 sets
     * only 0x20, which reaches the region text through mask 0x123.
     */
    private boolean onChangeAddressData(AddressData addressData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property of AddressData is ignored and triggers no rebind.
        return false;
    }
    /**
     * Handles changes on the observed model. Id 0 sets 0x2 and recomputes everything. Id 62 sets
     * 0x40, which only re-reads getStateRequired for stateLayout and countryLayout1. Id 25 sets
     * 0x80, which only re-reads getHasStateData for the state and city views.
     */
    private boolean onChangeAddress(AddressFormModel address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Other model properties return false and leave the views unchanged.
        return false;
    }

    /**
     * Single pass that turns the dirty bits into view writes. Each group of values is computed
     * only when its mask (0x108, 0x110, 0x102, 0x142, 0x182, 0x123, 0x103) intersects the
     * snapshot, and the view writes at the end use the same masks. A value that was not computed
     * is therefore never written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals once so the whole pass uses one consistent set of inputs,
        // even if a setter runs concurrently.
        Boolean saveEnabled = this.saveEnabled;
        Boolean deleteEnabled = this.deleteEnabled;
        AddressFormModel address = this.address;
        // 0x100 is set only by invalidateAll(). It marks the first full bind, when listeners are attached and
        // every view is written.
        long initialFlags = dirtyFlags & 0x100L;
        if (initialFlags != 0L && initialFlags != 0L) {
            // Records the tablet check as an extra bit in the snapshot. The view writes below test
            // only the masks listed above.
            dirtyFlags |= DeviceUtils.isTablet(getRoot().getContext()) ? 4503599627370496L : 2251799813685248L;
        }
        // 0x108 covers saveEnabled and the first full bind.
        long saveEnabledFlags = dirtyFlags & 0x108L;
        int progressVisibility;
        if (saveEnabledFlags != 0L) {
            // safeUnbox turns a null Boolean into false. For example, saveEnabled true gives
            // progressBar visibility 0 (VISIBLE), while false or null gives 8 (GONE).
            boolean saveEnabledValue = ViewDataBinding.safeUnbox(saveEnabled);
            if (saveEnabledFlags != 0L) {
                dirtyFlags |= saveEnabledValue ? 18014398509481984L : 9007199254740992L;
            }
            if (!saveEnabledValue) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            // Placeholder only: progressBar is written under the same 0x108 mask, so this value is
            // never used.
            progressVisibility = 0;
        }
        // The save-in-address-book switch is shown only when deleteEnabled is true and DeviceUtils
        // reports a tablet. For example, on a phone with deleteEnabled true, showSaveInAddressBook
        // is false and the visibility is 8.
        long deleteEnabledFlags = dirtyFlags & 0x110L;
        int saveInAddressBookVisibility;
        if (deleteEnabledFlags != 0L) {
            boolean deleteEnabledValue = ViewDataBinding.safeUnbox(deleteEnabled);
            if (deleteEnabledFlags != 0L) {
                dirtyFlags |= deleteEnabledValue ? 281474976710656L : 140737488355328L;
            }
            boolean showSaveInAddressBook;
            if (deleteEnabledValue) {
                showSaveInAddressBook = DeviceUtils.isTablet(getRoot().getContext());
            } else {
                showSaveInAddressBook = false;
            }
            if ((dirtyFlags & 0x110L) != 0L) {
                dirtyFlags |= showSaveInAddressBook ? 68719476736L : 34359738368L;
            }
            if (!showSaveInAddressBook) {
                saveInAddressBookVisibility = 8;
            } else {
                saveInAddressBookVisibility = 0;
            }
        } else {
            // Placeholder: the switch's visibility is written only under 0x110.
            saveInAddressBookVisibility = 0;
        }
        boolean suffixVisible;
        boolean prefixVisible;
        int contentVisibility;
        int streetLine4Visibility;
        int defaultBillingVisibility;
        String streetLine2;
        String streetLine3;
        int telephoneVisibility;
        int middleNameVisibility;
        int streetLine2Visibility;
        int streetLine3Visibility;
        int streetLine1Visibility;
        int stateInputVisibility;
        String firstname;
        boolean defaultBilling;
        boolean defaultShipping;
        String middlename;
        String email;
        String telephone;
        String lastname;
        boolean saveInAddressBook;
        String prefix;
        String suffix;
        int defaultShippingVisibility;
        String streetLine1;
        String region;
        int stateDataVisibility;
        String streetLine4;
        int stateRequiredVisibility;
        // Labeled block that computes the model-derived values. The path that reads AddressData
        // leaves with break, keeping the values it read. Every other path falls through to the
        // reset at the end of the block, which nulls the AddressData values, since those paths
        // never read them.
        bindAddress:
        {
            // 0x1e3 combines the bits of the whole AddressData, the whole model, fields 50, 62 and
            // 25, and the first bind.
            if ((dirtyFlags & 0x1e3L) != 0L) {
                // 0x102: the whole model changed or this is the first bind, so every
                // field-visibility flag is re-read.
                long modelFlags = dirtyFlags & 0x102L;
                if (modelFlags != 0L) {
                    boolean telephoneVisible;
                    boolean middleNameVisible;
                    int streetLineCount;
                    // With no model, every optional field and every street line is hidden, and
                    // contentVisibility below becomes GONE.
                    if (address != null) {
                        suffixVisible = address.isSuffixVisible();
                        prefixVisible = address.isPrefixVisible();
                        telephoneVisible = address.isTelephoneVisible();
                        streetLineCount = address.getStreetLineCount();
                        middleNameVisible = address.isMiddleNameVisible();
                    } else {
                        streetLineCount = 0;
                        suffixVisible = false;
                        prefixVisible = false;
                        telephoneVisible = false;
                        middleNameVisible = false;
                    }
                    if (modelFlags != 0L) {
                        if (suffixVisible) {
                            // When the suffix is visible, bits 0x4000 and 0x40000 are set. Later,
                            // 0x44000 gates reading getSuffixHasOptions, and 0x40000 gates
                            // deriving suffixWithoutOptions.
                            dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x102L) != 0L) {
                        if (prefixVisible) {
                            // The prefix follows the same scheme: 0x4000000 and 0x100000000
                            // (4294967296) form mask 0x104000000, which gates reading
                            // getPrefixHasOptions.
                            dirtyFlags = dirtyFlags | 0x4000000L | 4294967296L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x2000000L | 2147483648L;
                        }
                    }
                    if ((dirtyFlags & 0x102L) != 0L) {
                        dirtyFlags |= telephoneVisible ? 70368744177664L : 35184372088832L;
                    }
                    if ((dirtyFlags & 0x102L) != 0L) {
                        dirtyFlags |= middleNameVisible ? 17179869184L : 8589934592L;
                    }
                    boolean addressMissing = address == null;
                    if ((dirtyFlags & 0x102L) != 0L) {
                        dirtyFlags |= addressMissing ? 1048576L : 524288L;
                    }
                    if (telephoneVisible) {
                        telephoneVisibility = 0;
                    } else {
                        telephoneVisibility = 8;
                    }
                    boolean hasStreetLine2 = streetLineCount > 1;
                    boolean hasStreetLine3 = streetLineCount > 2;
                    boolean hasStreetLine1 = streetLineCount > 0;
                    boolean hasStreetLine4 = streetLineCount > 3;
                    if (middleNameVisible) {
                        middleNameVisibility = 0;
                    } else {
                        middleNameVisibility = 8;
                    }
                    // A missing model hides scrollContainer and saveButton entirely.
                    if (addressMissing) {
                        contentVisibility = 8;
                    } else {
                        contentVisibility = 0;
                    }
                    if ((dirtyFlags & 0x102L) != 0L) {
                        dirtyFlags |= hasStreetLine2 ? 17592186044416L : 8796093022208L;
                    }
                    if ((dirtyFlags & 0x102L) != 0L) {
                        dirtyFlags |= hasStreetLine3 ? 4194304L : 2097152L;
                    }
                    if ((dirtyFlags & 0x102L) != 0L) {
                        dirtyFlags |= hasStreetLine1 ? 16777216L : 8388608L;
                    }
                    if ((dirtyFlags & 0x102L) != 0L) {
                        dirtyFlags |= hasStreetLine4 ? 1099511627776L : 549755813888L;
                    }
                    if (hasStreetLine2) {
                        streetLine2Visibility = 0;
                    } else {
                        streetLine2Visibility = 8;
                    }
                    if (hasStreetLine3) {
                        streetLine3Visibility = 0;
                    } else {
                        streetLine3Visibility = 8;
                    }
                    if (hasStreetLine1) {
                        streetLine1Visibility = 0;
                    } else {
                        streetLine1Visibility = 8;
                    }
                    streetLine4Visibility = hasStreetLine4 ? 0 : 8;
                } else {
                    // Placeholders for the path where only 0x1, 0x20, 0x40 or 0x80 is set. These
                    // views are written only under 0x102, which is clear here.
                    contentVisibility = 0;
                    streetLine4Visibility = 0;
                    suffixVisible = false;
                    prefixVisible = false;
                    telephoneVisibility = 0;
                    middleNameVisibility = 0;
                    streetLine2Visibility = 0;
                    streetLine3Visibility = 0;
                    streetLine1Visibility = 0;
                }
                // 0x142 is the model, field 62 or the first bind. Both stateLayout and
                // countryLayout1 share this one visibility, shown only when the state is required.
                long stateRequiredFlags = dirtyFlags & 0x142L;
                if (stateRequiredFlags != 0L) {
                    boolean stateRequired;
                    if (address != null) {
                        stateRequired = address.getStateRequired();
                    } else {
                        stateRequired = false;
                    }
                    if (stateRequiredFlags != 0L) {
                        dirtyFlags |= stateRequired ? 65536L : 32768L;
                    }
                    if (!stateRequired) {
                        stateRequiredVisibility = 8;
                    } else {
                        stateRequiredVisibility = 0;
                    }
                } else {
                    stateRequiredVisibility = 0;
                }
                // 0x182 is the model, field 25 or the first bind. hasStateData true shows the
                // state and city spinners with their headings and hides the free-text
                // stateInputLayout. false does the reverse, so exactly one way of entering the
                // state is visible.
                long stateDataFlags = dirtyFlags & 0x182L;
                if (stateDataFlags != 0L) {
                    boolean hasStateData;
                    if (address != null) {
                        hasStateData = address.getHasStateData();
                    } else {
                        hasStateData = false;
                    }
                    if (stateDataFlags != 0L) {
                        if (hasStateData) {
                            dirtyFlags = dirtyFlags | 0x4000000000L | 4398046511104L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x2000000000L | 2199023255552L;
                        }
                    }
                    if (hasStateData) {
                        stateInputVisibility = 8;
                    } else {
                        stateInputVisibility = 0;
                    }
                    if (hasStateData) {
                        stateDataVisibility = 0;
                    } else {
                        stateDataVisibility = 8;
                    }
                } else {
                    stateDataVisibility = 0;
                    stateInputVisibility = 0;
                }
                // 0x123 is the whole AddressData, the whole model, field 50 or the first bind.
                // Only this path reads AddressData.
                if ((dirtyFlags & 0x123L) != 0L) {
                    AddressData addressData;
                    if (address != null) {
                        addressData = address.getAddressData();
                    } else {
                        addressData = null;
                    }
                    // Re-registering on every pass moves observation to whatever AddressData the
                    // model holds now. If the model has swapped its data object, changes on the
                    // new one reach onChangeAddressData; a null stops observation in slot 0.
                    updateRegistration(0, addressData);
                    // 0x103 narrows to changes that can alter the text and switch values. A
                    // field-50 change (0x20) alone skips this block and refreshes only the region.
                    long addressDataFlags = dirtyFlags & 0x103L;
                    if (addressDataFlags != 0L) {
                        ArrayList<String> street;
                        if (addressData != null) {
                            defaultBilling = addressData.isDefaultBilling();
                            firstname = addressData.getFirstname();
                            defaultShipping = addressData.isDefaultShipping();
                            street = addressData.getStreet();
                            middlename = addressData.getMiddlename();
                            email = addressData.getEmail();
                            telephone = addressData.getTelephone();
                            lastname = addressData.getLastname();
                            saveInAddressBook = addressData.getSaveInAddressBook();
                            prefix = addressData.getPrefix();
                            suffix = addressData.getSuffix();
                        } else {
                            street = null;
                            firstname = null;
                            defaultBilling = false;
                            defaultShipping = false;
                            middlename = null;
                            email = null;
                            telephone = null;
                            lastname = null;
                            saveInAddressBook = false;
                            prefix = null;
                            suffix = null;
                        }
                        if (addressDataFlags != 0L) {
                            dirtyFlags |= defaultBilling ? 1125899906842624L : 562949953421312L;
                        }
                        if ((dirtyFlags & 0x103L) != 0L) {
                            dirtyFlags |= defaultShipping ? 268435456L : 134217728L;
                        }
                        // A switch is hidden when its flag is already true. For example, an
                        // address that is already the default billing one gets defaultSwitch
                        // visibility 8.
                        defaultBillingVisibility = defaultBilling ? 8 : 0;
                        if (defaultShipping) {
                            defaultShippingVisibility = 8;
                        } else {
                            defaultShippingVisibility = 0;
                        }
                        if (street != null) {
                            streetLine1 = ViewDataBinding.getFromList(street, 0);
                            streetLine4 = ViewDataBinding.getFromList(street, 3);
                            streetLine2 = ViewDataBinding.getFromList(street, 1);
                            streetLine3 = ViewDataBinding.getFromList(street, 2);
                        } else {
                            streetLine2 = null;
                            streetLine4 = null;
                            streetLine3 = null;
                            streetLine1 = null;
                        }
                    } else {
                        defaultBillingVisibility = 0;
                        streetLine2 = null;
                        streetLine4 = null;
                        streetLine3 = null;
                        firstname = null;
                        defaultBilling = false;
                        defaultShipping = false;
                        middlename = null;
                        email = null;
                        telephone = null;
                        lastname = null;
                        saveInAddressBook = false;
                        prefix = null;
                        suffix = null;
                        defaultShippingVisibility = 0;
                        streetLine1 = null;
                    }
                    // Region is read whenever 0x123 is set, including a field-50 change on its
                    // own.
                    if (addressData != null) {
                        region = addressData.getRegion();
                        // Leaving through the label keeps the values read above and skips the
                        // reset that follows the block.
                        break bindAddress;
                    }
                    region = null;
                    break bindAddress;
                }
                // Reached when only 0x40 or 0x80 is set. Text values are placeholders, because
                // their writes need 0x103 or 0x123, both clear here.
                region = null;
                defaultBillingVisibility = 0;
                streetLine2 = null;
                streetLine4 = null;
                streetLine3 = null;
            } else {
                // Reached when no address-related bit is set. Every placeholder here is guarded by
                // a mask that is clear in this pass.
                region = null;
                defaultBillingVisibility = 0;
                streetLine2 = null;
                contentVisibility = 0;
                streetLine4 = null;
                streetLine3 = null;
                streetLine4Visibility = 0;
                telephoneVisibility = 0;
                suffixVisible = false;
                prefixVisible = false;
                middleNameVisibility = 0;
                streetLine2Visibility = 0;
                streetLine3Visibility = 0;
                streetLine1Visibility = 0;
                stateRequiredVisibility = 0;
                stateDataVisibility = 0;
                stateInputVisibility = 0;
            }
            // Reset reached only on the paths that skipped AddressData. The masks 0x103 and 0x123
            // are clear on those paths, so none of these nulls ever reaches a view.
            firstname = null;
            defaultBilling = false;
            defaultShipping = false;
            middlename = null;
            email = null;
            telephone = null;
            lastname = null;
            saveInAddressBook = false;
            prefix = null;
            suffix = null;
            defaultShippingVisibility = 0;
            streetLine1 = null;
        }
        boolean suffixHasOptions;
        boolean suffixWithoutOptions;
        // getSuffixHasOptions is read only when bit 0x4000 or 0x40000 was set above, meaning the
        // model was refreshed and the suffix is visible.
        if ((dirtyFlags & 0x44000L) != 0L) {
            if (address != null) {
                suffixHasOptions = address.getSuffixHasOptions();
            } else {
                suffixHasOptions = false;
            }
            // suffixWithoutOptions is the complement of suffixHasOptions, and it is derived only
            // under 0x40000, so an invisible suffix leaves it false.
            if ((dirtyFlags & 0x40000L) != 0L) {
                suffixWithoutOptions = !suffixHasOptions;
            } else {
                suffixWithoutOptions = false;
            }
        } else {
            suffixWithoutOptions = false;
            suffixHasOptions = false;
        }
        boolean prefixHasOptions;
        boolean prefixWithoutOptions;
        // Same gating for the prefix, using the bits set when prefixVisible was true.
        if ((dirtyFlags & 0x104000000L) != 0L) {
            if (address != null) {
                prefixHasOptions = address.getPrefixHasOptions();
            } else {
                prefixHasOptions = false;
            }
            // prefixWithoutOptions is the complement of prefixHasOptions, and it is derived only
            // when bit 0x4000000 shows the prefix is visible.
            if ((dirtyFlags & 0x4000000L) != 0L) {
                prefixWithoutOptions = !prefixHasOptions;
            } else {
                prefixWithoutOptions = false;
            }
        } else {
            prefixHasOptions = false;
            prefixWithoutOptions = false;
        }
        long visibilityFlags = dirtyFlags & 0x102L;
        int prefixOptionsVisibility;
        int suffixInputVisibility;
        int suffixOptionsVisibility;
        int prefixInputVisibility;
        // Each of prefix and suffix shows either a spinner with its heading or a free-text layout,
        // never both. For example, a visible suffix with options shows suffixHeading and
        // suffixSpinner and hides suffixLayout. A hidden suffix forces both flags false, so all
        // three are GONE.
        if (visibilityFlags != 0L) {
            if (!suffixVisible) {
                suffixHasOptions = false;
            }
            if (!suffixVisible) {
                suffixWithoutOptions = false;
            }
            if (!prefixVisible) {
                prefixWithoutOptions = false;
            }
            if (!prefixVisible) {
                prefixHasOptions = false;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= suffixHasOptions ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x102L) != 0L) {
                dirtyFlags |= suffixWithoutOptions ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x102L) != 0L) {
                dirtyFlags |= prefixWithoutOptions ? 72057594037927936L : 36028797018963968L;
            }
            if ((dirtyFlags & 0x102L) != 0L) {
                dirtyFlags |= prefixHasOptions ? 1024L : 512L;
            }
            suffixOptionsVisibility = suffixHasOptions ? 0 : 8;
            suffixInputVisibility = suffixWithoutOptions ? 0 : 8;
            prefixInputVisibility = prefixWithoutOptions ? 0 : 8;
            if (prefixHasOptions) {
                prefixOptionsVisibility = 0;
            } else {
                prefixOptionsVisibility = 8;
            }
        } else {
            // Placeholders: these four are written only under 0x102.
            suffixInputVisibility = 0;
            suffixOptionsVisibility = 0;
            prefixOptionsVisibility = 0;
            prefixInputVisibility = 0;
        }
        // The city heading and spinner follow the same stateDataVisibility as the state spinner.
        if ((dirtyFlags & 0x182L) != 0L) {
            this.cityHeading.setVisibility(stateDataVisibility);
            this.citySpinner.setVisibility(stateDataVisibility);
            this.stateInputLayout.setVisibility(stateInputVisibility);
            this.stateHeading.setVisibility(stateDataVisibility);
            this.stateSpinner.setVisibility(stateDataVisibility);
        }
        // Writes every visibility derived from the whole model. prefixLayout gets the free-text
        // visibility, while prefixHeading and prefixSpinner get the options visibility.
        if ((dirtyFlags & 0x102L) != 0L) {
            this.scrollContainer.setVisibility(contentVisibility);
            this.saveButton.setVisibility(contentVisibility);
            this.middlenameLayout.setVisibility(middleNameVisibility);
            this.prefixLayout.setVisibility(prefixInputVisibility);
            this.prefixHeading.setVisibility(prefixOptionsVisibility);
            this.prefixSpinner.setVisibility(prefixOptionsVisibility);
            this.streetLayout.setVisibility(streetLine1Visibility);
            this.streetLine2Layout.setVisibility(streetLine2Visibility);
            this.streetLine3Layout.setVisibility(streetLine3Visibility);
            this.streetLine4Layout.setVisibility(streetLine4Visibility);
            this.suffixLayout.setVisibility(suffixInputVisibility);
            this.suffixHeading.setVisibility(suffixOptionsVisibility);
            this.suffixSpinner.setVisibility(suffixOptionsVisibility);
            this.telephoneLayout.setVisibility(telephoneVisibility);
        }
        // Listener setup runs only on the first full bind. Later passes never carry 0x100 unless
        // invalidateAll runs again, so watchers are not stacked. Email layout visibility is also
        // decided here, hidden on tablets.
        if ((dirtyFlags & 0x100L) != 0L) {
            // saveButton gets callback 2 (finishWithResult), and submitButton below gets callback
            // 1 (saveAddress).
            this.saveButton.setOnClickListener(deleteClickListener);
            CompoundButtonBindingAdapter.setListeners(this.defaultSwitch, null, defaultBillingListener);
            CompoundButtonBindingAdapter.setListeners(this.billingSwitch, null, defaultShippingListener);
            this.emailLayout.setVisibility(DeviceUtils.isTablet(getRoot().getContext()) ? 8 : 0);
            // setTextWatcher with only the InverseBindingListener installs a watcher that calls
            // onChange after each text change.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.suffixInput, null, null, null, suffixListener);
            TextViewBindingAdapter.setTextWatcher(this.telephoneInput, null, null, null, telephoneListener);
            TextViewBindingAdapter.setTextWatcher(this.regionInput, null, null, null, regionListener);
            TextViewBindingAdapter.setTextWatcher(this.prefixInput, null, null, null, prefixListener);
            TextViewBindingAdapter.setTextWatcher(this.firstnameInput, null, null, null, firstnameListener);
            TextViewBindingAdapter.setTextWatcher(this.middlenameInput, null, null, null, middlenameListener);
            TextViewBindingAdapter.setTextWatcher(this.lastnameInput, null, null, null, lastnameListener);
            this.submitButton.setOnClickListener(streetAddClickListener);
            CompoundButtonBindingAdapter.setListeners(this.saveInAddressBookSwitch, null, saveInAddressBookListener);
            TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, streetLine1Listener);
            TextViewBindingAdapter.setTextWatcher(this.streetLine2Input, null, null, null, streetLine2Listener);
            TextViewBindingAdapter.setTextWatcher(this.streetLine3Input, null, null, null, streetLine3Listener);
            TextViewBindingAdapter.setTextWatcher(this.streetLine4Input, null, null, null, streetLine4Listener);
        }
        // Writes the AddressData values into the fields. The adapters skip writes that match what
        // is already shown, so the watchers' round trip back into AddressData does not loop.
        if ((dirtyFlags & 0x103L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.defaultSwitch, defaultBilling);
            this.defaultSwitch.setVisibility(defaultBillingVisibility);
            CompoundButtonBindingAdapter.setChecked(this.billingSwitch, defaultShipping);
            this.billingSwitch.setVisibility(defaultShippingVisibility);
            TextViewBindingAdapter.setText(this.emailInput, email);
            TextViewBindingAdapter.setText(this.suffixInput, suffix);
            TextViewBindingAdapter.setText(this.telephoneInput, telephone);
            TextViewBindingAdapter.setText(this.prefixInput, prefix);
            TextViewBindingAdapter.setText(this.firstnameInput, firstname);
            TextViewBindingAdapter.setText(this.middlenameInput, middlename);
            TextViewBindingAdapter.setText(this.lastnameInput, lastname);
            CompoundButtonBindingAdapter.setChecked(this.saveInAddressBookSwitch, saveInAddressBook);
            TextViewBindingAdapter.setText(this.streetInput, streetLine1);
            TextViewBindingAdapter.setText(this.streetLine2Input, streetLine2);
            TextViewBindingAdapter.setText(this.streetLine3Input, streetLine3);
            TextViewBindingAdapter.setText(this.streetLine4Input, streetLine4);
        }
        // Both layouts share stateRequiredVisibility and are refreshed by the model, field 62 or
        // the first bind.
        if ((dirtyFlags & 0x142L) != 0L) {
            this.stateLayout.setVisibility(stateRequiredVisibility);
            this.countryLayout1.setVisibility(stateRequiredVisibility);
        }
        // Region text has its own mask so that a field-50 change updates it without rewriting the
        // other fields.
        if ((dirtyFlags & 0x123L) != 0L) {
            TextViewBindingAdapter.setText(this.regionInput, region);
        }
        // progressBar follows saveEnabled: VISIBLE when true, GONE when false or null.
        if ((dirtyFlags & 0x108L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // Shown only for deleteEnabled on a tablet, as computed at the start of this pass.
        if ((dirtyFlags & 0x110L) != 0L) {
            this.saveInAddressBookSwitch.setVisibility(saveInAddressBookVisibility);
        }
    }

    /**
     * Dispatch target for both OnClickListener wrappers. The id passed by the wrapper selects the
     * handler, and any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int switchNum, View callbackArg_0) {
        switch(switchNum) {
            case 1 : {
                handleClick1(switchNum, callbackArg_0);
                break;
            }
            case 2 : {
                handleClick2(switchNum, callbackArg_0);
                break;
            }
            default : {
                break;
            }
        }
    }
    /**
     * Click on saveButton: finishes through the helper. With no helper set, the click does
     * nothing.
     */
    private void handleClick2(int switchNum, View callbackArg_0) {
        AddEditAddressHelper currentPayment = payment;
        if (currentPayment != null) {
            currentPayment.finishWithResult();
        }
    }
    /**
     * Click on submitButton: asks the helper to save the current model. The model is passed even
     * when null, and only a null helper skips the call.
     */
    private void handleClick1(int switchNum, View callbackArg_0) {
        AddEditAddressHelper currentPayment = payment;
        AddressFormModel currentAddress = address;

        final boolean paymentNotNull = (currentPayment) != null;
        if (paymentNotNull) {
            currentPayment.saveAddress(currentAddress);
        }
    }
}

/*
 * Binds a sign-up form's views to a SignUpFormModel and a SignUpSubmitter. Model values and
 * visibility flags flow into the fields through executeBindings, and per-field text watchers write
 * each edit back into the model. Setters and model change notifications set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings then snapshots and clears those bits and
 * refreshes only the view groups whose bits are set. Four click listeners route by source id into
 * _internalCallbackOnClick, which opens a date picker, opens the privacy screen, submits the form
 * or swaps to the login sheet.
 */
package app.databinding

import android.app.DatePickerDialog
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callbacks.DateSetHandler
import app.callbacks.SignUpSubmitter
import app.checkout.SignUpFormModel
import app.helpers.BindingAdapters
import app.helpers.UiUtils
import com.twobegypt.android.generated.callback.OnClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanlalia.lanlalia.activities.LoginAndSignUpActivity
import com.lanlalia.lanlalia.activities.PrivacyActivity
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.LoginBottomSheetFragment
import com.twobegypt.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Receives the slot array from mapBindings and hands the base class its views by slot index. For
 * example, slot 40 (cb_read_privacy in sViewsWithIds) becomes the first CheckBox argument. The 1
 * passed after view matches the single observed slot, id 0, that setAddressModel registers and
 * onFieldChange handles.
 */
open class SignUpFormBinding private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : BaseFormBinding(
  component,
  view,
  1,
  bindings[40] as CheckBox?,
  bindings[35] as TextInputLayout?,
  bindings[13] as TextInputLayout?,
  bindings[22] as TextInputEditText?,
  bindings[33] as TextInputLayout?,
  bindings[29] as TextInputLayout?,
  bindings[17] as AppCompatTextView?,
  bindings[32] as AppCompatTextView?,
  bindings[18] as AppCompatSpinner?,
  bindings[36] as LinearLayout?,
  bindings[43] as View?,
  bindings[30] as TextInputLayout?,
  bindings[6] as TextInputLayout?,
  bindings[20] as TextInputLayout?,
  bindings[34] as TextInputLayout?,
  bindings[3] as TextInputLayout?,
  bindings[28] as AppCompatTextView?,
  bindings[1] as AppCompatTextView?,
  bindings[2] as AppCompatSpinner?,
  bindings[0] as RelativeLayout?,
  bindings[42] as LinearLayoutCompat?,
  bindings[41] as RelativeLayout?,
  bindings[11] as TextInputLayout?,
  bindings[31] as AppCompatTextView?,
  bindings[9] as AppCompatTextView?,
  bindings[10] as AppCompatSpinner?,
  bindings[15] as TextInputLayout?,
  bindings[37] as AppCompatTextView?,
  bindings[39] as AppCompatTextView?,
  bindings[38] as AppCompatTextView?
), OnClickListener.Listener {

  /**
   * Public entry point. mapBindings walks the inflated tree into 44 slots (indices 0 to 43),
   * placing tagged bound views by tag and the views listed in sViewsWithIds by their id.
   */
  constructor(component: DataBindingComponent?, view: View) :
    this(component, view, ViewDataBinding.mapBindings(component, view, 44, null, sViewsWithIds))

  /**
   * Every inverse listener below has the same shape: it reads the field's current text as a String
   * and copies it into the matching model property. The model is read once into a local; when no
   * model is set, the edit is dropped.
   */
  var passwordListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val afterTextChanged = TextViewBindingAdapter.getTextString(passwordEditText)
      val address = address
      if (address != null) {
        address.password = afterTextChanged
      }
    }
  }

  var suffixListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val afterTextChanged = TextViewBindingAdapter.getTextString(suffixEditText)
      val address = address
      if (address != null) {
        address.suffix = afterTextChanged
      }
    }
  }

  /**
   * The date field is also clickable, so this watcher is how its text reaches address.dob,
   * whatever changes that text. The picker later reads address.dob back as its starting date.
   */
  var dobListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val afterTextChanged = TextViewBindingAdapter.getTextString(dOBEditText)
      val address = address
      if (address != null) {
        address.dob = afterTextChanged
      }
    }
  }

  var taxVatListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val afterTextChanged = TextViewBindingAdapter.getTextString(taxVatEditText)
      val address = address
      if (address != null) {
        address.taxVat = afterTextChanged
      }
    }
  }

  var emailListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val afterTextChanged = TextViewBindingAdapter.getTextString(emailEditText)
      val address = address
      if (address != null) {
        address.emailAddr = afterTextChanged
      }
    }
  }

  var mobileListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val afterTextChanged = TextViewBindingAdapter.getTextString(mobileEditText)
      val address = address
      if (address != null) {
        address.mobile = afterTextChanged
      }
    }
  }

  /**
   * Only copies the text; this binding never compares it with password.
   */
  var confirmPasswordListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val afterTextChanged = TextViewBindingAdapter.getTextString(confirmPasswordEditText)
      val address = address
      if (address != null) {
        address.confirmPassword = afterTextChanged
      }
    }
  }

  var prefixListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val afterTextChanged = TextViewBindingAdapter.getTextString(prefixEditText)
      val address = address
      if (address != null) {
        address.prefix = afterTextChanged
      }
    }
  }

  var firstNameListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val afterTextChanged = TextViewBindingAdapter.getTextString(firstNameEditText)
      val address = address
      if (address != null) {
        address.firstName = afterTextChanged
      }
    }
  }

  var middleNameListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val afterTextChanged = TextViewBindingAdapter.getTextString(middleNameEditText)
      val address = address
      if (address != null) {
        address.middleName = afterTextChanged
      }
    }
  }

  var lastNameListener: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val afterTextChanged = TextViewBindingAdapter.getTextString(lastNameEditText)
      val address = address
      if (address != null) {
        address.lastName = afterTextChanged
      }
    }
  }

  // The form's views under the names this binding reads (the base class declares them by position).
  private val dobLayout get() = lastNameLayout
  private val passwordEditText get() = nameInput
  private val genderLabel get() = titleLabel
  private val genderSpinner get() = countrySpinner
  private val middleNameLayout get() = cityLayout
  private val mobileLayout get() = stateLayout
  private val prefixLayout get() = countryLayout
  private val prefixLabel get() = subtitleLabel
  private val prefixSpinner get() = regionSpinner
  private val rootLayout get() = rowLayout
  private val suffixLayout get() = noteLayout
  private val suffixLabel get() = valueLabel
  private val suffixSpinner get() = typeSpinner
  private val taxVatLayout get() = additionalLayout

  /**
   * Pending-change bits, read and written only under synchronized(this). It starts as -1 (all
   * bits), but the init block's invalidateAll replaces it with 8 at the end of construction.
   */
  var mDirtyFlags: Long = -1

  /**
   * Views the base class does not hold, taken from their slots in init. Each cast throws if that
   * slot holds a different view type.
   */
  val suffixEditText: TextInputEditText
  val dOBEditText: TextInputEditText
  val taxVatEditText: TextInputEditText
  val emailEditText: TextInputEditText
  val mobileEditText: TextInputEditText
  val confirmPasswordEditText: TextInputEditText
  val privacyLink: AppCompatTextView
  val submitButton: AppCompatButton
  val loginContainer: LinearLayoutCompat
  val progressBar: ProgressBar
  val prefixEditText: TextInputEditText
  val firstNameEditText: TextInputEditText
  val middleNameEditText: TextInputEditText
  val lastNameEditText: TextInputEditText
  /**
   * Built in init; the number given to each is the source id that _internalCallbackOnClick
   * switches on.
   */
  val submitClickListener: View.OnClickListener
  val loginClickListener: View.OnClickListener
  val dobClickListener: View.OnClickListener
  val privacyClickListener: View.OnClickListener

  init {
    // Clears the binding tags on bound views, now that mapBindings has placed them in the slot
    // array.
    dobLayout.setTag(null)
    passwordEditText.setTag(null)
    genderLabel.setTag(null)
    genderSpinner.setTag(null)
    suffixEditText = bindings[12] as TextInputEditText
    suffixEditText.setTag(null)
    dOBEditText = bindings[14] as TextInputEditText
    dOBEditText.setTag(null)
    taxVatEditText = bindings[16] as TextInputEditText
    taxVatEditText.setTag(null)
    emailEditText = bindings[19] as TextInputEditText
    emailEditText.setTag(null)
    mobileEditText = bindings[21] as TextInputEditText
    mobileEditText.setTag(null)
    confirmPasswordEditText = bindings[23] as TextInputEditText
    confirmPasswordEditText.setTag(null)
    privacyLink = bindings[24] as AppCompatTextView
    privacyLink.setTag(null)
    submitButton = bindings[25] as AppCompatButton
    submitButton.setTag(null)
    loginContainer = bindings[26] as LinearLayoutCompat
    loginContainer.setTag(null)
    progressBar = bindings[27] as ProgressBar
    progressBar.setTag(null)
    prefixEditText = bindings[4] as TextInputEditText
    prefixEditText.setTag(null)
    firstNameEditText = bindings[5] as TextInputEditText
    firstNameEditText.setTag(null)
    middleNameEditText = bindings[7] as TextInputEditText
    middleNameEditText.setTag(null)
    lastNameEditText = bindings[8] as TextInputEditText
    lastNameEditText.setTag(null)
    middleNameLayout.setTag(null)
    mobileLayout.setTag(null)
    prefixLayout.setTag(null)
    prefixLabel.setTag(null)
    prefixSpinner.setTag(null)
    rootLayout.setTag(null)
    suffixLayout.setTag(null)
    suffixLabel.setTag(null)
    suffixSpinner.setTag(null)
    taxVatLayout.setTag(null)
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up from the
    // view.
    view.setTag(R.id.dataBinding, this)
    submitClickListener = OnClickListener(this, 3)
    loginClickListener = OnClickListener(this, 4)
    dobClickListener = OnClickListener(this, 1)
    privacyClickListener = OnClickListener(this, 2)
    // Schedules the first full pass. Bit 8 falls in masks 9, 0xc and 8, so fields, visibilities,
    // listeners and the progress bar are all set.
    invalidateAll()
  }

  /**
   * Each branch re-reads payment (and address) into locals and does nothing when no handler is
   * set, so clicks before setPaymentHandler are ignored.
   */
  final override fun _internalCallbackOnClick(sourceId: Int, view: View) {
    when (sourceId) {
      1 -> {
        val payment = payment
        val address = address
        if (payment != null && address != null) {
          // Both values must be set on the model; a null dob or dateFormat throws here before any
          // dialog opens.
          val dob = address.dob!!
          val dateFormat = address.dateFormat!!
          val calendar = Calendar.getInstance()
          // Defaults to today. Calendar months are zero-based, which is also the form
          // DatePickerDialog takes, so no adjustment is needed.
          var year = calendar.get(Calendar.YEAR)
          var month = calendar.get(Calendar.MONTH)
          var day = calendar.get(Calendar.DAY_OF_MONTH)
          // Start the picker at the date already entered, if any
          if (!dob.isBlank()) {
            // Parses with the model's own pattern in the US locale, which fixes digits and month
            // names regardless of device language. Text that doesn't match the pattern makes parse
            // throw.
            calendar.time = SimpleDateFormat(dateFormat, Locale.US).parse(dob)
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
          }
          val dateSetHandler = DateSetHandler(calendar, dateFormat, view, 1)
          val dialog = DatePickerDialog(
            payment.fragment.requireContext(),
            R.style.AlertDialogTheme,
            dateSetHandler,
            year,
            month,
            day
          )
          // Caps selection one second before now, so future days are disabled while today normally
          // stays selectable.
          dialog.datePicker.maxDate = System.currentTimeMillis() - 1000
          dialog.show()
        }
      }
      // Opens the privacy screen as a new activity started from the fragment.
      2 -> {
        val payment = payment
        if (payment != null) {
          payment.fragment.startActivity(Intent(payment.fragment.requireContext(), PrivacyActivity::class.java))
        }
      }
      3 -> {
        val payment = payment
        val address = address
        if (payment != null) {
          // address must be set whenever the handler is; the non-null assertion throws otherwise.
          payment.submitSignUp(address!!)
        }
      }
      4 -> {
        val payment = payment
        if (payment != null) {
          // Closes the current sheet first; the fragment's context is read after this call.
          payment.fragment.dismiss()
          val context = payment.fragment.context
          // The login sheet opens over the same screen (main window or login page). The cast
          // throws if the fragment has already been detached and the context is null.
          val activity = context as androidx.fragment.app.FragmentActivity
          // Shows a fresh login sheet on the activity's fragment manager, tagged with its class
          // name.
          LoginBottomSheetFragment().show(activity.supportFragmentManager, LoginBottomSheetFragment::class.java.simpleName)
        }
      }
    }
  }

  // Dirty bits: 1 model, 2 handler, 4 agreed flag, 8 listeners (set on full rebind)
  public override fun executeBindings() {
    var dirtyFlags: Long
    // Takes the pending bits and clears them in one locked step, so a setter running during this
    // pass marks bits for the next pass instead of being lost. Example: setAddressModel then
    // setAgreed leave 5. 5 and 0xc is 4, so the progress bar updates. 5 and 9 is 1, so fields
    // refresh. 5 and 8 is 0, so listeners are not re-attached.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val agreed = mChecked
    val address = address
    // Bit 4 (agreed) or bit 8 (full rebind) refreshes the progress bar. safeUnbox turns a null
    // flag into false, which gives GONE (8); true gives VISIBLE (0).
    val progressBarFlags = dirtyFlags and 0xcL
    val progressBarVisibility: Int
    if (progressBarFlags != 0L) {
      val agreedValue = safeUnbox(agreed)
      if (progressBarFlags != 0L) {
        if (agreedValue) {
          dirtyFlags = dirtyFlags or 134217728L
        } else {
          dirtyFlags = dirtyFlags or 67108864L
        }
      }
      if (!agreedValue) {
        progressBarVisibility = 8
      } else {
        progressBarVisibility = 0
      }
    } else {
      progressBarVisibility = 0
    }
    // Mask 9 is bit 1 (model) or bit 8 (full rebind), and only then are the model's values and
    // flags read. With no model set, every flag stays false, so every optional row below ends
    // GONE.
    val modelFlags = dirtyFlags and 9L
    var middleName: String? = null
    var suffixVisible = false
    var prefixVisible = false
    var dobVisibility = 0
    var mobileVisibility = 0
    var confirmPassword: String? = null
    var middlenameVisibility = 0
    var suffix: String? = null
    var prefix: String? = null
    var firstName: String? = null
    var mobile: String? = null
    var password: String? = null
    var dob: String? = null
    var emailAddr: String? = null
    var taxVat: String? = null
    var lastName: String? = null
    var taxVisibility = 0
    var genderVisibility = 0
    if (modelFlags != 0L) {
      var taxVisible = false
      var dobVisible = false
      var mobileVisible = false
      var middlenameVisible = false
      var genderVisible = false
      if (address != null) {
        middleName = address.middleName
        taxVisible = address.isTaxVisible
        suffixVisible = address.isSuffixVisible
        dobVisible = address.isDOBVisible
        confirmPassword = address.confirmPassword
        mobileVisible = address.isMobileVisible
        suffix = address.suffix
        prefix = address.prefix
        prefixVisible = address.isPrefixVisible
        firstName = address.firstName
        middlenameVisible = address.isMiddlenameVisible
        mobile = address.mobile
        password = address.password
        dob = address.dob
        genderVisible = address.isGenderVisible
        emailAddr = address.emailAddr
        taxVat = address.taxVat
        lastName = address.lastName
      }
      if (modelFlags != 0L) {
        if (taxVisible) {
          dirtyFlags = dirtyFlags or 2147483648L
        } else {
          dirtyFlags = dirtyFlags or 1073741824L
        }
      }
      // A visible suffix sets 0x200 and 0x800, a hidden one 0x100 and 0x400. The 0xa00 test
      // further down therefore passes only when the suffix is visible.
      if ((dirtyFlags and 9L) != 0L) {
        if (suffixVisible) {
          dirtyFlags = dirtyFlags or 0x200L or 0x800L
        } else {
          dirtyFlags = dirtyFlags or 0x100L or 0x400L
        }
      }
      if ((dirtyFlags and 9L) != 0L) {
        if (dobVisible) {
          dirtyFlags = dirtyFlags or 2097152L
        } else {
          dirtyFlags = dirtyFlags or 1048576L
        }
      }
      if ((dirtyFlags and 9L) != 0L) {
        if (mobileVisible) {
          dirtyFlags = dirtyFlags or 8388608L
        } else {
          dirtyFlags = dirtyFlags or 4194304L
        }
      }
      // Likewise, a visible prefix sets 0x2000 and 0x80000 (524288), which is what the 0x82000
      // test below looks for.
      if ((dirtyFlags and 9L) != 0L) {
        if (prefixVisible) {
          dirtyFlags = dirtyFlags or 0x2000L or 524288L
        } else {
          dirtyFlags = dirtyFlags or 0x1000L or 262144L
        }
      }
      if ((dirtyFlags and 9L) != 0L) {
        if (middlenameVisible) {
          dirtyFlags = dirtyFlags or 32768L
        } else {
          dirtyFlags = dirtyFlags or 16384L
        }
      }
      if ((dirtyFlags and 9L) != 0L) {
        if (genderVisible) {
          dirtyFlags = dirtyFlags or 33554432L
        } else {
          dirtyFlags = dirtyFlags or 16777216L
        }
      }
      // These ints are derived only inside the model pass. Outside it they stay 0 but are never
      // applied, because the apply block tests the same mask.
      taxVisibility = if (taxVisible) View.VISIBLE else View.GONE
      dobVisibility = if (dobVisible) View.VISIBLE else View.GONE
      mobileVisibility = if (mobileVisible) View.VISIBLE else View.GONE
      middlenameVisibility = if (middlenameVisible) View.VISIBLE else View.GONE
      genderVisibility = if (genderVisible) View.VISIBLE else View.GONE
    }
    var suffixHasOptions = false
    var noSuffixOptions = false
    // The model is asked about suffix options only when the suffix is visible. 0x800 also comes
    // from a visible suffix, so noSuffixOptions is simply the negation.
    if ((dirtyFlags and 0xa00L) != 0L) {
      if (address != null) {
        suffixHasOptions = address.suffixHasOptions
      }
      if ((dirtyFlags and 0x800L) != 0L) {
        noSuffixOptions = !suffixHasOptions
      }
    }
    var prefixHasOptions = false
    var noPrefixOptions = false
    // Same scheme for the prefix: options are read only when the prefix is visible, and 0x2000
    // yields the negation.
    if ((dirtyFlags and 0x82000L) != 0L) {
      if (address != null) {
        prefixHasOptions = address.prefixHasOptions
      }
      if ((dirtyFlags and 0x2000L) != 0L) {
        noPrefixOptions = !prefixHasOptions
      }
    }
    val optionsFlags = dirtyFlags and 9L
    var prefixLayoutVisibility = 0
    var prefixOptionsVisibility = 0
    var suffixLayoutVisibility = 0
    var suffixOptionsVisibility = 0
    // A hidden prefix or suffix forces both of its option flags false, so its text box, label and
    // spinner all end GONE. Visible with options gives a VISIBLE label and spinner and a GONE text
    // box. Visible without options gives the reverse.
    if (optionsFlags != 0L) {
      if (!suffixVisible) {
        suffixHasOptions = false
      }
      if (!suffixVisible) {
        noSuffixOptions = false
      }
      if (!prefixVisible) {
        noPrefixOptions = false
      }
      if (!prefixVisible) {
        prefixHasOptions = false
      }
      if (optionsFlags != 0L) {
        if (suffixHasOptions) {
          dirtyFlags = dirtyFlags or 131072L
        } else {
          dirtyFlags = dirtyFlags or 65536L
        }
      }
      if ((dirtyFlags and 9L) != 0L) {
        if (noSuffixOptions) {
          dirtyFlags = dirtyFlags or 128L
        } else {
          dirtyFlags = dirtyFlags or 64L
        }
      }
      if ((dirtyFlags and 9L) != 0L) {
        if (noPrefixOptions) {
          dirtyFlags = dirtyFlags or 536870912L
        } else {
          dirtyFlags = dirtyFlags or 268435456L
        }
      }
      if ((dirtyFlags and 9L) != 0L) {
        if (prefixHasOptions) {
          dirtyFlags = dirtyFlags or 32L
        } else {
          dirtyFlags = dirtyFlags or 16L
        }
      }
      prefixLayoutVisibility = if (noPrefixOptions) View.VISIBLE else View.GONE
      prefixOptionsVisibility = if (prefixHasOptions) View.VISIBLE else View.GONE
      suffixLayoutVisibility = if (noSuffixOptions) View.VISIBLE else View.GONE
      suffixOptionsVisibility = if (suffixHasOptions) View.VISIBLE else View.GONE
    }
    // Pushes model text into every field and applies all row visibilities in one block whenever
    // the model or a full rebind is pending. The gender label and spinner share one visibility, as
    // does each prefix and suffix label and spinner pair.
    if ((dirtyFlags and 9L) != 0L) {
      this.dobLayout.setVisibility(dobVisibility)
      TextViewBindingAdapter.setText(this.passwordEditText, password)
      this.genderLabel.setVisibility(genderVisibility)
      this.genderSpinner.setVisibility(genderVisibility)
      TextViewBindingAdapter.setText(this.suffixEditText, suffix)
      TextViewBindingAdapter.setText(this.dOBEditText, dob)
      TextViewBindingAdapter.setText(this.taxVatEditText, taxVat)
      TextViewBindingAdapter.setText(this.emailEditText, emailAddr)
      TextViewBindingAdapter.setText(this.mobileEditText, mobile)
      TextViewBindingAdapter.setText(this.confirmPasswordEditText, confirmPassword)
      TextViewBindingAdapter.setText(this.prefixEditText, prefix)
      TextViewBindingAdapter.setText(this.firstNameEditText, firstName)
      TextViewBindingAdapter.setText(this.middleNameEditText, middleName)
      TextViewBindingAdapter.setText(this.lastNameEditText, lastName)
      this.middleNameLayout.setVisibility(middlenameVisibility)
      this.mobileLayout.setVisibility(mobileVisibility)
      this.prefixLayout.setVisibility(prefixLayoutVisibility)
      this.prefixLabel.setVisibility(prefixOptionsVisibility)
      this.prefixSpinner.setVisibility(prefixOptionsVisibility)
      this.suffixLayout.setVisibility(suffixLayoutVisibility)
      this.suffixLabel.setVisibility(suffixOptionsVisibility)
      this.suffixSpinner.setVisibility(suffixOptionsVisibility)
      this.taxVatLayout.setVisibility(taxVisibility)
    }
    // Only bit 8 re-attaches text watchers and click listeners and sizes the root; a model change
    // does not repeat this.
    if ((dirtyFlags and 0x8L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordListener)
      TextViewBindingAdapter.setTextWatcher(this.suffixEditText, null, null, null, suffixListener)
      // The date field gets both a click listener (source id 1, the picker) and a text watcher.
      this.dOBEditText.setOnClickListener(dobClickListener)
      TextViewBindingAdapter.setTextWatcher(this.dOBEditText, null, null, null, dobListener)
      TextViewBindingAdapter.setTextWatcher(this.taxVatEditText, null, null, null, taxVatListener)
      TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailListener)
      TextViewBindingAdapter.setTextWatcher(this.mobileEditText, null, null, null, mobileListener)
      TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, null, null, null, confirmPasswordListener)
      this.privacyLink.setOnClickListener(privacyClickListener)
      this.submitButton.setOnClickListener(submitClickListener)
      this.loginContainer.setOnClickListener(loginClickListener)
      TextViewBindingAdapter.setTextWatcher(this.prefixEditText, null, null, null, prefixListener)
      TextViewBindingAdapter.setTextWatcher(this.firstNameEditText, null, null, null, firstNameListener)
      TextViewBindingAdapter.setTextWatcher(this.middleNameEditText, null, null, null, middleNameListener)
      TextViewBindingAdapter.setTextWatcher(this.lastNameEditText, null, null, null, lastNameListener)
      // Passes the root layout and UiUtils.screenHeight to BindingAdapters.setHeight. This happens
      // only on a full rebind, so the value is read once per invalidateAll.
      BindingAdapters.setHeight(this.rootLayout, UiUtils.screenHeight)
    }
    // Applies the value worked out at the top, under the same 0xc mask that computed it.
    if ((dirtyFlags and 0xcL) != 0L) {
      this.progressBar.setVisibility(progressBarVisibility)
    }
  }

  /**
   * Reports pending work while any bit is set, including bit 2 from the handler setter.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  /**
   * Overwrites rather than ORs the bits. Exactly 8 is enough for a full refresh because bit 8 is
   * in masks 9, 0xc and 8.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8
    }
    requestRebind()
  }

  /**
   * Only observed slot 0, the model registered by setAddressModel, is handled; any other slot
   * reports no change.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeAddress(`object` as SignUpFormModel?, fieldId)
    }
    return false
  }

  /**
   * Only field id 0, which data binding uses for a change to the whole observable, marks the model
   * dirty. Notifications about single properties return false and start no pass here.
   */
  private fun onChangeAddress(addressModel: SignUpFormModel?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  /**
   * updateRegistration moves the change subscription to the new model under slot 0, so
   * onChangeAddress hears its notifications. Bit 1 then makes the next pass reload every field and
   * visibility from it.
   */
  override fun setAddressModel(address: SignUpFormModel?) {
    updateRegistration(0, address)
    this.mAddress = address
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(18)
    super.requestRebind()
  }

  /**
   * Bit 2 is in none of the masks executeBindings tests, so this changes no view. The click
   * branches read the handler when a click arrives.
   */
  override fun setPaymentHandler(payment: SignUpSubmitter?) {
    this.mPayment = payment
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(24)
    super.requestRebind()
  }

  /**
   * Bit 4 refreshes only the progress bar, where null is treated as false.
   */
  override fun setAgreed(agreed: Boolean?) {
    this.mChecked = agreed
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(38)
    super.requestRebind()
  }

  companion object {

    /**
     * Maps view ids to slots 28 to 43 for views that have ids but no binding expression. The
     * constructor reads those slots: cb_read_privacy at 40 becomes the first CheckBox, and
     * keyboard_height_layout at 43 becomes the plain View.
     */
    val sViewsWithIds: SparseIntArray?
    init {
      sViewsWithIds = SparseIntArray().apply {
        put(R.id.prefix_error, 28)
        put(R.id.first_name, 29)
        put(R.id.last_name, 30)
        put(R.id.suffix_error, 31)
        put(R.id.gender_error, 32)
        put(R.id.email, 33)
        put(R.id.password, 34)
        put(R.id.confirm_password, 35)
        put(R.id.innerLay, 36)
        put(R.id.txt_validate_capital_letter, 37)
        put(R.id.txt_validate_number_letter, 38)
        put(R.id.txt_validate_lower_letter, 39)
        put(R.id.cb_read_privacy, 40)
        put(R.id.social_login_divider, 41)
        put(R.id.social_login_container, 42)
        put(R.id.keyboard_height_layout, 43)
      }
    }

  }
}

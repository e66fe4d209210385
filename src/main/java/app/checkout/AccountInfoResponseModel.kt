/*
 * Gson model of the account-info form that also holds the customer's edits and validates them. The
 * server's visibility and has-options flags and option lists decide which fields the form shows,
 * and the value fields carry the current entries. The unannotated change flags and password fields
 * are form-only state that isFormValidated reads to decide which checks apply; it returns false
 * after a toast on the first failing check.
 */
package app.checkout

import android.content.Context
import android.util.Patterns
import app.helpers.UiUtils
import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
import com.twobegypt.android.R
import java.io.Serializable

/**
 * The customer's account information as the server sends it, edited in place by the account-info
 * screen; the e-mail and password are changed only when their boxes are ticked.
 */
class AccountInfoResponseModel : ApiResponse(), Serializable {
    @SerializedName("isPrefixVisible")
    var isPrefixVisible: Boolean = false

    @SerializedName("prefixHasOptions")
    var prefixHasOptions: Boolean = false

    @SerializedName("prefixOptions")
    var prefixOptions: ArrayList<String> = arrayListOf()

    @SerializedName("isSuffixVisible")
    var isSuffixVisible: Boolean = false

    @SerializedName("suffixHasOptions")
    var suffixHasOptions: Boolean = false

    @SerializedName("suffixOptions")
    var suffixOptions: ArrayList<String> = arrayListOf()

    @SerializedName("isMiddlenameVisible")
    var isMiddlenameVisible: Boolean = false

    @SerializedName("isGenderVisible")
    var isGenderVisible: Boolean = false

    @SerializedName("isDOBVisible")
    var isDOBVisible: Boolean = false

    @SerializedName("isTaxVisible")
    var isTaxVisible: Boolean = false

    /**
     * Defaults to true when the key is absent; isFormValidated requires mobile whether or not this
     * flag is set.
     */
    @SerializedName("isMobileVisible")
    var isMobileVisible: Boolean = true

    @SerializedName("dateFormat")
    var dateFormat: String = ""

    @SerializedName("prefixValue")
    var prefixValue: String = ""

    @SerializedName("firstName")
    var firstName: String = ""

    @SerializedName("middleName")
    var middleName: String = ""

    @SerializedName("lastName")
    var lastName: String = ""

    @SerializedName("suffixValue")
    var suffixValue: String = ""

    @SerializedName("DOBValue")
    var dobValue: String = ""

    @SerializedName("taxValue")
    var taxValue: String = ""

    @SerializedName("genderValue")
    var genderValue: Int = 0

    @SerializedName("email")
    var email: String = ""

    /**
     * Nullable, unlike the other values, so a JSON null is kept as null; the validator treats null
     * like blank.
     */
    @SerializedName("mobile")
    var mobile: String? = ""

    var isChangesEmailChecked: Boolean = false
    var isChangesPasswordChecked: Boolean = false
    var currentPassword: String = ""
    var newPassword: String = ""
    var confirmNewPassword: String = ""

    /**
     * Checks the fields and tells the customer about the first one that is wrong; the password
     * fields count only when the password is being changed.
     */
    fun isFormValidated(context: Context): Boolean {
        // The when stops at the first true branch, so only one message is shown: with first name
        // and mobile both blank, the customer sees only the first-name message. The else branch
        // returns true straight from the function, skipping the toast.
        val error = when {
            firstName.isBlank() -> context.getString(R.string.first_name) + " " + context.getString(R.string.is_required)
            lastName.isBlank() -> context.getString(R.string.last_name) + " " + context.getString(R.string.is_required)
            mobile.isNullOrBlank() -> context.getString(R.string.mobile) + " " + context.getString(R.string.is_required)
            isChangesEmailChecked && !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() ->
                context.getString(R.string.enter_a_valid) + " " + context.getString(R.string.email)
            isChangesPasswordChecked && currentPassword.isBlank() ->
                context.getString(R.string.password) + " " + context.getString(R.string.is_required)
            // The length counts every character, spaces included, so a seven-letter password with
            // a trailing space passes.
            isChangesPasswordChecked && newPassword.length < 8 -> context.getString(R.string.invalid_pass_length)
            isChangesPasswordChecked && newPassword != confirmNewPassword -> context.getString(R.string.password_match_issue)
            else -> return true
        }
        UiUtils.showToast(context, error)
        return false
    }
}

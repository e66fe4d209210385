/*
 * Gson model of the sign-up form settings that also stores the customer's entries and validates
 * them. The annotated flags and option lists come from the server, and the unannotated fields hold
 * what the customer typed. isFormValidated reads them, using isMobileVisible to decide whether the
 * mobile is checked, and toasts the first failure.
 */
package app.checkout

import android.util.Patterns
import androidx.fragment.app.Fragment
import app.helpers.UiUtils
import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
import com.twobegypt.android.R
import java.io.Serializable

/**
 * The sign-up form: the server sends which optional fields are shown (and the prefix and suffix
 * choices); the customer's entries are kept in the same object and sent with the OTP request.
 */
class SignUpFormModel : ApiResponse(), Serializable {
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
     * Defaults to true, so when the server omits the key the mobile number is required and checked
     * against the phone pattern.
     */
    @SerializedName("isMobileVisible")
    var isMobileVisible: Boolean = true

    @SerializedName("dateFormat")
    var dateFormat: String = ""

    var prefix: String = ""
    var firstName: String = ""
    var middleName: String = ""
    var lastName: String = ""
    var suffix: String = ""
    var dob: String = ""
    var taxVat: String = ""

    /** 0 none, 1 male, 2 female (the gender spinner's position). */
    var gender: Int = 0
    var emailAddr: String = ""
    var mobile: String = ""
    var password: String = ""
    var confirmPassword: String = ""
    var pictureURL: String = ""

    /** 1 when the account comes from a social login. */
    var social: Int = 0

    /**
     * Only exactly 1 counts; any other value, such as 2, is not social.
     */
    fun isSocial(): Boolean = social == 1

    /**
     * Checks the fields and tells the customer about the first one that is wrong. Passwords need
     * eight characters with a digit, and must match.
     */
    fun isFormValidated(fragment: Fragment): Boolean {
        val context = fragment.requireContext()
        // Branches run top to bottom and stop at the first hit; else returns true from the
        // function, so the toast below is reached only on an error.
        val error = when {
            firstName.isBlank() -> context.getString(R.string.first_name) + " " + context.getString(R.string.is_required)
            lastName.isBlank() -> context.getString(R.string.last_name) + " " + context.getString(R.string.is_required)
            emailAddr.isBlank() -> context.getString(R.string.email) + " " + context.getString(R.string.is_required)
            !Patterns.EMAIL_ADDRESS.matcher(emailAddr.trim()).matches() ->
                context.getString(R.string.enter_a_valid) + " " + context.getString(R.string.email)
            isMobileVisible && mobile.isBlank() -> context.getString(R.string.mobile) + " " + context.getString(R.string.is_required)
            // Patterns.PHONE tests the trimmed mobile; the blank check above runs first, so an
            // empty mobile gets the required message.
            isMobileVisible && !Patterns.PHONE.matcher(mobile.trim()).matches() -> context.getString(R.string.correct_mobile)
            password.isBlank() -> context.getString(R.string.password) + " " + context.getString(R.string.is_required)
            // Untrimmed length: "abcdefg" fails this check, "abcdefgh" passes it but fails the
            // digit check, and "abcdefg1" passes both and then must equal confirmPassword.
            password.length < 8 -> context.getString(R.string.invalid_pass_length)
            !password.any { it.isDigit() } -> context.getString(R.string.invalid_special_character_length)
            password != confirmPassword -> context.getString(R.string.password_match_issue)
            else -> return true
        }
        UiUtils.showToast(context, error)
        return false
    }
}

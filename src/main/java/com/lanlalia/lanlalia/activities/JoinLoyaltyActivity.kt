package com.lanlalia.lanlalia.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.callbacks.JoinLoyaltyHolder
import app.clicks.ClickDispatcher
import app.databinding.ActionButtonBinding
import com.twobegypt.android.R
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Screen for joining loyalty. It requires a saved 11-digit mobile number before the button is
 * wired up.
 */
class JoinLoyaltyActivity : BaseActivity() {

    var mobileNumber = "";
    val handler: JoinLoyaltyHolder = JoinLoyaltyHolder(this@JoinLoyaltyActivity)

    /**
     * The bound object of the Layout to be able to access the Layout view elements easily
     */
    lateinit var binding : ActionButtonBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * This method called just after the activity is created and its main purpose here is to set the current
     * Layout using the DataBindingUtil class and to check the saved mobile number.
     *@param savedInstanceState Bundle object containing relevant activity parameters
     *@return Nothing
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_join_loyalty)

        val preferences = getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
        val mobileNumberString = preferences.getString("mobile_number", null)
        // Accepts exactly eleven digits, with no plus sign or spaces. For example, 01012345678
        // matches and +201012345678 does not.
        val mobileNumberPattern = Pattern.compile("^\\d{11}$")
        val matcher: Matcher? = mobileNumberString?.let { mobileNumberPattern.matcher(it) }
        // A missing preference gives a null matcher, which counts as a failed match.
        val checkMobile = matcher?.matches() == true
        if (checkMobile) {
            // The value is read a second time here. The non-null assertion relies on the match
            // above having proved it exists.
            mobileNumber = getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("mobile_number", null)!!
        }else {
            val message = getString(R.string.correct_mobile)
            if (message.isNotEmpty()) {
                // Cancels any toast still showing so messages don't stack up.
                if (mToast != null) {
                    mToast!!.cancel()
                }

                mToast = Toast.makeText(this@JoinLoyaltyActivity, message, Toast.LENGTH_LONG)
                mToast!!.show()
            }
            startActivity(Intent(this@JoinLoyaltyActivity, AccountInfoActivity::class.java))
            // The click listener below is still set even after finish(), because onCreate carries
            // on to the end.
            finish()
        }
        binding.button.setOnClickListener(ClickDispatcher(this@JoinLoyaltyActivity))
    }

}

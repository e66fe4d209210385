/*
 * Handles an OtpResponse2 for the OTP verification screen. On success it sets is_verify in
 * customerPreference and opens MainLoyaltyActivity or JoinLoyaltyActivity, chosen by
 * has_loyalty_account. It then finishes the screen. On failure it toasts the server message.
 * Loading is cleared on every response and error.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.JoinLoyaltyActivity
import com.lanlalia.lanlalia.activities.MainLoyaltyActivity
import com.lanlalia.lanlalia.activities.OTPVerificationActivity
import app.observer.ResponseObserver
import app.account.OtpResponse2

class OtpSubscriber(
    val holder: OtpActivityHolder,
    activity: OTPVerificationActivity
) : ResponseObserver<OtpResponse2>(activity, true) {

    override fun onNext(t: OtpResponse2) {
        super.onNext(t)
        holder.activity.binding.setLoading(false)
        val success: Boolean = t.success
        if (success) {
            // apply() writes to disk asynchronously, but the in-memory preferences change at once.
            holder.activity.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                .edit()
                .putString("is_verify", "1")
                .apply()
            val preferences =
                holder.activity.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
            // Defaults to false, so a missing key sends the user to JoinLoyaltyActivity.
            val hasLoyaltyAccount = preferences.getBoolean("has_loyalty_account", false)
            if (hasLoyaltyAccount) {
                holder.activity.startActivity(Intent(holder.activity, MainLoyaltyActivity::class.java))
            } else {
                holder.activity.startActivity(Intent(holder.activity, JoinLoyaltyActivity::class.java))
            }
            // Finishing removes the verification screen from the back stack.
            holder.activity.finish()
        } else {
            val context: BaseActivity = holder.activity
            val message: CharSequence = t.message
            if (message.length > 0) {
                // replace any toast that is still showing
                context.mToast?.cancel()
                // Stored so a later toast can cancel it.
                context.mToast = Toast.makeText(context, message, Toast.LENGTH_LONG)
                context.mToast!!.show()
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Errors only clear loading. No message is shown here.
        holder.activity.binding.setLoading(false)
    }
}

/*
 * Handles the profile lookup that starts when loyalty creation does not succeed. It clears loading
 * first. On a SUCCESS header it saves the subscriber status name, and for an enrolled profile it
 * records the loyalty account, opens MainLoyaltyActivity and finishes the current activity. Any
 * other status shows the header message as a long toast.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.profile.GetProfileResponse
import com.lanlalia.lanlalia.activities.MainLoyaltyActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ProfileFetchObserver(val owner: JoinLoyaltyHolder) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(value: Any) {
        val response = value as GetProfileResponse
        owner.activity.binding.setLoading(false)
        if (response.responseMessage?.header?.status.equals("SUCCESS")) {
            val status =
                response.responseMessage?.responsePayload?.getProfileResponse?.subscriberInfo?.subscriberStatus?.statusName
            // A null status name writes nothing, so any status saved earlier stays.
            status?.let {
                val context: Context = owner.activity
                val preferences =
                    context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                preferences.edit().putString("status", it).apply()
            }

            val enrolledFlag = response.responseMessage?.responsePayload?.getProfileResponse?.enrolledFlag
            // Only an enrolled flag that reads as true is taken as membership and opens the
            // loyalty screen.
            if (enrolledFlag == true) {
                val context: Context = owner.activity
                val preferences =
                    context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                preferences.edit().putBoolean("has_loyalty_account", true).apply()
                context.startActivity(Intent(context, MainLoyaltyActivity::class.java))
                // Finishing removes the join screen from the back stack, so pressing back on the
                // loyalty screen does not return to it.
                owner.activity.finish()
            }
        } else {
            val message = response.responseMessage?.header?.message
            message?.let {
                val activity = owner.activity
                // A null or empty message shows nothing. An earlier toast is cancelled, so the new
                // one replaces it instead of queueing behind it.
                if (it.length > 0) {
                    activity.mToast?.cancel()
                    activity.mToast = Toast.makeText(activity, it, Toast.LENGTH_LONG)
                    activity.mToast!!.show()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        // Errors only clear the loading state.
        owner.activity.binding.setLoading(false)
    }

    override fun onComplete() {
    }
}

/*
 * Finishes the loyalty update started from LoyaltyJoinObserver2. Success and error both clear
 * loading, open MainLoyaltyActivity and finish the join activity, so the user leaves the join
 * screen whatever the outcome.
 */
package app.callbacks

import android.content.Intent

import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.JoinLoyaltyActivity
import com.lanlalia.lanlalia.activities.MainLoyaltyActivity
import customer.UpdateLoyality as UpdateLoyalty

class UpdateLoyaltyObserver(private val controller: JoinLoyaltyHolder, activity: JoinLoyaltyActivity)
    : ResponseObserver<UpdateLoyalty>(activity, false) {

    override fun onNext(updateLoyality: UpdateLoyalty) {
        super.onNext(updateLoyality)
        controller.activity.binding.setLoading(false)
        controller.activity.startActivity(Intent(controller.activity, MainLoyaltyActivity::class.java))
        controller.activity.finish()
    }

    /**
     * super.onError runs first, so whatever the base observer does with the error happens before
     * the screen changes.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        controller.activity.binding.setLoading(false)
        controller.activity.startActivity(Intent(controller.activity, MainLoyaltyActivity::class.java))
        controller.activity.finish()
    }
}

/*
 * Observer of the resend countdown. Each emitted tick makes titleView visible; errors and
 * completion are ignored.
 */
package app.timers

import android.view.View
import com.lanlalia.lanlalia.activities.OTPVerificationActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Ends the 60-second resend cooldown of the code entry screen: shows the resend link again. */
class OtpTimerCallback(private val activity: OTPVerificationActivity) : Observer<Long> {

    /**
     * Adding the subscription to the activity's disposables lets the activity dispose it together
     * with its other work.
     */
    override fun onSubscribe(d: Disposable) {
        activity.mCompositeDisposable.add(d)
    }

    override fun onNext(t: Long) {
        activity.binding.titleView.visibility = View.VISIBLE
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}

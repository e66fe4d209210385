/*
 * When the animation ends, it marks the splash activity ready and then calls openMainActivity.
 * This order means isReady is already true when openMainActivity runs.
 */
package app.listeners2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.lanlalia.lanlalia.activities.SplashScreenActivity

/**
 * Listens to the splash animation: once it has played, the splash screen is ready and opens the
 * main screen (which still waits for the home page data if it has not come yet).
 */
class SplashAnimatorListener(val splashActivity: SplashScreenActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        splashActivity.isReady = true
        splashActivity.openMainActivity()
    }
}

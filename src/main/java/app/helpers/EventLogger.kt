/*
 * Wraps FirebaseAnalytics.getInstance for the given context. Screens are logged as SCREEN_VIEW
 * events with a SCREEN_NAME parameter, and other events by name with optional parameters.
 */
package app.helpers

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The activity's analytics logger: screens and events go to Firebase Analytics.
 */
class EventLogger(context: Context) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logScreen(screenName: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /**
     * A null bundle logs the event without parameters.
     */
    fun logEvent(eventName: String, params: Bundle? = null) {
        firebaseAnalytics.logEvent(eventName, params)
    }
}

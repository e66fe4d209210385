/*
 * Holds one shared nullable FirebaseAnalytics instance; the non-null getter throws until it is
 * assigned.
 */
package app.helpers

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    var analytics: FirebaseAnalytics? = null

    val sFirebaseAnalytics: FirebaseAnalytics get() = analytics!!
}

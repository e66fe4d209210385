/*
 * Supplies the WebEngage analytics instance, fetching it from the SDK singleton each time it is
 * invoked.
 */
package app.callbacks

import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage

object WebEngageAnalyticsProvider : Function0<Analytics> {
    override fun invoke(): Analytics =
        WebEngage.get().analytics()
}

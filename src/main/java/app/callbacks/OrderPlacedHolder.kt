/*
 * Wraps an OrderPlacedActivity, exposed as a field to Java callers.
 */
package app.callbacks

import com.lanlalia.lanlalia.activities.OrderPlacedActivity

class OrderPlacedHolder constructor(@JvmField val activity: OrderPlacedActivity)

/*
 * Carries the orders-and-returns activity to observers that update its views.
 */
package app.callbacks

import com.lanlalia.lanlalia.activities.OrdersAndReturnsActivity

class OrdersAndReturnsHolder(@JvmField val activity: OrdersAndReturnsActivity)

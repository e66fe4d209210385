/*
 * Wraps one Everyday schedule; StoreLocation defaults it to an empty instance.
 */
package app.storelocator

data class WorkingHours(
    val everyday: Everyday = Everyday()
)

/*
 * Holds the MyWishListActivity that wish-list response callbacks update.
 */
package app.callbacks

import com.lanlalia.lanlalia.activities.MyWishListActivity

class WishListContext(@JvmField val activity: MyWishListActivity)

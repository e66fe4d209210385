/*
 * Binds DownloadableProductsHolder to a MyDownloadableProductsActivity, exposed as mContext.
 */
package app.callbacks

import com.lanlalia.lanlalia.activities.MyDownloadableProductsActivity

class DownloadsPresenter(val mContext: MyDownloadableProductsActivity) : DownloadableProductsHolder(mContext)

package app.callbacks

import com.lanlalia.lanlalia.activities.MyDownloadableProductsActivity

/**
 * The downloadable products screen as its rows (DownloadItemBinding's store) and the download's
 * observer reach it; the screen hands its DownloadsPresenter to each row.
 */
open class DownloadableProductsHolder(@JvmField val activity: MyDownloadableProductsActivity)

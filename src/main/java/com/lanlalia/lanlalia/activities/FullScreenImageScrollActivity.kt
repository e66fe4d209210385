/*
 * Shows media items full screen in a ViewPager whose inline PagerAdapter builds a page only when
 * the pager asks for it. An image item becomes a zoomable view loaded through Glide. A video item
 * becomes a YouTube player view that follows the activity's lifecycle and is released when the
 * pager drops its page. A row of thumbnails, one per item in list order, is added under the pager,
 * and each thumbnail jumps the pager to its item's position.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding.GalleryBinding
import app.model.Video
import com.bumptech.glide.Glide
import com.lanlalia.lanlalia.customviews.ZoomImageView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.twobegypt.android.R

/**
 * The product gallery full screen, from the tapped position (extra position; extra imageGalleryData
 * holds the gallery's items, ProductMediaBinding sends it). Images zoom; a video item plays in the
 * YouTube player. The thumbnails below pick the page.
 */
class FullScreenImageScrollActivity : BaseActivity() {

    lateinit var mContentViewBinding: GalleryBinding

    var videoList: ArrayList<Video>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image_scroll)
        title = intent.getStringExtra("productName")
        // A missing extra gives an empty list, so the pager and the thumbnail row stay empty and
        // the later non-null assertions hold.
        videoList = intent.getParcelableArrayListExtra("imageGalleryData") ?: arrayListOf()
        val pager = mContentViewBinding.viewPager
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = videoList!!.size

            // instantiateItem returns the page view itself as the key object, so identity is the
            // match.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = videoList!![position]
                val page: View = if (!item.isVideo) {
                    ZoomImageView(this@FullScreenImageScrollActivity, null).also { loadImage(it, item.largeImage) }
                } else {
                    YouTubePlayerView(this@FullScreenImageScrollActivity).also {
                        lifecycle.addObserver(it)
                        it.addYouTubePlayerListener(FullScreenVideoListener(this@FullScreenImageScrollActivity, position))
                    }
                }
                page.tag = position
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
                // Releasing the player when its page leaves the pager's kept pages frees it; image
                // pages need no cleanup.
                if (item is YouTubePlayerView) item.release()
            }
        }
        for ((position, item) in videoList!!.withIndex()) {
            val thumb = AppCompatImageView(this)
            // Each thumbnail is 160 raw pixels wide (not dp) and fills the row's height.
            thumb.layoutParams = LinearLayoutCompat.LayoutParams(160, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
            loadImage(thumb, item.smallImage)
            thumb.setOnClickListener { pager.currentItem = position }
            mContentViewBinding.container.addView(thumb)
        }
        // Set after the adapter is attached; without the extra the first item (0) shows.
        pager.currentItem = intent.getIntExtra("position", 0)
    }

    private fun loadImage(view: AppCompatImageView, url: String) {
        Glide.with(this).load(url).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(view)
    }
}

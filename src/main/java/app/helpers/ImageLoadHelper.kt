/*
 * Loads an image path into an ImageView with Glide, choosing among four request shapes by whether
 * the path ends in .gif and whether a color string is given. GIF paths load as GifDrawables into a
 * custom ImageViewTarget. Other paths load as static drawables with a listener that stops the
 * shimmer when the view's parent is a ShimmerFrameLayout. A null or blank color falls back to the
 * placeholder resource; otherwise the color becomes a ColorDrawable placeholder. Every request
 * uses the application context and a thumbnail at a tenth of full size.
 */
package app.helpers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.twobegypt.android.R

object ImageLoadHelper {

    @JvmStatic
    fun loadImage(imageView: ImageView, imagePath: String?, color: String?) {

        // The parent is captured once so that both callbacks act on the same container; only the
        // non-GIF branches attach this listener.
        val parent = imageView.parent
        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                if (parent is ShimmerFrameLayout) {
                    parent.hideShimmer()
                }
                // Returning false lets Glide continue its own handling and update the target, as
                // onResourceReady does below.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                if (parent is ShimmerFrameLayout) {
                    parent.hideShimmer()
                }
                return false
            }
        }
        // The check is case-sensitive on the raw string, so image.GIF, or a path with a query
        // string after .gif, takes the static branch.
        if (imagePath != null && imagePath.endsWith(".gif")) {
            // GIF Code
            if (color == null || color.isBlank()) {
                // The application context ties the request to the app's lifecycle rather than to
                // the view's activity.
                Glide.with(imageView.context.applicationContext)
                    .asGif()
                    .load(imagePath)
                    .thumbnail(0.1f)
                    .apply(RequestOptions().placeholder(R.drawable.placeholder))
                    .into(object : ImageViewTarget<GifDrawable?>(imageView) {
                        override fun setResource(resource: GifDrawable?) {
                            imageView.setImageDrawable(resource)
                        }
                    })
            } else {
                // Color.parseColor turns "#FF0000" into an opaque red placeholder and "#80FF0000"
                // into a half-transparent one; an unparseable string throws before any request
                // starts.
                Glide.with(imageView.context.applicationContext)
                    .asGif()
                    .load(imagePath)
                    .thumbnail(0.1f)
                    .apply(
                        RequestOptions().placeholder(
                            ColorDrawable(
                                Color.parseColor(
                                    color
                                )
                            )
                        )
                    )
                    .into(object : ImageViewTarget<GifDrawable?>(imageView) {
                        override fun setResource(resource: GifDrawable?) {
                            imageView.setImageDrawable(resource)
                        }
                    })
            }
        } else {
            if (color == null || color.isBlank()) {
                // DISABLE_ANIMATION makes a GIF that reaches this branch, such as one ending in
                // .GIF, show as a still frame.
                Glide.with(imageView.context.applicationContext)
                    .load(imagePath ?: "")
                    .thumbnail(0.1f)
                    .listener(requestListener)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .set(GifOptions.DISABLE_ANIMATION, true)
                    )
                    .into(imageView)
            } else {
                // Same request as above, except that the placeholder is the parsed color instead
                // of the drawable resource.
                Glide.with(imageView.context.applicationContext)
                    .load(imagePath ?: "")
                    .thumbnail(0.1f)
                    .listener(requestListener)
                    .apply(
                        RequestOptions()
                            .placeholder(ColorDrawable(Color.parseColor(color)))
                            .set(GifOptions.DISABLE_ANIMATION, true)
                    )
                    .into(imageView)
            }
        }
    }
}

/*
 * Maps custom layout attributes to plain view calls for the generated data-binding code. All image
 * attributes go through ImageLoadHelper.loadImage. The size attributes go through setHeight and
 * setWidth, which rewrite the view's existing layout params. The rest set a colour, padding,
 * animation progress or web content directly. Each adapter is a @JvmStatic function of a Kotlin
 * object, so the binding code can call it as a static method.
 */
package app.helpers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

/**
 * The app's binding adapters: the generated bindings call these for the custom attributes of the
 * layouts (image urls, sizes computed from the screen, the wish-list heart).
 */
object BindingAdapters {

    /** Loads the image at url, with the dominant color (if any) as placeholder. */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "dominantColor"], requireAll = false)
    fun loadImage(imageView: ImageView, url: String?, dominantColor: String?) {
        // With requireAll = false the binding calls this even when only one of the two attributes
        // is set, and the missing one arrives as null.
        ImageLoadHelper.loadImage(imageView, url, dominantColor)
    }

    /** Loads the image at url, with the default placeholder. */
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(imageView: ImageView, url: String?) {
        ImageLoadHelper.loadImage(imageView, url, null)
    }

    /**
     * Does the same loading as loadImage under a second attribute name, so layouts using
     * imageWithColor also get the dominant-colour placeholder.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageWithColor", "dominantColor"], requireAll = false)
    fun loadImageWithColor(imageView: ImageView, url: String?, dominantColor: String?) {
        ImageLoadHelper.loadImage(imageView, url, dominantColor)
    }

    @JvmStatic
    @BindingAdapter("image")
    fun setImage(imageView: ImageView, drawable: Drawable?) {
        // A null drawable clears the image.
        imageView.setImageDrawable(drawable)
    }

    /** Shows the drawable resource; 0 clears the image. */
    @JvmStatic
    @BindingAdapter("imageResource")
    fun setImageResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }

    /** Sets the view's height in pixels. */
    @JvmStatic
    @BindingAdapter("height")
    fun setHeight(view: View, height: Int) {
        // Reads the current params and assigns them back, because assigning through the setter
        // makes the view request a new layout. The view must already have layout params, as views
        // inflated inside a parent do.
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    /**
     * Makes the same pixel height reachable under the layout_height attribute, so a binding
     * expression there behaves like height.
     */
    @JvmStatic
    @BindingAdapter("layout_height")
    fun setLayoutHeight(view: View, height: Int) {
        setHeight(view, height)
    }

    /** Sets the view's width in pixels. */
    @JvmStatic
    @BindingAdapter("width")
    fun setWidth(view: View, width: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    /**
     * Makes the same pixel width reachable under layout_width, so it behaves like the width
     * attribute.
     */
    @JvmStatic
    @BindingAdapter("layout_width")
    fun setLayoutWidth(view: View, width: Int) {
        setWidth(view, width)
    }

    /** Paints the view with a color given as text ("#RRGGBB"); no color leaves it as it is. */
    @JvmStatic
    @BindingAdapter("backgroundColor")
    fun setBackgroundColor(view: View, color: String?) {
        // Blank or null text is skipped before Color.parseColor sees it. A malformed string such
        // as "#12" still makes parseColor throw IllegalArgumentException.
        if (!color.isNullOrBlank()) {
            view.setBackgroundColor(Color.parseColor(color))
        }
    }

    @JvmStatic
    @BindingAdapter("cardViewHeight")
    fun setCardViewHeight(cardView: CardView, height: Int) {
        // A CardView is a View, so this only reuses setHeight.
        setHeight(cardView, height)
    }

    /** Shows the wish-list heart filled (end of its animation) or empty (start). */
    @JvmStatic
    @BindingAdapter("isInWishList")
    fun loadIcon(animationView: LottieAnimationView, isInWishList: Boolean) {
        // Lottie progress runs from 0 to 1, so the heart jumps straight to its last or first frame
        // without playing the animation.
        animationView.progress = if (isInWishList) 1f else 0f
    }

    /** Sets an image's width in pixels. */
    @JvmStatic
    @BindingAdapter("imageWidth")
    fun setImageWidth(imageView: ImageView, width: Int) {
        setWidth(imageView, width)
    }

    /** Sets the view's bottom padding in pixels. */
    @JvmStatic
    @BindingAdapter("bottomPadding")
    fun setBottomPadding(view: View, padding: Int) {
        // Only the bottom changes, because the left, top and right values are read back and passed
        // unchanged.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
    }

    /** Colours an order's state label: complete green, canceled or closed red, any other orange. */
    @JvmStatic
    @BindingAdapter("orderState")
    fun setOrderState(textView: android.widget.TextView, state: String?) {
        // The match is exact and case-sensitive, so "Complete", null or any unknown state falls to
        // the else branch and shows the pending colour.
        val color = when (state) {
            "complete" -> com.twobegypt.android.R.color.order_state_complete
            "canceled", "closed" -> com.twobegypt.android.R.color.order_state_canceled
            else -> com.twobegypt.android.R.color.order_state_pending
        }
        // The when yields a colour resource id, and ContextCompat.getColor turns it into the
        // colour value that setTextColor needs.
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.context, color))
    }

    /** Shows a page's HTML content in the web view; no content leaves the page blank. */
    @JvmStatic
    @BindingAdapter("webContent")
    fun loadContent(webView: WebView, content: String?) {
        // A null base URL makes the page load as about:blank, so relative links in the HTML do not
        // resolve against the site.
        webView.loadDataWithBaseURL(null, content ?: "", "text/html", "UTF-8", null)
    }
}

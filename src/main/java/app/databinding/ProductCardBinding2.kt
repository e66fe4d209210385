/*
 * Binds a Product and three ProductLabel images onto a product card layout, and turns taps on four
 * of its views into ProductActionHandler calls. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose mask matches. The product is also registered as an
 * observable, so onFieldChange can mark either a whole-object change or a change of field 27
 * alone. Click callbacks are attached on full rebinds (bit 0x80), and they read sellerInfo,
 * productInfo and price only at tap time.
 */
package app.databinding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import app.callbacks.ProductActionHandler
import app.helpers.BindingAdapters
import app.helpers.DeviceUtils
import app.helpers.UiUtils
import app.model.Product
import app.model.ProductLabel
import androidx.databinding.DataBindingComponent
import com.facebook.shimmer.ShimmerFrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.lanlalia.lanlalia.customviews.ZoomImageView
import com.twobegypt.android.R
import androidx.core.content.ContextCompat
import com.twobegypt.android.generated.callback.OnClickListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Passes 1 as the count of observable fields, matching the single registration slot 0 used for
 * productInfo. The other arguments pick typed views out of the bindings array: slots 18 to 21 come
 * from sViewsWithIds and the rest from tagged views.
 */
class ProductCardBinding2 private constructor(_bindingComponent: DataBindingComponent?, _root: View, bindings: Array<Any?>) : ProductCardBinding(_bindingComponent, _root, 1, 
        bindings[16] as AppCompatTextView?,
         bindings[13] as ImageView?,
         bindings[0] as RelativeLayout?,
         bindings[14] as ShimmerFrameLayout?,
         bindings[21] as AppCompatTextView?,
         bindings[20] as LinearLayoutCompat?,
         bindings[15] as AppCompatTextView?,
         bindings[11] as TextView?,
         bindings[18] as ShimmerFrameLayout?,
         bindings[5] as AppCompatTextView?,
         bindings[10] as TextView?,
         bindings[9] as TextView?,
         bindings[8] as TextView?,
         bindings[7] as TextView?,
         bindings[6] as AppCompatTextView?,
         bindings[12] as TextView?,
         bindings[19] as LinearLayoutCompat?,
         bindings[1] as ImageView?,
         bindings[2] as ImageView?,
         bindings[17] as LottieAnimationView?), OnClickListener.Listener {
    /**
     * Bit set of pending changes: 0x1 productInfo, 0x2 badgeImage, 0x4 price, 0x8 primaryImage,
     * 0x10 sellerInfo, 0x20 secondaryImage, 0x40 the product's field 27, 0x80 full rebind. It
     * starts at -1, with every bit set, so hasPendingBindings reports true until init's
     * invalidateAll narrows it to 0x80.
     */
    var mDirtyFlags: Long = -1

    /**
     * Views at slots 3 and 4 have no field in the parent binding, so they are kept here;
     * mboundView3 shows the thumbnail and a tap on mboundView4 starts the camera flow.
     */
    val mboundView3: ZoomImageView
    val mboundView4: CardView
    /**
     * Each listener routes back into _internalCallbackOnClick with its position: 1 container, 2
     * mboundView3, 3 mboundView4, 4 animationView.
     */
    val mCallback14: View.OnClickListener
    val mCallback12: View.OnClickListener
    val mCallback13: View.OnClickListener
    val mCallback11: View.OnClickListener

    /**
     * Public entry point: mapBindings walks the root and fills a 22-slot array with the tagged
     * views and the views listed in sViewsWithIds.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View)
        : this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 22, null, sViewsWithIds)) {
    }

    init {
        // Clearing each bound view's tag removes the layout's binding marker once the view has
        // been collected into the array.
        this.titleText.setTag(null)
        this.thumbnail.setTag(null)
        this.container.setTag(null)
        this.mboundView3 = bindings[3] as ZoomImageView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as CardView
        this.mboundView4.setTag(null)
        this.shimmerLayout.setTag(null)
        this.subtitleText.setTag(null)
        this.originalPriceText.setTag(null)
        this.discountText.setTag(null)
        this.ratingText.setTag(null)
        this.reviewCountText.setTag(null)
        this.brandText.setTag(null)
        this.sizeText.setTag(null)
        this.stockText.setTag(null)
        this.deliveryText.setTag(null)
        this.favoriteIcon.setTag(null)
        this.cartIcon.setTag(null)
        this.animationView.setTag(null)
        // Storing this binding on the root under R.id.dataBinding lets the binding be found again
        // from the view.
        _root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback13 = OnClickListener(this, 3)
        mCallback14 = OnClickListener(this, 4)
        mCallback11 = OnClickListener(this, 1)
        mCallback12 = OnClickListener(this, 2)
        // Called last so the first pass finds every view and callback in place; the 0x80 bit it
        // sets is the one that attaches the listeners.
        invalidateAll()
    }

    /**
     * Replaces the pending bits with 0x80 rather than adding to them; every mask in
     * executeBindings contains 0x80, so the next pass rewrites all views and listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, including the -1 start value and bits set by setters during a
     * pass that has already taken its snapshot.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Registers the product in observable slot 0 so its property changes reach onFieldChange. Bit
     * 0x1 then rebinds every product-driven text, visibility, thumbnail and the wishlist icon, but
     * not the three label images.
     */
    override fun setProductInfo(ProductInfo: Product?) {
        updateRegistration(0, ProductInfo)
        this.productInfo = ProductInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }
    /**
     * Bit 0x20 is checked only by the favoriteIcon image load, so a new secondary label reloads
     * just that image.
     */
    override fun setSecondaryImage(SecondaryImage: ProductLabel?) {
        this.secondaryImage = SecondaryImage
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(66)
        super.requestRebind()
    }
    /**
     * Bit 0x8 drives only the cartIcon image load.
     */
    override fun setPrimaryImage(PrimaryImage: ProductLabel?) {
        this.primaryImage = PrimaryImage
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(67)
        super.requestRebind()
    }

    /**
     * Bit 0x4 is in none of executeBindings' masks, so a new price updates no view; it is read
     * only when animationView is tapped, at click position 4.
     */
    override fun setPrice(Price: Int?) {
        this.price = Price
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    /**
     * Bit 0x10 is not checked in executeBindings; the handler stored in sellerInfo is read at tap
     * time by each click position.
     */
    override fun setSellerInfo(Handler: ProductActionHandler?) {
        this.sellerInfo = Handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }


    /**
     * Bit 0x2 reloads only the thumbnail view, using the badge label's image.
     */
    override fun setBadgeImage(BadgeImage: ProductLabel?) {
        this.badgeImage = BadgeImage
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * Returns true only for slot 0 (the product) with field id 0 or 27. Field id 0 reports a
     * change of the whole object and sets 0x1, which rebinds all product views. Field 27 sets
     * 0x40, which passes only the 0xc1 mask, so just isInWishList is re-read and the wishlist icon
     * reloaded. Any other field id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        `object` as Product?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
        } else {
            if (fieldId != 27) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
        }
        return true
    }


    /**
     * Copies and clears mDirtyFlags inside the lock, so setters called during the pass set fresh
     * bits for a later pass instead of being lost. Example: after setProductInfo the snapshot is
     * 0x1, and both 0x1 and 0xc1 and 0x1 and 0x81 are non-zero, so all product fields are read and
     * written. The 0x82, 0x88, 0xa0 and 0x80 tests fail, so the label images and listeners stay as
     * they are.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Setter fields are read once into locals, so the whole pass works from one consistent set
        // of values.
        val ProductInfo = productInfo
        val BadgeImage = badgeImage
        val PrimaryImage = primaryImage
        val SecondaryImage = secondaryImage
        // The defaults are what a null product yields in the branch below: booleans false and
        // strings null. That makes the price, special-price, new-item and discount views GONE,
        // while titleText and stockText stay VISIBLE.
        var productInfoIsAvailable: Boolean = false
        var productInfoHasSpecialPrice: Boolean = false
        var maxPriceVisibility = 0
        var minPriceVisibility = 0
        var formattedPriceVisibility = 0
        var ratingVisibility = 0
        var discountLabel: String? = null
        var productInfoRating: String? = null
        var productInfoGroupedPrice: String? = null
        var finalPriceVisibility = 0
        var availabilityVisibility = 0
        var productInfoFinalPrice: String? = null
        var productInfoThumbNail: String? = null
        var productInfoFormattedPrice: String? = null
        var productInfoFormattedMaxPrice: String? = null
        var newVisibility = 0
        var groupedPriceVisibility = 0
        var productInfoDominantColor: String? = null
        var productInfoAvailability: String? = null
        var productInfoFormattedMinPrice: String? = null
        var productInfoName: String? = null
        var productInfoIsInWishList: Boolean = false
        var BadgeImageImage: String? = null
        var PrimaryImageImage: String? = null
        var SecondaryImageImage: String? = null

        // 0xc1 covers a full product change, field 27 and a full rebind. Only the inner 0x81 test
        // reads the remaining product fields, so a field-27 change on its own touches only
        // isInWishList.
        if ((dirtyFlags and 0xc1L) != 0L) {
            if ((dirtyFlags and 0x81L) != 0L) {
                var productInfoHasMaxPrice: Boolean = false
                var productInfoHasPrice: Boolean = false
                var productInfoIsNew: Boolean = false
                var productInfoHasMinPrice: Boolean = false
                var productInfoHasGroupedPrice: Boolean = false
                var productInfoDiscountPercentage: String? = null
                // A null product skips every read and leaves the defaults above in place.
                if (ProductInfo != null) {
                    productInfoHasMaxPrice = ProductInfo.hasMaxPrice()
                    productInfoGroupedPrice = ProductInfo.groupedPrice
                    productInfoHasPrice = ProductInfo.hasPrice()
                    productInfoIsAvailable = ProductInfo.isAvailable
                    productInfoFinalPrice = ProductInfo.formattedFinalPrice
                    productInfoThumbNail = ProductInfo.thumbNail
                    productInfoFormattedPrice = ProductInfo.formattedPrice
                    productInfoFormattedMaxPrice = ProductInfo.formattedMaxPrice
                    productInfoIsNew = ProductInfo.isNew
                    productInfoRating = ProductInfo.rating
                    productInfoHasMinPrice = ProductInfo.hasMinPrice()
                    productInfoHasGroupedPrice = ProductInfo.hasGroupedPrice()
                    productInfoDiscountPercentage = ProductInfo.discountPercentage
                    productInfoHasSpecialPrice = ProductInfo.hasSpecialPrice()
                    productInfoDominantColor = ProductInfo.dominantColor
                    productInfoAvailability = ProductInfo.availability
                    productInfoFormattedMinPrice = ProductInfo.formattedMinPrice
                    productInfoName = ProductInfo.name
                }
                if ((dirtyFlags and 0x81L) != 0L) {
                    dirtyFlags = if (productInfoHasMaxPrice) {
                        dirtyFlags or 0x200L
                    } else {
                        dirtyFlags or 0x100L
                    }
                }
                if ((dirtyFlags and 0x81L) != 0L) {
                    dirtyFlags = if (productInfoHasPrice) {
                        dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags or 0x4000L
                    }
                }
                if ((dirtyFlags and 0x81L) != 0L) {
                    dirtyFlags = (if (productInfoIsAvailable) {
                        dirtyFlags or 0x800000L or 0x80000000L
                    } else {
                        dirtyFlags or 0x400000L or 0x40000000L
                    })
                }
                if ((dirtyFlags and 0x81L) != 0L) {
                    dirtyFlags = (if (productInfoIsNew) {
                        dirtyFlags or 0x8000000L
                    } else {
                        dirtyFlags or 0x4000000L
                    })
                }
                if ((dirtyFlags and 0x81L) != 0L) {
                    dirtyFlags = if (productInfoHasMinPrice) {
                        dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags or 0x10000L
                    }
                }
                if ((dirtyFlags and 0x81L) != 0L) {
                    dirtyFlags = if (productInfoHasGroupedPrice) {
                        dirtyFlags or 0x800L
                    } else {
                        dirtyFlags or 0x400L
                    }
                }
                if ((dirtyFlags and 0x81L) != 0L) {
                    dirtyFlags = if (productInfoHasSpecialPrice) {
                        dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags or 0x40000L
                    }
                }
                // Each flag maps to VISIBLE or GONE, except availability, which is inverted: the
                // availability text in titleText shows only when the product is not available.
                maxPriceVisibility = if (productInfoHasMaxPrice) View.VISIBLE else View.GONE
                finalPriceVisibility = if (productInfoHasPrice) View.VISIBLE else View.GONE
                availabilityVisibility = if (productInfoIsAvailable) View.GONE else View.VISIBLE
                newVisibility = if (productInfoIsNew) View.VISIBLE else View.GONE
                minPriceVisibility = if (productInfoHasMinPrice) View.VISIBLE else View.GONE
                groupedPriceVisibility = if (productInfoHasGroupedPrice) View.VISIBLE else View.GONE
                // The label is formatted from R.string.x_off with the discount percentage whether
                // or not one applies; discountVisibility below decides if it is shown.
                discountLabel = subtitleText.resources.getString(R.string.x_off, productInfoDiscountPercentage)
                // This reads hasSpecialPrice before the availability override below, so
                // deliveryText follows the special price alone, regardless of availability.
                formattedPriceVisibility = if (productInfoHasSpecialPrice) View.VISIBLE else View.GONE

                // a rating of "0" keeps its space but is not shown
                val productInfoRatingIsZero = productInfoRating == "0"
                if ((dirtyFlags and 0x81L) != 0L) {
                    dirtyFlags = if (productInfoRatingIsZero) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                }
                // Any value other than "0", including null, is VISIBLE.
                ratingVisibility = if (productInfoRatingIsZero) View.INVISIBLE else View.VISIBLE
            }
            // isInWishList is read outside the 0x81 test, so a field-27 change (bit 0x40)
            // refreshes it without re-reading the rest.
            if (ProductInfo != null) {
                // read productInfo.isInWishList
                productInfoIsInWishList = ProductInfo.isInWishList
            }
        }
        // Each label image is read only when its own bit or 0x80 is set. A null label leaves the
        // URL null, and that null is still passed to loadImage below.
        if ((dirtyFlags and 0x82L) != 0L && BadgeImage != null) {
            // read badgeImage.image
            BadgeImageImage = BadgeImage.image
        }
        if ((dirtyFlags and 0x88L) != 0L && PrimaryImage != null) {
            // read primaryImage.image
            PrimaryImageImage = PrimaryImage.image
        }
        if ((dirtyFlags and 0x80L) != 0L) {
            dirtyFlags = dirtyFlags or 0x20000000L
            if ((dirtyFlags and 0x80L) != 0L) {
                dirtyFlags = if (DeviceUtils.isTablet(root.context)) {
                    dirtyFlags or 0x200000L
                } else {
                    dirtyFlags or 0x100000L
                }
            }
        }
        if ((dirtyFlags and 0xa0L) != 0L && SecondaryImage != null) {
            // read secondaryImage.image
            SecondaryImageImage = SecondaryImage.image
        }
        // the discount is only shown for available products with a special price
        var discountVisibility = 0
        // The override runs only when product fields were read, because only then does
        // productInfoIsAvailable hold the product's value. Example: available false with special
        // price true gives GONE; both true gives VISIBLE.
        if ((dirtyFlags and 0x81L) != 0L) {
            if (!productInfoIsAvailable) {
                productInfoHasSpecialPrice = false
            }
            dirtyFlags = if (productInfoHasSpecialPrice) {
                dirtyFlags or 0x2000000L
            } else {
                dirtyFlags or 0x1000000L
            }
            discountVisibility = if (productInfoHasSpecialPrice) View.VISIBLE else View.GONE
        }

        // batch finished
        if ((dirtyFlags and 0x81L) != 0L) {
            // Values go to these views by slot, not by view name: discountText gets the product
            // name, ratingText the formatted max price (reviewCountText shares its visibility),
            // brandText the min price, sizeText the final price, stockText the rating and
            // deliveryText the formatted price.
            TextViewBindingAdapter.setText(titleText, productInfoAvailability)
            titleText.visibility = availabilityVisibility
            // The thumbnail is loaded with the product's dominant color as the second argument.
            BindingAdapters.loadImage(mboundView3, productInfoThumbNail, productInfoDominantColor)
            shimmerLayout.visibility = newVisibility
            TextViewBindingAdapter.setText(subtitleText, discountLabel)
            subtitleText.visibility = discountVisibility
            TextViewBindingAdapter.setText(originalPriceText, productInfoGroupedPrice)
            originalPriceText.visibility = groupedPriceVisibility
            TextViewBindingAdapter.setText(discountText, productInfoName)
            TextViewBindingAdapter.setText(ratingText, productInfoFormattedMaxPrice)
            ratingText.visibility = maxPriceVisibility
            reviewCountText.visibility = maxPriceVisibility
            TextViewBindingAdapter.setText(brandText, productInfoFormattedMinPrice)
            brandText.visibility = minPriceVisibility
            TextViewBindingAdapter.setText(sizeText, productInfoFinalPrice)
            sizeText.visibility = finalPriceVisibility
            TextViewBindingAdapter.setText(stockText, productInfoRating)
            stockText.visibility = ratingVisibility
            TextViewBindingAdapter.setText(deliveryText, productInfoFormattedPrice)
            deliveryText.visibility = formattedPriceVisibility
        }
        if ((dirtyFlags and 0x82L) != 0L) {
            BindingAdapters.loadImage(thumbnail, BadgeImageImage, null)
        }
        if ((dirtyFlags and 0x80L) != 0L) {
            // Listeners are attached only on a full rebind; they do not capture the product or
            // handler, but read the current fields when tapped.
            container.setOnClickListener(mCallback11)
            mboundView3.setOnClickListener(mCallback12)
            // The width is half the screen width minus 40; for example, a screenWidth of 1080
            // gives 500.
            BindingAdapters.setImageWidth(mboundView3, UiUtils.screenWidth / 2 - 40)
            mboundView4.setOnClickListener(mCallback13)
            animationView.setOnClickListener(mCallback14)
            // animationView, which also shows the wishlist icon and handles click position 4, is
            // visible only on tablets.
            animationView.visibility = if (DeviceUtils.isTablet(root.context)) View.VISIBLE else View.GONE
        }
        if ((0xa0L and dirtyFlags) != 0L) {
            BindingAdapters.loadImage(favoriteIcon, SecondaryImageImage, null)
        }
        if ((dirtyFlags and 0x88L) != 0L) {
            BindingAdapters.loadImage(cartIcon, PrimaryImageImage, null)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            // Runs on a full product change, a field-27 change and a full rebind, so the icon
            // follows isInWishList.
            BindingAdapters.loadIcon(animationView, productInfoIsInWishList)
        }
    }


    // Listener Stub Implementations
    override fun _internalCallbackOnClick(pos: Int, v: View) {
        // Dispatches on the position given to each OnClickListener. Positions 1 and 2 make the
        // same onProductClick call, and each branch does nothing while sellerInfo or productInfo
        // is null.
        when (pos) {
            1 -> {
                val Handler = this.sellerInfo
                val ProductInfo = this.productInfo
                if (Handler != null && ProductInfo != null) {
                    Handler.onProductClick(ProductInfo.entityId, ProductInfo.name, ProductInfo.thumbNail, ProductInfo.dominantColor)
                }
            }
            2 -> {
                val Handler = this.sellerInfo
                val ProductInfo = this.productInfo
                if (Handler != null && ProductInfo != null) {
                    Handler.onProductClick(ProductInfo.entityId, ProductInfo.name, ProductInfo.thumbNail, ProductInfo.dominantColor)
                }
            }
            3 -> {
                val Handler = this.sellerInfo
                val ProductInfo = this.productInfo
                if (Handler != null && ProductInfo != null) {
                    // selectedIndex is set before the permission check, so it is stored whether
                    // the camera opens or permissions are requested. Handler.context must be a
                    // CatalogActivity, or the cast throws.
                    val productPosition = ProductInfo.productPosition
                    (Handler.context as CatalogActivity).selectedIndex = productPosition
                    // the camera search needs camera and storage access
                    if (ContextCompat.checkSelfPermission(Handler.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Handler.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Handler.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        (Handler.context as CatalogActivity).openProductCamera()
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Runtime requests exist only from API 23; below that, a missing
                        // permission leaves the tap with no further effect. 1011 is the request
                        // code passed to requestPermissions.
                        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        (Handler.context as CatalogActivity).requestPermissions(PERMISSIONS, 1011)
                    }
                }
            }
            4 -> {
                val Handler = this.sellerInfo
                // price may be null and is passed as it is; isInWishList and wishListItemId are
                // read at tap time, so they reflect the latest field values.
                val ProductPrice = this.price
                val ProductInfo = this.productInfo
                if (Handler != null && ProductInfo != null) {
                    Handler.onWishListClick(v, ProductPrice, ProductInfo.entityId, ProductInfo.isInWishList, ProductInfo.wishListItemId)
                }
            }
        }
    }
    companion object {

        /**
         * Lists views that carry ids but no binding expressions, assigning them array slots 18 to
         * 21; these match the casts at those indices in the primary constructor.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.product_image, 18)
            sViewsWithIds.put(R.id.tag_layout, 19)
            sViewsWithIds.put(R.id.price_ll, 20)
            sViewsWithIds.put(R.id.no_product_rating, 21)
        }
    }
}

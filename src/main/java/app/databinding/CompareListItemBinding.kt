/*
 * Binds one compare-list product row. It copies a Product's prices, name, image, rating and
 * wishlist state into the row's views, and it sends four click targets back to a
 * ProductActionHandler. The setters and observed product changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock, and it
 * refreshes only the views those bits cover. The handler and quantity never reach any view:
 * onClick reads them, with the current product, at the moment of the click, so a click before
 * setBrand and setProduct have both been called does nothing.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.customviews.ZoomImageView
import com.twobegypt.android.R
import app.callbacks.ProductActionHandler
import app.listeners2.DialogDismissListener
import app.helpers.BindingAdapters
import app.helpers.DeviceUtils
import app.helpers.DialogHelper
import listeners.ClickHandler
import app.model.Product
import app.ui.fragments.DialogClickListener

/**
 * The private constructor receives the array that mapBindings filled. The fixed indices pick out
 * the views passed to the superclass and the three kept below, so any change to the layout's view
 * order must be matched in these casts.
 */
class CompareListItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ShimmerDetailBinding(
    bindingComponent, root, 1,
    bindings[14] as LinearLayoutCompat,
    bindings[0] as RelativeLayout,
    bindings[8] as TextView,
    bindings[13] as ShimmerFrameLayout,
    bindings[10] as AppCompatTextView,
    bindings[7] as TextView,
    bindings[6] as TextView,
    bindings[5] as TextView,
    bindings[3] as TextView,
    bindings[11] as AppCompatTextView,
    bindings[4] as TextView,
    bindings[15] as LinearLayoutCompat,
    bindings[9] as LottieAnimationView
), ClickHandler.BaseInterface {

    // dirty flag
    @JvmField
    var mDirtyFlags = -1L

    // views
    @JvmField
    val mboundView1: ZoomImageView
    /**
     * Button from slot 12. Its text is view_product or add_to_cart depending on requiredOptions,
     * and its click goes to the add-to-cart handler.
     */
    @JvmField
    val mboundView12: AppCompatButton
    /**
     * Image from slot 2. Its click opens the removal confirmation dialog.
     */
    @JvmField
    val mboundView2: AppCompatImageView

    // listeners
    @JvmField
    val mWishlistListener: View.OnClickListener
    /**
     * Attached to rootLayout, so a tap anywhere on the row that no child consumes reaches
     * onProductClick.
     */
    @JvmField
    val mCompareListener: View.OnClickListener
    /**
     * Attached to mboundView12 and dispatched as source id 4.
     */
    @JvmField
    val mAddToCartListener: View.OnClickListener
    /**
     * Attached to mboundView2 and dispatched as source id 2.
     */
    @JvmField
    val mRemoveListener: View.OnClickListener

    /**
     * mapBindings walks root and fills 16 slots. Tagged views land at their own indices, and the
     * three ids in sViewsWithIds land at slots 13 to 15.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds))

    init {
        mboundView1 = bindings[1] as ZoomImageView
        // Each view's binding tag is cleared once the view has been captured, so the tag is no
        // longer needed for lookup.
        mboundView1.setTag(null)
        mboundView12 = bindings[12] as AppCompatButton
        mboundView12.setTag(null)
        mboundView2 = bindings[2] as AppCompatImageView
        mboundView2.setTag(null)
        rootLayout.setTag(null)
        titleView.setTag(null)
        priceView.setTag(null)
        oldPriceView.setTag(null)
        detailView.setTag(null)
        stockView.setTag(null)
        skuView.setTag(null)
        ratingView.setTag(null)
        sellerView.setTag(null)
        loadingAnimation.setTag(null)
        // Associates this binding object with the root view so the binding can later be retrieved
        // from that view.
        setRootTag(root)
        // listeners
        mWishlistListener = ClickHandler(this, 3)
        // Each ClickHandler carries the id that onClick switches on: 1 is the row, 2 is remove, 3
        // is wishlist and 4 is add to cart. They are created once here and attached to views only
        // during the full-refresh pass of executeBindings.
        mCompareListener = ClickHandler(this, 1)
        mAddToCartListener = ClickHandler(this, 4)
        mRemoveListener = ClickHandler(this, 2)
        // Guarantees that the first executeBindings runs the full pass, which sets texts,
        // listeners and tablet visibility together.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x10 is covered by the 0x11, 0x19 and 0x10 tests in
            // executeBindings, so it already includes the product and wishlist refreshes that the
            // other bits would trigger.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Any set bit counts as pending. This includes 0x2 and 0x4 from setQuantity and setBrand, even
     * though executeBindings draws nothing from them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * updateRegistration(0, ...) subscribes to the new product, so its later changes come back
     * through onFieldChange with localFieldId 0. Bit 0x1 then triggers the full product pass.
     */
    override fun setProduct(product: Product?) {
        updateRegistration(0, product)
        mProduct = product
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    /**
     * Only bit 0x4 is set. The handler is read inside onClick at click time, so no view needs
     * redrawing when it changes.
     */
    override fun setBrand(brand: ProductActionHandler?) {
        mBrand = brand
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Bit 0x2 marks the change. The quantity is only used as an argument to onWishListClick when
     * the wishlist view is clicked.
     */
    override fun setQuantity(quantity: Int?) {
        mQuantity = quantity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    /**
     * Only slot 0, the product registered in setProduct, is observed. Any other slot reports no
     * change, so no rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeProduct(obj as Product?, fieldId)
        }
        return false
    }

    /**
     * fieldId 0 means the whole product changed and sets 0x1. Field 27 sets 0x8, which
     * executeBindings handles in its 0x19 block but not its 0x11 block. For example, with 0x8
     * alone, only isInWishList is re-read and only loadIcon runs. Returning true asks for a
     * rebind.
     */
    private fun onChangeProduct(product: Product?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 27) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit meanings: 0x1 product replaced, 0x2 quantity, 0x4 handler, 0x8 product field 27, 0x10
     * full refresh. Higher bits are only set on the local copy during this pass.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear happen under one lock. A setter that runs during this pass therefore
        // leaves its bit for the next rebind instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val product = mProduct
        var productGroupedPrice: String? = null
        var productRating: String? = null
        var productFormattedFinalPrice: String? = null
        var productThumbNail: String? = null
        var productFormattedPrice: String? = null
        var productFormattedMaxPrice: String? = null
        var productDominantColor: String? = null
        var productFormattedMinPrice: String? = null
        var productName: String? = null
        var productRequiredOptionsText: String? = null
        // These locals start at 0, which equals View.VISIBLE. They are only applied under the 0x11
        // test, where they have already been recomputed.
        var productHasMaxPriceViewVISIBLEViewGONE = 0
        var productHasPriceViewVISIBLEViewGONE = 0
        var productHasMinPriceViewVISIBLEViewGONE = 0
        var productHasGroupedPriceViewVISIBLEViewGONE = 0
        var productHasSpecialPriceViewVISIBLEViewGONE = 0
        var productRatingViewINVISIBLEViewVISIBLE = 0
        var productInWishList = false

        // 0x19 covers product replaced, wishlist field, or full refresh. The inner 0x11 test drops
        // the wishlist-only bit, so a wishlist change skips all the price and text work.
        if ((dirtyFlags and 0x19L) != 0L) {
            if ((dirtyFlags and 0x11L) != 0L) {
                var productHasMaxPrice = false
                var productHasPrice = false
                var productHasMinPrice = false
                var productHasGroupedPrice = false
                var productHasSpecialPrice = false
                var productRequiredOptions = false
                var productRatingEqualZero = false

                // With a null product, every string stays null and every flag false. The price
                // views become GONE, the button reads add_to_cart and the rating view stays
                // VISIBLE with no text.
                if (product != null) {
                    // read product.hasMaxPrice
                    productHasMaxPrice = product.hasMaxPrice()
                    // read product.groupedPrice
                    productGroupedPrice = product.groupedPrice
                    // read product.hasPrice
                    productHasPrice = product.hasPrice()
                    // read product.formattedFinalPrice
                    productFormattedFinalPrice = product.formattedFinalPrice
                    // read product.thumbNail
                    productThumbNail = product.thumbNail
                    // read product.formattedPrice
                    productFormattedPrice = product.formattedPrice
                    // read product.formattedMaxPrice
                    productFormattedMaxPrice = product.formattedMaxPrice
                    // read product.rating
                    productRating = product.rating
                    // read product.hasMinPrice
                    productHasMinPrice = product.hasMinPrice()
                    // read product.hasGroupedPrice
                    productHasGroupedPrice = product.hasGroupedPrice()
                    // read product.hasSpecialPrice
                    productHasSpecialPrice = product.hasSpecialPrice()
                    // read product.dominantColor
                    productDominantColor = product.dominantColor
                    // read product.requiredOptions
                    productRequiredOptions = product.requiredOptions
                    // read product.formattedMinPrice
                    productFormattedMinPrice = product.formattedMinPrice
                    // read product.name
                    productName = product.name
                }
                // Each pair of bits records which branch was taken. For example, hasMaxPrice true
                // adds 0x40 and false adds 0x20.
                if ((dirtyFlags and 0x11L) != 0L) {
                    dirtyFlags = dirtyFlags or if (productHasMaxPrice) 0x40L else 0x20L
                }
                if ((dirtyFlags and 0x11L) != 0L) {
                    dirtyFlags = dirtyFlags or if (productHasPrice) 0x400L else 0x200L
                }
                if ((dirtyFlags and 0x11L) != 0L) {
                    dirtyFlags = dirtyFlags or if (productHasMinPrice) 0x4000L else 0x2000L
                }
                if ((dirtyFlags and 0x11L) != 0L) {
                    dirtyFlags = dirtyFlags or if (productHasGroupedPrice) 0x100L else 0x80L
                }
                if ((dirtyFlags and 0x11L) != 0L) {
                    dirtyFlags = dirtyFlags or if (productHasSpecialPrice) 0x10000L else 0x8000L
                }
                if ((dirtyFlags and 0x11L) != 0L) {
                    dirtyFlags = dirtyFlags or if (productRequiredOptions) 0x100000L else 0x80000L
                }

                // read product.hasMaxPrice ? View.VISIBLE : View.GONE
                productHasMaxPriceViewVISIBLEViewGONE = if (productHasMaxPrice) View.VISIBLE else View.GONE
                // read product.hasPrice ? View.VISIBLE : View.GONE
                productHasPriceViewVISIBLEViewGONE = if (productHasPrice) View.VISIBLE else View.GONE
                // read product.hasMinPrice ? View.VISIBLE : View.GONE
                productHasMinPriceViewVISIBLEViewGONE = if (productHasMinPrice) View.VISIBLE else View.GONE
                // read product.hasGroupedPrice ? View.VISIBLE : View.GONE
                productHasGroupedPriceViewVISIBLEViewGONE = if (productHasGroupedPrice) View.VISIBLE else View.GONE
                // read product.hasSpecialPrice ? View.VISIBLE : View.GONE
                productHasSpecialPriceViewVISIBLEViewGONE = if (productHasSpecialPrice) View.VISIBLE else View.GONE
                // read product.requiredOptions ? @string/view_product : @string/add_to_cart
                productRequiredOptionsText = mboundView12.resources
                    .getString(if (productRequiredOptions) R.string.view_product else R.string.add_to_cart)

                // read product.rating.equals("0")
                if (productRating != null) {
                    // Only the exact string "0" matches, so "0.0" leaves the badge visible. A
                    // match uses INVISIBLE, so the badge keeps its space in the layout.
                    productRatingEqualZero = productRating.equals("0")
                }
                if ((dirtyFlags and 0x11L) != 0L) {
                    dirtyFlags = dirtyFlags or if (productRatingEqualZero) 0x1000L else 0x800L
                }

                // read product.rating.equals("0") ? View.INVISIBLE : View.VISIBLE
                productRatingViewINVISIBLEViewVISIBLE = if (productRatingEqualZero) View.INVISIBLE else View.VISIBLE
            }

            // read product.isInWishList()
            if (product != null) {
                // Read in both the full product pass and the wishlist-only pass, so either one
                // refreshes the icon.
                productInWishList = product.isInWishList
            }
        }
        // Evaluated only on a full refresh. The tablet result feeds the wishlist view's visibility
        // set further down.
        if ((dirtyFlags and 0x10L) != 0L) {
            dirtyFlags = dirtyFlags or 0x400000L
            if ((dirtyFlags and 0x10L) != 0L) {
                dirtyFlags = dirtyFlags or if (DeviceUtils.isTablet(root.context)) 0x40000L else 0x20000L
            }
        }
        // The texts are bound in this mapping: groupedPrice to titleView, name to priceView,
        // formattedMaxPrice to oldPriceView, formattedMinPrice to stockView, formattedFinalPrice
        // to skuView and formattedPrice to sellerView. Each view is shown or hidden by its
        // matching has* flag.
        if ((dirtyFlags and 0x11L) != 0L) {
            BindingAdapters.loadImage(mboundView1, productThumbNail, productDominantColor)
            TextViewBindingAdapter.setText(mboundView12, productRequiredOptionsText)
            TextViewBindingAdapter.setText(titleView, productGroupedPrice)
            titleView.visibility = productHasGroupedPriceViewVISIBLEViewGONE
            TextViewBindingAdapter.setText(priceView, productName)
            TextViewBindingAdapter.setText(oldPriceView, productFormattedMaxPrice)
            oldPriceView.visibility = productHasMaxPriceViewVISIBLEViewGONE
            // detailView gets no text here. Its visibility follows hasMaxPrice, the same as
            // oldPriceView.
            detailView.visibility = productHasMaxPriceViewVISIBLEViewGONE
            TextViewBindingAdapter.setText(stockView, productFormattedMinPrice)
            stockView.visibility = productHasMinPriceViewVISIBLEViewGONE
            TextViewBindingAdapter.setText(skuView, productFormattedFinalPrice)
            skuView.visibility = productHasPriceViewVISIBLEViewGONE
            TextViewBindingAdapter.setText(ratingView, productRating)
            ratingView.visibility = productRatingViewINVISIBLEViewVISIBLE

            // background color of the rating badge by star range
            val textView: TextView = ratingView
            // The rating is colored by half-open range. For example, "1.5" gives
            // single_star_color, "3.5" gives three_star_color and "5" gives five_star_color. A
            // value above 5 leaves the background unchanged, and a null or blank rating skips
            // coloring entirely.
            val ratingValue = productRating
            if (ratingValue != null && !ratingValue.isBlank()) {
                if (ratingValue.toDouble() < 2.0) {
                    textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.single_star_color))
                } else if (ratingValue.toDouble() < 3.0) {
                    textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.two_star_color))
                } else if (ratingValue.toDouble() < 4.0) {
                    textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.three_star_color))
                } else if (ratingValue.toDouble() < 5.0) {
                    textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.four_star_color))
                } else if (ratingValue.toDouble() == 5.0) {
                    textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.five_star_color))
                }
            }

            TextViewBindingAdapter.setText(sellerView, productFormattedPrice)
            // The regular formatted price appears only when the product has a special price.
            sellerView.visibility = productHasSpecialPriceViewVISIBLEViewGONE
        }
        // Listeners are attached only on a full refresh because these listener objects never
        // change after init. The wishlist view is shown only when DeviceUtils reports a tablet.
        if ((dirtyFlags and 0x10L) != 0L) {
            mboundView12.setOnClickListener(mAddToCartListener)
            mboundView2.setOnClickListener(mRemoveListener)
            rootLayout.setOnClickListener(mCompareListener)
            loadingAnimation.setOnClickListener(mWishlistListener)
            loadingAnimation.visibility = if (DeviceUtils.isTablet(root.context)) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // Runs on the full pass and on the wishlist-only pass. With a null product, loadIcon
            // receives false.
            BindingAdapters.loadIcon(loadingAnimation, productInWishList)
        }
    }

    /**
     * sourceId comes from the ClickHandler that received the tap. Each branch requires both a
     * handler and a product, and unknown ids are ignored.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View) {
        if (sourceId == 1) {
            val brand = mBrand
            val product = mProduct
            if (brand != null && product != null) {
                brand.onProductClick(product.entityId, product.name, product.thumbNail, product.dominantColor)
            }
        } else if (sourceId == 3) {
            val brand = mBrand
            val quantity = mQuantity
            val product = mProduct
            if (brand != null && product != null) {
                val entityId = product.entityId
                val isInWishList = product.isInWishList
                val wishListItemId = product.wishListItemId
                // quantity may still be null if setQuantity was never called, and it is passed on
                // as is.
                brand.onWishListClick(callbackArg_0, quantity, entityId, isInWishList, wishListItemId)
            }
        } else if (sourceId == 4) {
            val brand = mBrand
            val product = mProduct
            if (brand != null && product != null) {
                brand.addToCart(
                    product.requiredOptions, product.entityId, product.name,
                    product.thumbNail, product.dominantColor
                )
            }
        } else if (sourceId == 2) {
            val brand = mBrand
            val product = mProduct
            if (brand != null && product != null) {
                val entityId = product.entityId
                // Asks for confirmation before removal and passes the handler and entityId to
                // DialogClickListener. The handler's context must be a BaseActivity for this cast
                // to succeed.
                DialogHelper.showDialog(
                    brand.context as BaseActivity,
                    brand.context.getString(R.string.remove_item),
                    brand.context.getString(R.string.remove_compare_list_item_msg),
                    false,
                    brand.context.getString(R.string.yes_remove_it),
                    DialogClickListener(brand, entityId),
                    brand.context.getString(R.string.cancel),
                    DialogDismissListener.DISMISS_10
                )
            }
        }
    }

    /**
     * sViewsWithIds maps three view ids to slots 13 to 15 so mapBindings can place those views in
     * the bindings array.
     */
    companion object {
        // Views with IDs
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.product_image, 13)
            sViewsWithIds.put(R.id.price_ll, 14)
            sViewsWithIds.put(R.id.reviews_layout, 15)
        }
    }
}

/*
 * Binds a product review form: product image and name, nickname, summary and comment fields, a
 * rating list, a loading bar and two click targets. Four setters each store a value, mark a dirty
 * bit and request a rebind. executeBindings then snapshots and clears the bits and refreshes only
 * the views those bits govern. Edits flow back through three inverse listeners that write straight
 * into the bound ProductDetails. The submit click checks every rating and the form, switches to
 * loading, and sends the review through an Rx request whose result goes to ReviewSaveCallback.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import app.adapter.ReviewRatingAdapter
import app.callbacks.ReviewSaveCallback
import app.callbacks.ViewModelHolder
import app.dialog.click.ApiServiceFactory
import app.helpers.BindingAdapters
import app.helpers.DeviceUtils
import app.helpers.UiUtils
import app.model.ProductDetails
import listeners.ClickHandler
import org.json.JSONException
import org.json.JSONObject
import app.models.ApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.utils.ToastUtils

/**
 * mapBindings fills 16 slots. Slots 0 to 9 are tagged views captured here and in the base class.
 * Slots 10 to 15 come from viewIdMap and are handed to the base class as the header card, the
 * rating list, the three input layouts and the keyboard spacer view.
 */
class ProductReviewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : ProductFormBinding(
    bindingComponent,
    root,
    0,
    views[14] as TextInputLayout?,
    views[0] as RelativeLayout?,
    views[15] as View?,
    views[12] as TextInputLayout?,
    views[11] as RecyclerView?,
    views[10] as CardView?,
    views[13] as TextInputLayout?
), ClickHandler.BaseInterface {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap)
    )

    val productImageButton: AppCompatImageView
    val scrollView: NestedScrollView
    val productImageView: AppCompatImageView
    val productNameView: AppCompatTextView
    val nicknameInput: TextInputEditText
    val summaryInput: TextInputEditText
    val commentInput: TextInputEditText
    val submitButton: AppCompatButton
    val loadingBar: ProgressBar

    val submitClickListener: View.OnClickListener
    val imageClickListener: View.OnClickListener

    // The three listeners below write the edited texts back into the bound product
    var nicknameListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val nicknameValue: String? = TextViewBindingAdapter.getTextString(nicknameInput)
            val model: ProductDetails? = this@ProductReviewBindingImpl.mProduct
            model?.nickName = nicknameValue
        }
    }

    var summaryListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val summaryValue: String? = TextViewBindingAdapter.getTextString(summaryInput)
            val model: ProductDetails? = this@ProductReviewBindingImpl.mProduct
            model?.summary = summaryValue
        }
    }

    var commentListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val commentValue: String? = TextViewBindingAdapter.getTextString(commentInput)
            val model: ProductDetails? = this@ProductReviewBindingImpl.mProduct
            model?.comment = commentValue
        }
    }

    /**
     * Bits are 0x1 loading, 0x2 product id, 0x4 product, 0x8 listener and 0x10 full refresh. Only
     * 0x1, 0x4 and 0x10 drive views; the id and the listener are read only at click time.
     */
    var mDirtyFlags: Long = -1L

    init {
        contentLayout.tag = null
        productImageButton = views[0x1] as AppCompatImageView
        productImageButton.tag = null
        scrollView = views[0x2] as NestedScrollView
        scrollView.tag = null
        productImageView = views[0x3] as AppCompatImageView
        productImageView.tag = null
        productNameView = views[0x4] as AppCompatTextView
        productNameView.tag = null
        nicknameInput = views[0x5] as TextInputEditText
        nicknameInput.tag = null
        summaryInput = views[0x6] as TextInputEditText
        summaryInput.tag = null
        commentInput = views[0x7] as TextInputEditText
        commentInput.tag = null
        submitButton = views[0x8] as AppCompatButton
        submitButton.tag = null
        loadingBar = views[0x9] as ProgressBar
        loadingBar.tag = null
        root.setTag(R.id.dataBinding, this)
        // Ids 2 and 1 select the submit and image branches in onClick.
        submitClickListener = ClickHandler(this, 2)
        imageClickListener = ClickHandler(this, 1)
        invalidateAll()
    }

    /**
     * Each setter assigns its field before flagging, so the next pass sees the new value. Flags
     * change under the same lock executeBindings uses.
     */
    override fun setProductId(productId: String?) {
        mProductId = productId
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    override fun setProduct(product: ProductDetails?) {
        mProduct = product
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setListener(listener: ViewModelHolder?) {
        mListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun setLoading(loading: Boolean?) {
        mLoading = loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    /**
     * Snapshot and reset happen under one lock, so bits set during the pass wait for the next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val loadingValue: Boolean? = mLoading
        val product: ProductDetails? = mProduct
        var contentVisibility = 0
        var loadingVisibility = 0

        // Mask 0x11 is the loading bit or a full refresh. safeUnbox turns a null loading value
        // into false, so the bar starts GONE. Example: setLoading(true) alone gives flags 0x1, so
        // only loadingBar becomes VISIBLE and the form is untouched.
        val loadingDirty: Boolean = (dirtyFlags and 0x11L) != 0L
        if (loadingDirty) {
            val isLoading: Boolean = ViewDataBinding.safeUnbox(loadingValue)
            dirtyFlags = dirtyFlags or if (isLoading) 0x40L else 0x20L
            loadingVisibility = if (isLoading) View.VISIBLE else View.GONE
        }

        var commentValue: String? = null
        var productName: String? = null
        var productImage: String? = null
        var nicknameValue: String? = null
        var summaryValue: String? = null

        // Mask 0x14 is the product bit or a full refresh. With a null product, every text and the
        // image are bound as null; otherwise all five values are copied from the product.
        val contentBranch: Boolean = (dirtyFlags and 0x14L) != 0L
        if (contentBranch) {
            if (product != null) {
                commentValue = product.comment
                productName = product.productName
                productImage = product.productImage
                nicknameValue = product.nickName
                summaryValue = product.summary
            }
            // The form stays hidden until a product is bound
            val productMissing: Boolean = product == null
            dirtyFlags = dirtyFlags or if (productMissing) 0x100L else 0x80L
            contentVisibility = if (productMissing) View.GONE else View.VISIBLE
        }

        // Listeners, text watchers and the screen-height layout are attached only on a full
        // refresh, which init triggers once. Later setter calls never reattach them.
        if ((dirtyFlags and 0x10L) != 0L) {
            BindingAdapters.setHeight(contentLayout, UiUtils.screenHeight)
            productImageButton.setOnClickListener(imageClickListener)
            TextViewBindingAdapter.setTextWatcher(nicknameInput, null, null, null, nicknameListener)
            TextViewBindingAdapter.setTextWatcher(summaryInput, null, null, null, summaryListener)
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, commentListener)
            submitButton.setOnClickListener(submitClickListener)
        }

        if ((dirtyFlags and 0x14L) != 0L) {
            scrollView.visibility = contentVisibility
            BindingAdapters.loadImage(productImageView, productImage, null)
            TextViewBindingAdapter.setText(productNameView, productName)
            TextViewBindingAdapter.setText(nicknameInput, nicknameValue)
            TextViewBindingAdapter.setText(summaryInput, summaryValue)
            TextViewBindingAdapter.setText(commentInput, commentValue)
        }

        if ((dirtyFlags and 0x11L) != 0L) {
            loadingBar.visibility = loadingVisibility
        }
    }

    /**
     * Reports pending work while any bit remains set, even the id or listener bit alone.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Case 1 hides the keyboard and dismisses the fragment; case 2 validates and submits. With no
     * listener bound, both do nothing.
     */
    override fun onClick(sourceViewId: Int, callbackArg0: View?) {
        var validRating = true
        var ratingIndex: Int
        var ratingLimit: Int
        when (sourceViewId) {
            1 -> {
                val listener: ViewModelHolder? = mListener
                if (listener != null) {
                    UiUtils.hideKeyboard(listener.mFragmentContext.mContentViewBinding.nicknameTil)
                    listener.mFragmentContext.dismiss()
                }
            }

            2 -> {
                val productId: String? = mProductId
                val listener: ViewModelHolder? = mListener
                val modelReference: ProductDetails? = mProduct
                if (listener != null) {
                    // Once a listener is bound, both the product and the product id must be set,
                    // or the !! throws before any check runs.
                    val createReviewData: ProductDetails = modelReference!!
                    val productIdValue: String = productId!!
                    var adapter = listener.mFragmentContext.mContentViewBinding.ratingDataRv.adapter as ReviewRatingAdapter
                    ratingIndex = 0
                    ratingLimit = adapter.items.size
                    // Every rating category must have a value before the review is sent
                    while (ratingIndex < ratingLimit) {
                        val ratingItem = adapter.items[ratingIndex]
                        // The scan stops at the first item whose ratingValue is 0.0. For example,
                        // values 4, 0, 3 stop at index 1, show one toast and skip the request. The
                        // toast appears only if the message string is non-empty, and the
                        // activity's previous toast is cancelled first so messages do not queue.
                        // The adapter's context must be a BaseActivity for that cast.
                        if (ratingItem.ratingValue == 0.0F) {
                            val context: Context = adapter.mContext
                            val ratingMessage: String = context.getString(R.string.alert_please_select_one_of_each_rating)
                            if (ratingMessage.isNotEmpty()) {
                                val activity = context as BaseActivity
                                activity.mToast?.cancel()
                                ToastUtils.showToast(context, ratingMessage, 0x1, activity)
                            }
                            validRating = false
                            break
                        }
                        ratingIndex += 1
                    }

                    // isFormValidated runs only after the ratings pass, because && short-circuits.
                    // Loading is switched on before the request starts.
                    if (validRating && createReviewData.isFormValidated(listener.mFragmentContext)) {
                        UiUtils.hideKeyboard(listener.mFragmentContext.mContentViewBinding.nicknameTil)
                        listener.mFragmentContext.mContentViewBinding.setLoading(true)

                        adapter = listener.mFragmentContext.mContentViewBinding.ratingDataRv.adapter as ReviewRatingAdapter
                        // The adapter is fetched again, and each item adds its id as a string key
                        // with its selectedRatingValue. If a put throws JSONException, that item
                        // is logged and left out while the loop continues.
                        val ratingJson = JSONObject()
                        ratingIndex = 0
                        ratingLimit = adapter.items.size

                        while (ratingIndex < ratingLimit) {
                            try {
                                val ratingItem = adapter.items[ratingIndex]
                                ratingJson.put(ratingItem.id.toString(), ratingItem.selectedRatingValue)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            ratingIndex += 1
                        }

                        val context: Context = listener.mFragmentContext.context!!
                        val summaryText = createReviewData.summary
                        val commentText = createReviewData.comment
                        val nicknameText = createReviewData.nickName
                        // Customer id, token and email come from DeviceUtils for the fragment's
                        // context, which must be attached because it is read with !!.
                        val observable: Observable<ApiResponse> = (ApiServiceFactory.create(ApiDetails::class.java) as ApiDetails)
                            .saveReview(
                                DeviceUtils.getCustomerId(context),
                                DeviceUtils.getAuthToken(context),
                                DeviceUtils.getCustomerEmail(context),
                                productIdValue,
                                summaryText,
                                commentText,
                                nicknameText,
                                ratingJson
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())

                        // subscribeOn puts the request on the io scheduler regardless of its place
                        // in the chain. observeOn delivers the response on the main thread, where
                        // ReviewSaveCallback handles it with the listener.
                        val callbackContext: Context = listener.mFragmentContext.context!!
                        observable.subscribe(ReviewSaveCallback(listener, callbackContext))
                    }
                }
            }

        }
    }

    companion object {
        val viewIdMap: SparseIntArray = SparseIntArray().apply {
            // These six views have no binding tag. Each id maps to its slot in the views array,
            // from 10 for reviews_header to 15 for keyboard_height_layout.
            put(R.id.reviews_header, 0xa)
            put(R.id.rating_data_rv, 0xb)
            put(R.id.nickname_til, 0xc)
            put(R.id.summary_til, 0xd)
            put(R.id.comment_til, 0xe)
            put(R.id.keyboard_height_layout, 0xf)
        }
    }
}

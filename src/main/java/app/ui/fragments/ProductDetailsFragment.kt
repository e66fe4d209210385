/*
 * Shows the review form in a bottom sheet and loads its rating rows from the server. onCreateView
 * binds the product arguments and a ViewModelHolder listener, then hands ratingItems to the rating
 * adapter and calls loadRatingForm. That call fills the same list on success, or shows an error
 * dialog whose buttons report back through OptionDialogClickListener. isLoading mirrors the
 * request on the binding, and loader and binding() let outside callbacks reach this fragment and
 * its binding.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ReviewRatingAdapter
import app.callbacks.ViewModelHolder
import app.databinding.ProductReviewBindingImpl
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.model.ProductDetails
import app.model.RatingFormResponse
import app.model.RatingItem
import app.observer.ResponseObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The write-a-review sheet (fragment_product_create_review_bottom_sheet), opened from the product
 * page and from an ordered item: the ratings of the server's rating form (getRatingFormData), the
 * nickname, summary and comment; the binding's submit sends them with saveReview.
 */
class ProductDetailsFragment : BottomSheetDialogFragment() {

    lateinit var mContentViewBinding: ProductReviewBindingImpl

    /** The rating rows, from the rating form. */
    val ratingItems = ArrayList<RatingItem>()

    /** ReviewSaveCallback ends the loading state through loader.isLoading. */
    val loader get() = this

    /**
     * The setter writes through to the binding, so it may only be set after onCreateView has
     * inflated mContentViewBinding.
     */
    var isLoading = false
        set(value) {
            field = value
            mContentViewBinding.setLoading(value)
        }

    fun binding() = mContentViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_create_review_bottom_sheet, container, false)
        val arguments = requireArguments()
        // productId is null when the argument is absent; name and image fall back to empty text.
        mContentViewBinding.setProductId(arguments.getString("productId"))
        mContentViewBinding.setProduct(ProductDetails(arguments.getString("productName") ?: "", arguments.getString("productImage") ?: ""))
        mContentViewBinding.setListener(ViewModelHolder(this))
        mContentViewBinding.ratingDataRv.layoutManager = LinearLayoutManager(requireContext())
        // The adapter holds this same list instance, which is why loadRatingForm changes it in
        // place instead of replacing it.
        mContentViewBinding.ratingDataRv.adapter = ReviewRatingAdapter(requireContext(), ratingItems)
        // Called last, because the isLoading setter it triggers needs the binding.
        loadRatingForm()
        return mContentViewBinding.root
    }

    /** "Try again" of a failed rating form (OptionDialogClickListener 0 and 2). */
    fun onDialogConfirmed() = loadRatingForm()

    private fun loadRatingForm() {
        isLoading = true
        val activity = requireActivity()
        ApiServiceFactory.create(ApiDetails::class.java).getRatingFormData(CheckoutUtils.getStoreId(activity))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<RatingFormResponse>(activity, false) {
                override fun onNext(t: RatingFormResponse) {
                    super.onNext(t)
                    isLoading = false
                    if (t.success) {
                        // Clearing first keeps a retried load from doubling the rows: a form of 3
                        // ratings loaded twice still shows 3.
                        ratingItems.clear()
                        ratingItems.addAll(t.ratingFormData)
                        mContentViewBinding.ratingDataRv.adapter!!.notifyDataSetChanged()
                    } else if (isAdded) {
                        // Codes 2 (try again) and 3 (dismiss) mark an unsuccessful answer, apart
                        // from 0 and 1, which are used for a network error below.
                        DialogHelper.showDialog(activity, getString(R.string.error), t.message, false, getString(R.string.try_again),
                            OptionDialogClickListener(this@ProductDetailsFragment, 2), getString(R.string.dismiss),
                            OptionDialogClickListener(this@ProductDetailsFragment, 3))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    isLoading = false
                    // The loading flag is cleared before the attachment check, so it resets even
                    // when no dialog can be shown.
                    if (!isAdded) return
                    DialogHelper.showDialog(activity, getString(R.string.error), ErrorMessages.getErrorMessage(activity, e), false,
                        getString(R.string.try_again), OptionDialogClickListener(this@ProductDetailsFragment, 0),
                        getString(R.string.dismiss), OptionDialogClickListener(this@ProductDetailsFragment, 1))
                }
            })
    }

    companion object {
        const val defaultValue = 0

        /**
         * The three strings travel in the arguments Bundle, so they survive recreation of the
         * fragment; onCreateView reads them by the same keys.
         */
        @JvmStatic
        fun newInstance(productId: String, productName: String, productImage: String): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putString("productName", productName)
            bundle.putString("productImage", productImage)
            fragment.arguments = bundle
            return fragment
        }
    }
}

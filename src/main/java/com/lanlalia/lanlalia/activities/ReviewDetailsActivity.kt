/*
 * Fetches one review by the reviewId extra as soon as the screen is created and binds the answer:
 * the whole model goes to the layout through setItem, and its ratingData is copied into a list
 * that the RecyclerView adapter, built once in onCreate, keeps reading. The request runs on the io
 * scheduler and its outcome is handled on the main thread. A failed response or a transport error
 * ends in a dialog whose try-again and dismiss buttons go to ReviewDetailsDialogListener. onCreate
 * must run before loadReviewDetails, since the load reads the binding and its adapter.
 */
package com.lanlalia.lanlalia.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RatingDataAdapter
import app.checkout.ItemModel2
import app.checkout.Rating
import app.databinding.ReviewDetailBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.ReviewDetailsDialogListener
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import user.CameraSearchChoiceListener

/**
 * One of the customer's reviews (extra reviewId, getReviewDetails): the product, its rating and
 * count of reviews, the review's title, text and date, and each rating; the product row opens the
 * product page.
 */
class ReviewDetailsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ReviewDetailBinding

    /**
     * Shared by reference with RatingDataAdapter, so each load refills this same instance and
     * never reassigns it; a new list would leave the adapter showing the old one.
     */
    private val ratings = ArrayList<Rating>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_details)
        supportActionBar?.title = getString(R.string.review_details)
        binding.setViewModel(CameraSearchChoiceListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = RatingDataAdapter(this, ratings)
        loadReviewDetails()
    }

    fun loadReviewDetails() {
        binding.setEnabled(true)
        // subscribeOn moves the request onto the io scheduler whatever its place in the chain. A
        // missing reviewId extra is sent as an empty string rather than failing here.
        ApiServiceFactory.create(ApiDetails::class.java)
            .getReviewDetails(CheckoutUtils.getStoreId(this), CheckoutUtils.getCustomerToken(this), intent.getStringExtra("reviewId") ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<ItemModel2>(this, false) {
                override fun onNext(t: ItemModel2) {
                    super.onNext(t)
                    binding.setEnabled(false)
                    if (t.success) {
                        // Clearing first keeps a repeated load, such as a retry, from appending
                        // the same ratings twice.
                        ratings.clear()
                        ratings.addAll(t.ratingData)
                        binding.recyclerView.adapter!!.notifyDataSetChanged()
                        binding.setItem(t)
                    } else {
                        // The try-again button gets code 0 here and 1 in the error dialog; dismiss
                        // gets 2 in both.
                        DialogHelper.showDialog(this@ReviewDetailsActivity, getString(R.string.error), t.message, false,
                            getString(R.string.try_again), ReviewDetailsDialogListener(this@ReviewDetailsActivity, 0),
                            getString(R.string.dismiss), ReviewDetailsDialogListener(this@ReviewDetailsActivity, 2))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.setEnabled(false)
                    DialogHelper.showDialog(this@ReviewDetailsActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(this@ReviewDetailsActivity, e), false,
                        getString(R.string.try_again), ReviewDetailsDialogListener(this@ReviewDetailsActivity, 1),
                        getString(R.string.dismiss), ReviewDetailsDialogListener(this@ReviewDetailsActivity, 2))
                }
            })
    }
}

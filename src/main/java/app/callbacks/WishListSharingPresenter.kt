/*
 * Sends the wishlist-sharing form to the server and reacts to the reply on the sharing screen.
 * Nothing is sent unless the form validates. After that, loading is turned on, the store id and
 * customer token are read from two private preference files, and the request runs on the IO
 * scheduler with results delivered on the main thread. Success shows the server message and closes
 * the screen, and a rejected reply shows an error dialog with a dismiss button. A transport error
 * offers try again and dismiss, each wired to a DialogFinishListener built with this presenter and
 * index 0 or 1.
 */
package app.callbacks

import android.content.Context
import android.widget.Toast
import app.dialog.click.ApiServiceFactory
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.models.ApiResponse
import app.observer.ResponseObserver
import app.utils.ToastUtils.showToast
import com.lanlalia.lanlalia.activities.WishListSharingActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WishListSharingPresenter(@JvmField val activity: WishListSharingActivity) {
    fun shareWishList() {
        if (activity.contentBinding.wishListForm!!.isFormValidated(activity)) {
            activity.contentBinding.loading = true
            val emails = activity.contentBinding.wishListForm!!.emails
            val msg = activity.contentBinding.wishListForm!!.message
            val request = ApiServiceFactory.create(ApiDetails::class.java) as ApiDetails
            activity.apply {
                // The store id falls back to "1" when none is saved, so a request always carries
                // some store id.
                val configurations = getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
                val storeId = configurations.getString("storeId", "1")!!
                val sharedPreferences = getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                // The customer token falls back to an empty string, and the request is still sent
                // with it.
                val customerToken = sharedPreferences.getString("customerToken", "")!!
                // subscribeOn acts on the source wherever it sits in the chain. So the network
                // call runs on the IO pool, while onNext and onError run on the main thread, where
                // the binding may be touched.
                request.shareWishList(storeId, customerToken, emails, msg)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : ResponseObserver<ApiResponse>(this, true) {
                        override fun onNext(shareWishListResponseModel: ApiResponse) {
                            super.onNext(shareWishListResponseModel)
                            // Loading is turned off before the success check, so it stops whether
                            // the share was accepted or rejected.
                            activity.contentBinding.loading = false
                            if (shareWishListResponseModel.success) {
                                showToast(
                                    activity,
                                    shareWishListResponseModel.message,
                                    Toast.LENGTH_LONG
                                )
                                activity.finish()
                            } else {
                                DialogHelper.show(activity,
                                    getString(R.string.error),
                                    shareWishListResponseModel.message,
                                    false,
                                    getString(R.string.dismiss),
                                    DismissClickListener.dismissThree,
                                    null,
                                    null
                                )
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // Loading is also turned off on error before the dialog appears, so
                            // the retry choice starts from an idle form.
                            activity.contentBinding.loading = false
                            DialogHelper.show(activity,
                                getString(R.string.error),
                                ErrorMessages.getErrorMessage(activity, e),
                                false,
                                getString(R.string.try_again),
                                DialogFinishListener(this@WishListSharingPresenter, 0),
                                getString(R.string.dismiss),
                                DialogFinishListener(this@WishListSharingPresenter, 1)
                            )
                        }
                    })
            }
        }
    }

}

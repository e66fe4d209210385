/*
 * Handles the outcome of a review-list request for a ReviewListViewModel, and clears the loading
 * flag on every result. A successful response is cached when a key exists and is then applied. A
 * failed response or a thrown error is stored in the view state before errorSignal fires.
 */
package app.ui.fragments

import android.content.Context
import app.checkout.ItemListModel
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.BaseActivity

class ReviewListCallback(val owner: ReviewListViewModel, context: Context) : ResponseObserver<ItemListModel>(context, false) {
    override fun onNext(reviewListResponseModel: ItemListModel) {
        super.onNext(reviewListResponseModel)
        owner.viewState().isLoading = false
        if (reviewListResponseModel.success) {
            // An empty cacheKey only skips caching; the response is still applied.
            if (owner.cacheKey.length > 0) {
                // Cache the response JSON under its key together with the ETag
                BaseActivity.getDatabase().saveResponse(owner.cacheKey, reviewListResponseModel.eTag, BaseActivity.Companion.mGson.toJson(reviewListResponseModel))
            }
            owner.applyResponse(reviewListResponseModel)
        } else {
            owner.viewState().response = reviewListResponseModel
            owner.viewState().errorSignal.fire()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        owner.viewState().isLoading = false
        // An earlier response is kept if there is one. Otherwise an empty ItemListModel gives
        // errorSignal listeners a non-null response.
        if (owner.viewState().response == null) {
            owner.viewState().response = ItemListModel()
        }
        owner.viewState().errorSignal.fire()
    }
}

/*
 * Holds the list screen's loading and error state and forwards each change to
 * MyReviewListActivity. isLoading writes to the activity's binding, applyResponse hands a page to
 * addPage, and ErrorSignal shows the stored response's message.
 */
package app.ui.fragments

import app.checkout.ItemListModel
import com.lanlalia.lanlalia.activities.MyReviewListActivity

/**
 * The state of MyReviewListActivity's list that ReviewListCallback updates: the cache key of the
 * page asked for, the loading flag, the failed answer and the signal that shows it; a page that
 * came goes to the screen.
 */
class ReviewListViewModel(private val activity: MyReviewListActivity) {

    var cacheKey = ""

    private val state = ViewState()

    fun viewState() = state

    fun applyResponse(response: ItemListModel) = activity.addPage(response)

    inner class ViewState {
        var isLoading = false
            set(value) {
                field = value
                activity.binding.setLoading(value)
            }

        /** The failed answer (an empty one after a network error); null while a page loads. */
        var response: ItemListModel? = null

        val errorSignal = ErrorSignal()
    }

    inner class ErrorSignal {
        /**
         * Reads response at the moment it fires, so response must be set first; with none stored,
         * the activity gets a null message.
         */
        fun fire() = activity.showError(state.response?.message)
    }
}

/*
 * Fetches product and tag suggestions for a MaterialSearchView as the user types. Edits of three
 * or more characters dispose the earlier request and fetch suggestions for the store id saved in
 * preferences, off the main thread. ProductSuggestionObserver takes each response on the main
 * thread, binds it as the view model, hides the progress bar and fills two lists: tags into
 * suggestionsList and products into historyList, creating each adapter and divider on first use
 * and swapping items afterwards.
 */
package app.search

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import app.helpers.UiUtils
import app.storelocator.SuggestResponse as SearchSuggestionResponse
import app.observer.ApiClient
import app.observer.ResponseObserver
import app.adapter.SearchProductAdapter as SearchSuggestionProductAdapter
import app.adapter.SearchTagAdapter as SearchSuggestionTagAdapter
import com.lanlalia.lanlalia.customviews.MaterialSearchView
import com.lanlalia.lanlalia.network.ApiDetails
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class MaterialSearchWatcher(private val view: MaterialSearchView) : TextWatcher {

    /**
     * Holds only the latest request, so each new query can cancel the previous one.
     */
    private var pendingSearch: Disposable? = null

    /**
     * Nothing happens here; all the work is in onTextChanged.
     */
    override fun afterTextChanged(s: Editable) {}

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
            // The earlier suggestion request is disposed before a new one starts, so only the latest
            // query's response reaches the lists. Shorter input cancels them and hides the spinner.
            if (!s.toString().isNullOrEmpty() && s.length >= 3) {
                pendingSearch?.dispose()

                view.mBinding.progressBar.visibility = View.VISIBLE

                // doOnSubscribe records the subscription before the request starts, so a later
                // keystroke can dispose it.
                getSearchSuggestions(
                    s.toString(), view.mContext
                ).doOnSubscribe { pendingSearch = it }
                    .subscribe(ProductSuggestionObserver(view, view.mContext))
            } else {
                pendingSearch?.dispose()
                view.mBinding.progressBar.visibility = View.GONE
            }
            if (UiUtils.checkPlayServices(view.mContext as Activity, false))
                view.mBinding.etSearch.text
        } catch (e: Exception) {
            // Exceptions are only printed; the spinner keeps its last visibility.
            e.printStackTrace()
        }
    }

    /**
     * Reads the store id from "configurationPreference", falling back to "1" when none is stored,
     * then runs the call on Schedulers.io and delivers it on the main thread.
     */
    private fun getSearchSuggestions(query: String, context: Context): Observable<SearchSuggestionResponse> {
        val api: ApiDetails =
            ApiClient.RetrofitProvider.mainRetrofit!!.create(ApiDetails::class.java)

        val preferences =
            context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
        return api.getSearchSuggestions(preferences.getString("storeId", "1")!!, query)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    class ProductSuggestionObserver(
        private val view: MaterialSearchView, context: Context
    ) : ResponseObserver<SearchSuggestionResponse>(context, false) {

        override fun onNext(searchResponse: SearchSuggestionResponse) {
            super.onNext(searchResponse)

            // The view model is set before the lists, so bound views reflect each response.
            view.mBinding.viewModel = searchResponse
            view.mBinding.progressBar.visibility = View.GONE

            // No empty check here: an empty tags array empties the list. The divider is added only
            // with the first adapter.
            if (view.mBinding.suggestionsList.adapter == null) {
                view.mBinding.suggestionsList.addItemDecoration(
                    DividerItemDecoration(
                        view.mContext, 1
                    )
                )
                view.mBinding.suggestionsList.adapter =
                    SearchSuggestionTagAdapter(
                        view, searchResponse.suggestProductArray.tags
                    )
            } else {
                (view.mBinding.suggestionsList.adapter as SearchSuggestionTagAdapter).apply {
                    items = searchResponse.suggestProductArray.tags
                    notifyDataSetChanged()
                }
            }

            // historyList receives the product suggestions, not stored history entries.
            if (view.mBinding.historyList.adapter == null) {
                view.mBinding.historyList.addItemDecoration(
                    DividerItemDecoration(
                        view.mContext, 1
                    )
                )
                view.mBinding.historyList.adapter =
                    SearchSuggestionProductAdapter(view.mContext, searchResponse.suggestProductArray.products)
            } else {
                (view.mBinding.historyList.adapter as SearchSuggestionProductAdapter).apply {
                    items = searchResponse.suggestProductArray.products
                    notifyDataSetChanged()
                }
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Failure only hides the spinner; both lists keep their previous contents.
            view.mBinding.progressBar.visibility = View.GONE

        }
    }

}

/*
 * Drives as-you-type search suggestions for a SearchLayout. Each edit of three or more characters
 * cancels the request still in flight, picks a context key by scanning the text for Arabic-script
 * characters, and sends an auto-suggestion request on an I/O thread. SuggestionObserver receives
 * the result on the main thread, stores it in the binding, hides the progress bar and fills the
 * result list from the first suggestion group, creating the adapter on first use. For the same
 * edit, afterTextChanged runs after onTextChanged and clears the list below three characters.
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
import app.observer.ApiClient
import app.observer.ResponseObserver
import klevu.KlevuContext
import app.request.SuggestionQuery
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import app.adapter.SearchTagsAdapter as KlevuSearchSuggestionTagAdapter
import app.search2.SearchResult
import app.search2.Suggestion
import app.search2.SuggestionItem as SuggestionResult
import com.lanlalia.lanlalia.network.ApiSearch
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class KlevuSearchWatcher(private val searchView: SearchLayout) : TextWatcher {

    /**
     * Subscription of the latest request; disposing it drops that response, so an older query
     * cannot overwrite newer suggestions.
     */
    private var pendingSearch: Disposable? = null

    override fun afterTextChanged(s: Editable) {
        // Clearing only happens once an adapter exists, that is after a first non-empty response;
        // deleting from "abc" to "ab" empties the shown suggestions. At three or more characters
        // the empty text is shown before any response arrives.
        if (s.toString().length < 3 && searchView.mBinding.resultList.adapter != null) {
            (searchView.mBinding.resultList.adapter as KlevuSearchSuggestionTagAdapter).apply {
                // The cast assumes the list holds the tag adapter; a new empty list replaces the
                // items.
                this.items = ArrayList()
                notifyDataSetChanged()
            }
            searchView.mBinding.emptyText.visibility = View.GONE
            return
        } else {
            searchView.mBinding.emptyText.visibility = View.VISIBLE
        }

    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
            // The length check decides alone: a two-character query goes to the else branch, which
            // cancels the pending request.
            if (!s.toString().isNullOrEmpty() && s.length >= 3) {
                pendingSearch?.dispose()

                searchView.mBinding.progressBar.visibility = View.VISIBLE

                val languageIdentifier = FirebaseNaturalLanguage.getInstance().languageIdentification
                // Default key, replaced below only when an Arabic-script character is found.
                var language = "YOUR_KLEVU_API_KEY"

                // Queries containing Arabic-script characters use the Arabic search key
                for (char in s.toString()) {
                    // Each UTF-16 code is tested against 1536..1760 inclusive; a character with
                    // code 1575 switches the key and ends the scan, while 'a' (97) keeps the
                    // default.
                    val code: Int = char.toInt()
                    if (code in 1536..1760) {
                        language = "YOUR_KLEVU_ARABIC_API_KEY"
                        break
                    }
                }

                // doOnSubscribe stores the disposable before the request runs, so the next
                // keystroke can cancel it.
                getSuggestion(
                    s.toString(),
                    language
                ).doOnSubscribe { pendingSearch = it }
                    .subscribe(SuggestionObserver(searchView, searchView.mContext))


            } else {
                pendingSearch?.dispose()
                searchView.mBinding.progressBar.visibility = View.GONE
            }
            if (UiUtils.checkPlayServices(searchView.mContext as Activity, false))
                searchView.mBinding.etSearch.text
        } catch (e: Exception) {
            // Exceptions are only printed, so the progress bar keeps whatever visibility it was
            // last given.
            e.printStackTrace()
        }
    }

    /**
     * Sends one map body: a context holding the chosen key and a single AUTO_SUGGESTIONS query
     * carrying the text. The call runs on Schedulers.io and delivers on the main thread, so the
     * observer may touch views. The !! throws if no search Retrofit is available, which
     * onTextChanged's catch prints.
     */
    private fun getSuggestion(query: String, language: String): Observable<SearchResult> {
        val api: ApiSearch =
            ApiClient.RetrofitProvider.getSearchRetrofit()!!.create(ApiSearch::class.java)
        return api.getSuggestion(
            mapOf(
                "context" to KlevuContext(listOf(language)),
                "suggestions" to listOf(
                    SuggestionQuery(
                        "mySuggestionsQuery1",
                        "AUTO_SUGGESTIONS",
                        query,
                        10
                    )
                )
            )
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    class SuggestionObserver(private val searchView: SearchLayout, context: Context) :
        ResponseObserver<SearchResult>(context, false) {

        override fun onNext(searchResult: SearchResult) {
            super.onNext(searchResult)

            // Assigned before the empty check, so the binding sees every response, including empty
            // ones.
            searchView.mBinding.pageState = searchResult
            searchView.mBinding.progressBar.visibility = View.GONE

            // A null or empty result leaves the previous suggestions on screen; only the progress
            // bar is hidden.
            if (!searchResult.suggestionResults.isNullOrEmpty()) {
                // The first non-empty response adds a vertical divider and the adapter; later
                // responses reuse the adapter, so the divider is added once.
                if (searchView.mBinding.resultList.adapter == null) {
                    searchView.mBinding.resultList.addItemDecoration(
                        DividerItemDecoration(
                            searchView.mContext,
                            1
                        )
                    )
                    // Only the first suggestion group is shown, and the casts assume it is a
                    // SuggestionItem whose suggestions are an ArrayList.
                    searchView.mBinding.resultList.adapter =
                        KlevuSearchSuggestionTagAdapter(
                            searchView,
                            (searchResult.suggestionResults[0] as SuggestionResult).suggestions as ArrayList<Suggestion>
                        )
                } else {
                    (searchView.mBinding.resultList.adapter as KlevuSearchSuggestionTagAdapter).apply {
                        items =
                            (searchResult.suggestionResults[0] as SuggestionResult).suggestions as ArrayList<Suggestion>
                        notifyDataSetChanged()
                    }
                }
            }

        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // On failure the spinner is hidden and the list keeps its earlier suggestions.
            searchView.mBinding.progressBar.visibility = View.GONE

        }
    }

}

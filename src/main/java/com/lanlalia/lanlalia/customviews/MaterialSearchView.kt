/*
 * A full-screen search panel built from the material_search_view layout. It shows the current
 * store's recent searches and a category list parsed from saved JSON, and submits typed, set or
 * spoken queries. Submitting logs an analytics event, opens CatalogActivity in search mode, stores
 * the query when history is enabled, then closes the panel with a shrinking circular reveal. The
 * editor, text-change and focus listeners and both adapters receive this view. Init, closing and
 * voice input cast the context to BaseActivity, so the view must be inflated inside one.
 */
package com.lanlalia.lanlalia.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapter.RecentSearchesAdapter
import app.adapter.SearchResultAdapter
import app.callbacks.SearchViewHolder
import app.databinding.ListScreenBinding
import app.helpers.AnalyticsHolder
import app.helpers.CategoryListTypeToken
import app.helpers.CheckoutUtils as PreferenceUtils
import app.helpers.SpacingItemDecoration
import app.helpers.UiUtils
import app.listeners2.EditorActionListener
import app.listeners2.FocusChangeListener
import app.model2.Category as CategoryDto
import app.search.MaterialSearchWatcher
import android.view.View
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.twobegypt.android.R
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import kotlin.math.hypot

class MaterialSearchView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    /**
     * This is set false only when the closing animation ends, and closeSearch returns at once
     * while it is false.
     */
    var isSearchOpen = false
    lateinit var mBinding: ListScreenBinding
    fun closeSearch() {
        if (!isSearchOpen) {
            return
        }
        clearFocus()
        // The radius runs from the reveal centre (right edge, half height) to the farthest corner.
        // A 1080 × 1920 layout gives centre (1080, 960) and hypot(1080, 960) ≈ 1445, so shrinking
        // from 1445 to 0 covers the whole panel.
        val finalRadius =
            hypot(mBinding.contentLayout.width.toDouble(), (mBinding.contentLayout.height / 2).toDouble()).toFloat()
        val animator = ViewAnimationUtils.createCircularReveal(
            mBinding.contentLayout,
            mBinding.contentLayout.width, mBinding.contentLayout.height / 2, finalRadius, 0f
        )
        animator.duration = 250
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The panel is hidden and the action bar restored only after the 250 ms animation,
                // so the content stays visible while it shrinks.
                isSearchOpen = false
                mBinding.scrollView.visibility = GONE
                mBinding.coordinatorLayout.visibility = GONE
                val actionBar = (mContext as BaseActivity).supportActionBar
                actionBar?.show()
            }
        })
        animator.start()
    }

    fun performSearch() {
        val queryText = mBinding.etSearch.text
        // Blank or whitespace-only text does nothing, not even closing the panel.
        if (queryText != null && TextUtils.getTrimmedLength(queryText) > 0) {
            val bundle = Bundle()
            bundle.putString("search_term", queryText.toString())
            AnalyticsHolder.sFirebaseAnalytics.logEvent("search", bundle)
            val intent = Intent(mContext, CatalogActivity::class.java)
            // The query serves as both the catalog title and its id.
            intent.putExtra("catalogType", "search")
                .putExtra("catalogTitle", queryText.toString())
                .putExtra("catalogId", queryText.toString())
            mContext.startActivity(intent)
            val sharedPreferences = mContext.getSharedPreferences(
                "settingsPreference",
                Context.MODE_PRIVATE
            )
            // History is kept unless the "searchHistory" setting is off. It is stored under the
            // store id from configurationPreference, or "1" when none is saved.
            if (sharedPreferences.getBoolean("searchHistory", true)) {
                BaseActivity.appDatabase.addRecentSearch(
                    mContext.getSharedPreferences(
                        "configurationPreference",
                        Context.MODE_PRIVATE
                    ).getString("storeId", "1")!!.toInt(),
                    queryText.toString()
                )
            }
            closeSearch()
        }
    }

    fun setQuery(query: CharSequence?, withEnd: Boolean) {
        if (query != null) {
            val query_val = query.toString()
            if (query_val != null) {
                // The query is parsed as HTML, so markup becomes styled text and entities such as
                // &amp; become their characters.
                mBinding.etSearch.setText(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                        query_val,
                        Html.FROM_HTML_MODE_LEGACY
                    ) else Html.fromHtml(query_val)
                )
            }
            // The cursor goes to the end of the parsed text, whose length can differ from the raw
            // query.
            mBinding.etSearch.setSelection(mBinding.etSearch.length())
        }
        // performSearch still skips text that is only whitespace.
        if (withEnd && !TextUtils.isEmpty(query)) {
            performSearch()
        }
    }

    /** The microphone: the system's speech recognizer in the store's language; its text comes back as request 1005. */
    fun promptSpeechInput() {
        val intent = Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, PreferenceUtils.getStoreCode(mContext))
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, mContext.getString(R.string.speak_an_item_name))
        // With no speech recognizer on the device the start throws, and a toast is shown instead.
        try {
            (mContext as BaseActivity).startActivityForResult(intent, 1005)
        } catch (e: android.content.ActivityNotFoundException) {
            (mContext as BaseActivity).showToast(mContext.getString(R.string.voice_recognition_is_not_found))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // History is rebuilt on each attach, so searches added while the view was detached show
        // up.
        refreshHistory()
    }

    fun refreshHistory() {
        val list = BaseActivity.appDatabase.getRecentSearch(PreferenceUtils.getStoreId(mContext))
        // emptyLayout is shown only when history is enabled and this store has stored searches.
        // Otherwise it is hidden and any earlier adapter stays.
        if (PreferenceUtils.isSearchHistoryEnabled(mContext) && list.isNotEmpty()) {
            mBinding.emptyLayout.visibility = VISIBLE
            // A null adapter marks the first fill, so the divider is added once rather than on
            // every refresh.
            if (mBinding.productsList.adapter == null) {
                mBinding.productsList.addItemDecoration(
                    DividerItemDecoration(
                        mContext,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
            val adater =
                RecentSearchesAdapter(this, BaseActivity.appDatabase.getRecentSearch(PreferenceUtils.getStoreId(mContext)))
            mBinding.productsList.adapter = adater
        } else {
            mBinding.emptyLayout.visibility = GONE
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Because this is
     * declared before init, mContext is set when init calls refreshHistory; placed below init, it
     * would still be null there.
     */
    val mContext: Context = context

    init {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.material_search_view,
            this, true
        )
        mBinding.listHandler = SearchViewHolder(this, 0)
        // The font from assets spans the whole title, from 0 to its length.
        val spannableString = SpannableString(context.getString(R.string.search))
        spannableString.setSpan(
            CalligraphyTypefaceSpan(
                TypefaceUtils.load(
                    context.assets,
                    "fonts/NeoSansArabicRegular.ttf"
                )
            ),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.titleText.text = spannableString
        mBinding.etSearch.setOnEditorActionListener(EditorActionListener(this))

        // Without Play services, the filter and voice buttons are hidden.
        if (!UiUtils.checkPlayServices((context as BaseActivity), false)) {
            mBinding.filterButton.setVisibility(GONE)
            mBinding.voiceButton.setVisibility(GONE)
        }
        mBinding.etSearch.addTextChangedListener(MaterialSearchWatcher(this))
        mBinding.etSearch.setOnFocusChangeListener(FocusChangeListener(this))
        mBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ -> })
        refreshHistory()
        val preferences = mContext.getSharedPreferences(
            "configurationPreference",
            Context.MODE_PRIVATE
        )
        val activityListData = preferences.getString("categoryData", "")
        var getRecentList = ArrayList<CategoryDto>()
        // A missing or blank "categoryData" leaves the list empty, and then no spacing or adapter
        // is set on categoriesList.
        if (!activityListData.isNullOrBlank()) {
            getRecentList = Gson().fromJson(activityListData, CategoryListTypeToken().type)
        }
        if (getRecentList.isNotEmpty()) {
            mBinding.categoriesList.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.spacing_tiny).toInt()))
            mBinding.categoriesList.adapter = SearchResultAdapter(this, getRecentList)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

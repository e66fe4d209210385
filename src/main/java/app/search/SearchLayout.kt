/*
 * Full-screen search panel that inflates its data-bound layout, styles the title and wires the
 * edit text to editor-action, focus and as-you-type suggestion listeners. submitSearch logs the
 * term, opens the catalog screen in search mode, optionally records history, then collapses.
 * collapse plays a shrinking circular reveal on the search bar and hides the content only when the
 * animation ends. setQuery fills the field from text that may contain HTML and can submit it,
 * while the expanded flag gates collapse.
 */
package app.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import app.databinding.SearchScreenBinding
import app.helpers.AnalyticsHolder
import app.helpers.UiUtils
import app.listeners2.EditorActionListener
import app.listeners2.FocusChangeListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.SearchCatalogActivity
import com.twobegypt.android.R
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import androidx.databinding.DataBindingUtil
import tabs.AccountViewModel

class SearchLayout(val mContext: Context) : FrameLayout(mContext, null, DEFAULT_FLAGS) {

    /**
     * Assigned first in init, so it is ready before any listener below can read it.
     */
    lateinit var mBinding: SearchScreenBinding
    var expanded = false

    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.klevu_material_search_view, this, true)
        mBinding.callbacks = AccountViewModel(this)

        val title = SpannableString(context.getString(R.string.search))
        // The span covers the whole title, 0 to its length, and is exclusive at both ends, so text
        // inserted at the edges does not take the font.
        title.setSpan(CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, "fonts/NeoSansArabicRegular.ttf")), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.titleText.text = title

        mBinding.etSearch.setOnEditorActionListener(EditorActionListener(this))
        // Without Play services the clear and filter buttons are hidden; the cast throws if the
        // context is not a BaseActivity.
        if (!UiUtils.checkPlayServices(mContext as BaseActivity, false)) {
            mBinding.clearButton.visibility = View.GONE
            mBinding.filterButton.visibility = View.GONE
        }
        // The watcher reads mBinding, so it must be attached after inflation.
        mBinding.etSearch.addTextChangedListener(KlevuSearchWatcher(this))
        mBinding.etSearch.onFocusChangeListener = FocusChangeListener(this)
        mBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
        })
    }

    fun collapse() {
        // Does nothing when not expanded. expanded stays true until the animation ends, so a
        // second call within the 250 ms starts another animation.
        if (expanded) {
            clearFocus()
            val listener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    expanded = false
                    mBinding.scrollView.visibility = View.GONE
                    mBinding.contentLayout.visibility = View.GONE
                    (mContext as BaseActivity).supportActionBar?.show()
                }
            }

            mBinding.searchBar.apply {
                // The reveal centres on the bar's right edge at mid-height, with a radius reaching
                // the far corner: a 400x100 bar gives centre (400, 50) and radius hypot(400, 50) ≈
                // 403.1, shrinking to 0.
                val cX = width
                val cY = height / 2
                val finalRadius = Math.hypot(cX.toDouble(), cY.toDouble()).toFloat()
                val animator = ViewAnimationUtils.createCircularReveal(this, cX, cY, finalRadius, 0f)
                animator.addListener(listener)
                animator.duration = 250
                animator.start()
            }
        }
    }

    fun submitSearch() {
        val s = mBinding.etSearch.text.toString()
        // Whitespace-only input is ignored; the untrimmed text is logged and sent.
        if (TextUtils.getTrimmedLength(s) > 0) {
            AnalyticsHolder.sFirebaseAnalytics.logEvent("search", Bundle().apply {
                putString(FirebaseAnalytics.Param.SEARCH_TERM, s);
            })
            val intent = Intent(mContext, SearchCatalogActivity::class.java)
            // The title and id extras both carry the raw query.
            intent.putExtra("catalogType", "search")
            intent.putExtra("catalogTitle", s)
            intent.putExtra("catalogId", s)
            mContext.startActivity(intent)

            // History is kept unless "searchHistory" is false (default true), keyed by store id
            // with fallback "1".
            if (mContext.getSharedPreferences("settingsPreference", Context.MODE_PRIVATE).getBoolean("searchHistory", true))
                BaseActivity.getAppDatabase().addSearchHistory(mContext.getSharedPreferences(
                    "configurationPreference",
                    Context.MODE_PRIVATE
                ).getString("storeId", "1")!!, s)
            collapse()
        }
    }

    fun setQuery(query: CharSequence?, submit: Boolean) {
        if (query != null) {
            // The query is parsed as HTML, so tags are dropped and entities decoded: "a &amp; b"
            // becomes "a & b". From API 24 the flags overload is used with mode 0.
            mBinding.etSearch.setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(query.toString(), 0)
            } else {
                Html.fromHtml(query.toString())
            })
            // Moves the caret to the end of the new text.
            mBinding.etSearch.setSelection(mBinding.etSearch.length())
        }
        // Tests the original query, not the parsed text, so a null query never submits.
        if (submit && !TextUtils.isEmpty(query)) {
            submitSearch()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    companion object {
        /**
         * Passed as defStyleAttr, so no default style attribute is applied.
         */
        const val DEFAULT_FLAGS = 0
    }
}

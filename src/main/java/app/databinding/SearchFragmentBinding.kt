/*
 * Binds the search screen layout to a suggestion response and a search view holder. mapBindings
 * collects the views once into a 21-slot array, and the primary constructor casts each slot to a
 * fixed type. Setting the view model or the list handler, a change in the observed view model, or
 * invalidateAll sets bits in dirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits to decide which views to update. All click listeners route through one
 * integer-keyed callback, which forwards to whatever list handler is set at click time.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.AdvancedSearchActivity
import com.twobegypt.android.R
import app.callbacks.SearchViewHolder
import app.helpers.BindingAdapters
import app.helpers.CategoryListTypeToken
import app.helpers.UiUtils
import app.storelocator.SearchProduct
import app.storelocator.SuggestResponse
import app.storelocator.SuggestResult
import app.storelocator.SuggestTag
import com.twobegypt.android.generated.callback.OnClickListener

/**
 * Slots 0 to 9 are the tagged layout views cleared in init, and slots 10 to 20 come from
 * sViewsWithIds. The nullable casts let those slots be null. The 1 passed up is the count of
 * observable local fields, used by the view model in slot 0.
 */
class SearchFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ListScreenBinding(
    component, view, 1,
    os[2] as AppCompatImageButton,
    os[3] as AppCompatImageButton,
    os[5] as AppCompatImageButton,
    os[4] as AppCompatImageButton,
    os[19] as RecyclerView?,
    os[13] as AppCompatEditText?,
    os[20] as View?,
    os[14] as ProgressBar?,
    os[0] as CoordinatorLayout,
    os[16] as RecyclerView?,
    os[18] as RecyclerView?,
    os[17] as LinearLayoutCompat?,
    os[12] as LinearLayoutCompat?,
    os[11] as NestedScrollView?,
    os[15] as RecyclerView?,
    os[10] as AppCompatTextView?
), OnClickListener.Listener {

    /**
     * Bit 1 marks a new or changed view model, bit 2 a new list handler, and bit 4 a full refresh.
     * Every read or write of the field itself happens inside synchronized(this).
     */
    var dirtyFlags: Long
    val advancedSearchText: AppCompatTextView = os[1] as AppCompatTextView
    val tagsContainer: LinearLayoutCompat = os[6] as LinearLayoutCompat
    val productsContainer: LinearLayoutCompat = os[7] as LinearLayoutCompat
    val clearRecentText: TextView = os[8] as TextView
    val categoriesContainer: LinearLayoutCompat = os[9] as LinearLayoutCompat
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on: 1 advanced search, 2
     * back, 3 filter, 4 voice, 5 clear, 6 clear recent.
     */
    val advancedSearchListener: android.view.View.OnClickListener =
        OnClickListener(this, 1)
    val clearListener: android.view.View.OnClickListener = OnClickListener(this, 5)
    val backListener: android.view.View.OnClickListener = OnClickListener(this, 2)
    val clearRecentListener: android.view.View.OnClickListener =
        OnClickListener(this, 6)
    val filterListener: android.view.View.OnClickListener = OnClickListener(this, 3)
    val voiceSearchListener: android.view.View.OnClickListener =
        OnClickListener(this, 4)

    init {
        this.dirtyFlags = -0x1L
        // Tags are cleared on the views taken from tagged slots. The root view then stores this
        // binding under R.id.dataBinding so the binding can be found from the view.
        backButton.setTag(null)
        filterButton.setTag(null)
        clearButton.setTag(null)
        voiceButton.setTag(null)
        coordinatorLayout.setTag(null)
        advancedSearchText.setTag(null)
        tagsContainer.setTag(null)
        productsContainer.setTag(null)
        clearRecentText.setTag(null)
        categoriesContainer.setTag(null)
        view.setTag(com.twobegypt.android.R.id.dataBinding, this)
        // Sets the flags to exactly 4, so the first pass runs both the one-time setup block and
        // the visibility block.
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            21,
            null,
            sViewsWithIds
        )
    ) {
    }

    /**
     * Every branch does nothing while listHandler is null, so clicks that arrive before
     * setListHandler are dropped. For example, a tap on the voice button (id 4) first empties
     * searchInput and then starts the speech prompt.
     */
    override fun _internalCallbackOnClick(v: Int, view: View) {
        when (v) {
            1 -> {
                if (listHandler != null) {
                    // The search view's context is used both to build the intent and to start the
                    // advanced search screen.
                    listHandler!!.searchView.context.startActivity(
                        Intent(
                            listHandler!!.searchView.context,
                            AdvancedSearchActivity::class.java
                        )
                    )
                }
            }
            2 -> if (listHandler != null) {
                listHandler!!.searchView.closeSearch()
                UiUtils.hideKeyboard(listHandler!!.searchView)
            }
            3 -> if (listHandler != null) {
                listHandler!!.showVisualSearchDialog()
            }
            4 -> if (listHandler != null) {
                listHandler!!.searchView.mBinding.searchInput.setText("")
                listHandler!!.searchView.promptSpeechInput()
            }
            5 -> if (listHandler != null) {
                listHandler!!.searchView.mBinding.searchInput.setText("")
            }
            6 -> {
                if (listHandler != null) {
                    listHandler!!.clearRecentSearchHistory()
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass, instead of having its bits cleared here.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this@SearchFragmentBinding.viewModel
        var tagsVisibility = 0
        var productsVisibility = 0

        // Mask 5 covers a view model change (1) and a full refresh (4). A null view model, result
        // or list counts as zero items. For example, 3 tags and no products gives tagsVisibility 0
        // (VISIBLE) and productsVisibility 8 (GONE).
        if ((dirtyFlags and 5L) != 0L) {
            val suggestProductArray: SuggestResult? = viewModel?.suggestProductArray
            val tags: ArrayList<SuggestTag>? = suggestProductArray?.tags
            val products: ArrayList<SearchProduct>? = suggestProductArray?.products
            val tagsCount = tags?.size ?: 0
            val productsCount = products?.size ?: 0

            // The higher flag bits only record which branch each binding took.
            if (tagsCount != 0) {
                dirtyFlags = dirtyFlags or 4096L
            } else {
                dirtyFlags = dirtyFlags or 2048L
            }

            if (productsCount != 0) {
                dirtyFlags = dirtyFlags or 1024L
            } else {
                dirtyFlags = dirtyFlags or 512L
            }

            tagsVisibility = if (tagsCount != 0) 0 else 8
            productsVisibility = if (productsCount != 0) 0 else 8
        }

        if ((dirtyFlags and 4L) != 0L) {
            dirtyFlags = dirtyFlags or if (LocaleUtils.isLanguage(root, "ar")) 64L else 32L

            // Categories are cached as JSON in the configuration preferences.
            val preferences = root.context.getSharedPreferences("configurationPreference", 0)
            val categoryData = preferences.getString("categoryData", "")
            val categories: ArrayList<*> = if (categoryData == null || categoryData.isBlank()) {
                ArrayList<Any>()
            } else {
                Gson().fromJson<ArrayList<*>>(categoryData, CategoryListTypeToken().type)
            }
            dirtyFlags = dirtyFlags or if (categories.size != 0) 256L else 128L

            dirtyFlags = dirtyFlags or
                if (LocaleUtils.isLanguage(root, "ar") || LocaleUtils.isLanguage(root, "ar-EG")) 16L else 8L
        }

        // Runs only on a full refresh (bit 4), so listeners, the back icon and the category
        // container are set once per invalidateAll, not on every view model change.
        if ((dirtyFlags and 4L) != 0L) {

            this.backButton.setOnClickListener(this.backListener)
            // Arabic locales, including ar-EG, get the right-pointing back icon; all other locales
            // get the left-pointing one.
            val languageDrawableRef: Int =
                if (LocaleUtils.isLanguage(root, "ar") || LocaleUtils.isLanguage(root, "ar-EG")) {
                    R.drawable.ic_back_right
                } else {
                    R.drawable.ic_back_left
                }
            BindingAdapters.setImage(
                this@SearchFragmentBinding.backButton,
                AppCompatResources.getDrawable(
                    this@SearchFragmentBinding.backButton.context,
                    languageDrawableRef
                )
            )
            this.filterButton.setOnClickListener(this.filterListener)
            this.clearButton.setOnClickListener(this.clearListener)
            this.voiceButton.setOnClickListener(this.voiceSearchListener)
            this.advancedSearchText.setOnClickListener(this.advancedSearchListener)
            this.clearRecentText.setOnClickListener(this.clearRecentListener)

            // A missing, empty or blank stored string yields an empty list, which hides
            // categoriesContainer. Otherwise Gson parses the JSON using CategoryListTypeToken's
            // type.
            val preferences = root.context.getSharedPreferences("configurationPreference", 0)
            val categoryData = preferences.getString("categoryData", "")
            val categories: ArrayList<*> = if (categoryData == null || categoryData.isBlank()) {
                ArrayList<Any>()
            } else {
                Gson().fromJson<ArrayList<*>>(categoryData, CategoryListTypeToken().type)
            }
            this.categoriesContainer.visibility = if (categories.size != 0) View.VISIBLE else View.GONE
        }

        // Applies the visibilities computed in the first block. When only bit 4 is set they were
        // still computed there, because mask 5 includes 4.
        if ((dirtyFlags and 5L) != 0L) {
            this.tagsContainer.visibility = tagsVisibility
            this.productsContainer.visibility = productsVisibility
        }
    }

    /**
     * Returns true while any bit is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Slot 0 is the view model registered by setViewModel. Only field id 0 from it marks bit 1 and
     * reports the change as handled; any other combination returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Registers the new model in observation slot 0, replacing any earlier one. It then marks bit
     * 1 so the next pass recomputes tag and product visibility.
     */
    override fun setViewModel(viewModel: SuggestResponse?) {
        updateRegistration(0, viewModel)
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * Click callbacks read listHandler at the moment of the click, so a new handler takes effect
     * without any view being rebound. Bit 2 still schedules a pass.
     */
    override fun setListHandler(listHandler: SearchViewHolder?) {
        this.mListHandler = listHandler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    companion object {
        /**
         * Maps layout ids to their slots 10 through 20 in the mapBindings array, matching the
         * indices the primary constructor casts.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 10)
            sViewsWithIds.put(R.id.search_layout, 11)
            sViewsWithIds.put(R.id.search_bar, 12)
            sViewsWithIds.put(R.id.et_search, 13)
            sViewsWithIds.put(R.id.loader, 14)
            sViewsWithIds.put(R.id.suggestion_tags_rv, 15)
            sViewsWithIds.put(R.id.popular_products_rv, 16)
            sViewsWithIds.put(R.id.recent_searches_layout, 17)
            sViewsWithIds.put(R.id.recent_search_rv, 18)
            sViewsWithIds.put(R.id.categories_rv, 19)
            sViewsWithIds.put(R.id.keyboard_height_layout, 20)
        }
    }
}

/*
 * Binds a catalog product list screen. Setters store the header model, three visibility flags, the
 * filter owner and the filter groups, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates only the affected views. The
 * header is the one observed object, so whole-object change notices on it come back through
 * onFieldChange and mark it dirty again. Three click callbacks are created in init and attached on
 * passes that carry the 0x40 bit; they route through _internalCallbackOnClick to open sort or
 * filter UI or to switch the product list between linear and two-column grid layouts.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.twobegypt.android.R
import app.form.CatalogProductsResponseModel
import app.form.FilterGroup
import app.helpers.BindingAdapters
import app.helpers.CheckoutUtils
import androidx.core.content.ContextCompat
import app.helpers.UiUtils
import com.twobegypt.android.generated.callback.OnClickListener
import tabs.AccountViewModel
import app.ui.fragments.FilterBottomSheetFragment
import app.ui.fragments.SortOptionsDialog

/**
 * The superclass receives views from fixed slots of the bindings array. Slots 9–17 are filled by
 * view-ID matches from sViewIds and the lower slots by the layout's binding tags. Every cast is
 * nullable, so a slot that a layout variant lacks arrives as null instead of throwing.
 */
class CatalogProductsBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : StoreListBinding2(
    bindingComponent,
    root,
    1,
    bindings[10] as AppBarLayout?,
    bindings[9] as CoordinatorLayout?,
    bindings[7] as RecyclerView?,
    bindings[11] as RecyclerView?,
    bindings[14] as AppCompatTextView?,
    bindings[15] as RelativeLayout?,
    bindings[12] as LinearLayoutCompat?,
    bindings[16] as RecyclerView?,
    bindings[13] as AppCompatTextView?,
    bindings[6] as AppCompatTextView?,
    bindings[17] as Toolbar?
), OnClickListener.Listener {

    /**
     * mapBindings walks root once and fills an 18-slot array, which the private constructor then
     * casts into typed fields.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIds)
    )

    /**
     * Filter click handler, created with id 2 for _internalCallbackOnClick and attached to
     * mboundView4.
     */
    val mCallback4: View.OnClickListener
    /**
     * Layout-toggle click handler, created with id 3 and attached to titleText.
     */
    val mCallback5: View.OnClickListener
    /**
     * Sort click handler, created with id 1 and attached to mboundView2.
     */
    val mCallback3: View.OnClickListener
    val bannerImageView: AppCompatImageView
    val mboundView2: RelativeLayout
    val mboundView3: AppCompatImageView
    val mboundView4: RelativeLayout
    val mboundView5: AppCompatImageView
    /**
     * ProgressBar from slot 8. Its visibility follows errorVisible (mask 0x42), not
     * loadingVisible.
     */
    val feb_subHeaderTitle: ProgressBar

    // Bits: 0x1 header, 0x2 errorVisible, 0x4 items, 0x8 loadingVisible, 0x10 emptyVisible, 0x20 filter, 0x40 initial bind
    var mDirtyFlags: Long = -1

    /**
     * Replaces the pending bits with 0x40 instead of ORing them. Every mask in executeBindings
     * includes 0x40, so the next pass recomputes all views and reattaches the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * True while any bit is set. That includes the -1 start value until init calls invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setHeader(header: CatalogProductsResponseModel?) {
        // Registers header in observed slot 0 so that its change notices reach onFieldChange.
        // Passing null drops the earlier registration.
        updateRegistration(0, header)
        this.mHeader = header
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        // requestRebind schedules executeBindings instead of running it at once. Several setters
        // called in a row therefore merge into one pass with their bits ORed together.
        super.requestRebind()
    }

    override fun setEmptyVisible(emptyVisible: Boolean?) {
        this.mEmptyVisible = emptyVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun setLoadingVisible(loadingVisible: Boolean?) {
        this.mLoadingVisible = loadingVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    override fun setErrorVisible(errorVisible: Boolean?) {
        this.mErrorVisible = errorVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    override fun setFilter(filter: AccountViewModel?) {
        this.mFilter = filter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setItems(items: ArrayList<FilterGroup?>?) {
        this.mItems = items
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Only slot 0, the header, is observed. Returning true makes the framework schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeHeader(`object` as CatalogProductsResponseModel?, fieldId)
            else -> false
        }
    }

    private fun onChangeHeader(Header: CatalogProductsResponseModel?, fieldId: Int): Boolean {
        // fieldId 0 is the data binding all-properties id. Only a whole-object notice marks the
        // header dirty; notices for single properties are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are snapshotted and cleared under the lock. A setter called during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val currentErrorVisible = mErrorVisible
        val currentLoadingVisible = mLoadingVisible
        val currentHeader = mHeader
        val currentEmptyVisible = mEmptyVisible

        // Mask 0x42 is errorVisible plus the initial-bind bit. Example: setErrorVisible(true)
        // leaves the flags at 0x2, visible is true and progressVisibility is 0 (VISIBLE). A null
        // or false value unboxes to false and gives 8 (GONE).
        val dirtyErrorVisible = dirtyFlags and 0x42L
        val progressVisibility: Int
        if (dirtyErrorVisible != 0L) {
            val visible = ViewDataBinding.safeUnbox(currentErrorVisible)
            if (dirtyErrorVisible != 0L) {
                dirtyFlags = dirtyFlags or if (visible) 16777216L else 8388608L
            }
            progressVisibility = if (!visible) 8 else 0
        } else {
            progressVisibility = 0
        }

        // Same pattern for loadingVisible under mask 0x48; the result is applied to mboundView3.
        val dirtyLoadingVisible = dirtyFlags and 0x48L
        val loadingVisibility: Int
        if (dirtyLoadingVisible != 0L) {
            val visible = ViewDataBinding.safeUnbox(currentLoadingVisible)
            if (dirtyLoadingVisible != 0L) {
                dirtyFlags = dirtyFlags or if (visible) 1048576L else 524288L
            }
            loadingVisibility = if (!visible) 8 else 0
        } else {
            loadingVisibility = 0
        }

        var currentHeaderBannerImage: String? = null
        var currentHeaderDominantColor: String? = null
        val criteriaVisibility: Int
        val hasBannerImage: Boolean
        // A null header leaves bannerImage, dominantColor and criteriaData null. Criteria then
        // count as empty and hasBannerImage is false.
        val dirtyHeader = dirtyFlags and 0x41L
        if (dirtyHeader != 0L) {
            var currentHeaderCriteriaData: ArrayList<String>? = null
            if (currentHeader != null) {
                currentHeaderBannerImage = currentHeader.bannerImage
                currentHeaderCriteriaData = currentHeader.criteriaData
                currentHeaderDominantColor = currentHeader.dominantColor
            }
            hasBannerImage = currentHeaderBannerImage != null
            if (dirtyHeader != 0L) {
                dirtyFlags = dirtyFlags or if (hasBannerImage) 0x100L else 0x80L
            }
            // Null or zero-size criteriaData gives 8 and hides mainList; one or more entries give
            // 0 and show it.
            val header_criteriaDataEmpty = (currentHeaderCriteriaData?.size ?: 0) == 0
            if ((dirtyFlags and 0x41L) != 0L) {
                dirtyFlags = dirtyFlags or if (header_criteriaDataEmpty) 1024L else 512L
            }
            criteriaVisibility = if (header_criteriaDataEmpty) 8 else 0
        } else {
            criteriaVisibility = 0
            hasBannerImage = false
        }

        // emptyVisible is handled under mask 0x50, and the result is applied to mboundView5.
        val dirtyEmptyVisible = dirtyFlags and 0x50L
        val emptyVisibility: Int
        if (dirtyEmptyVisible != 0L) {
            val visible = ViewDataBinding.safeUnbox(currentEmptyVisible)
            if (dirtyEmptyVisible != 0L) {
                dirtyFlags = dirtyFlags or if (visible) 65536L else 32768L
            }
            emptyVisibility = if (!visible) 8 else 0
        } else {
            emptyVisibility = 0
        }

        if ((dirtyFlags and 0x40L) != 0L) {
            dirtyFlags = if (CheckoutUtils.getScreenType(root.context) == 1) {
                dirtyFlags or 0x1000L or 262144L
            } else {
                dirtyFlags or 0x800L or 131072L
            }
        }

        // The banner is shown only for a non-empty image and a non-zero total count
        var showBanner = if ((dirtyFlags and 0x100L) != 0L) {
            !(currentHeaderBannerImage?.isEmpty() ?: false)
        } else {
            false
        }
        // Example: a non-null, non-empty bannerImage sets 0x100 and then 0x400000. An empty string
        // keeps showBanner false. A null image makes hasBannerImage false, which forces showBanner
        // to false even though the null-safe isEmpty check alone would yield true.
        val dirtyBanner = dirtyFlags and 0x41L
        if (dirtyBanner != 0L) {
            if (!hasBannerImage) {
                showBanner = false
            }
            if (dirtyBanner != 0L) {
                dirtyFlags = dirtyFlags or if (showBanner) 0x400000L else 0x200000L
            }
        } else {
            showBanner = false
        }

        // Reads the 0x400000 bit set just above together with totalCount. A header with a usable
        // image but a null or zero totalCount ends with bannerVisibility 8; a count of 5 gives 0.
        var js = (dirtyFlags and 0x400000L) != 0L && (currentHeader?.totalCount ?: 0) != 0
        val dirtyBannerVisibility = dirtyFlags and 0x41L
        val bannerVisibility: Int
        if (dirtyBannerVisibility != 0L) {
            if (!showBanner) {
                js = false
            }
            if (dirtyBannerVisibility != 0L) {
                dirtyFlags = dirtyFlags or if (js) 16384L else 8192L
            }
            bannerVisibility = if (js) 0 else 8
        } else {
            bannerVisibility = 0
        }

        // All header-driven views update together. loadImage receives null image and colour values
        // when the header is null.
        if ((dirtyFlags and 0x41L) != 0L) {
            this.mainList.setVisibility(criteriaVisibility)
            bannerImageView.setVisibility(bannerVisibility)
            BindingAdapters.loadImage(
                bannerImageView,
                currentHeaderBannerImage,
                currentHeaderDominantColor
            )
        }
        // This block runs only on passes that contain 0x40. Later setters never rerun it, so a
        // change in getScreenType after the first pass reaches titleText only after another
        // invalidateAll.
        if ((dirtyFlags and 0x40L) != 0L) {
            // Integer arithmetic: a screenWidth of 1080 gives a banner height of 1080 * 2 / 3 =
            // 720.
            BindingAdapters.setHeight(
                bannerImageView,
                UiUtils.screenWidth * 2 / 3
            )
            mboundView2.setOnClickListener(mCallback3)
            mboundView4.setOnClickListener(mCallback4)
            // Screen type 1 selects the grid drawable and string; any other value selects the list
            // ones. This matches case 3 of the click handler, where the linear layout gets the
            // grid icon and text.
            TextViewBindingAdapter.setDrawableEnd(
                titleText,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    titleText.getContext(),
                    if (CheckoutUtils.getScreenType(root.context) == 1) R.drawable.grid else R.drawable.list
                )
            )
            titleText.setOnClickListener(mCallback5)
            TextViewBindingAdapter.setText(
                titleText,
                titleText.getResources().getString(
                    if (CheckoutUtils.getScreenType(root.context) == 1) R.string.grid else R.string.list
                )
            )
        }
        // Applies the loadingVisible result to mboundView3.
        if ((dirtyFlags and 0x48L) != 0L) {
            mboundView3.setVisibility(loadingVisibility)
        }
        // Applies the emptyVisible result to mboundView5.
        if ((dirtyFlags and 0x50L) != 0L) {
            mboundView5.setVisibility(emptyVisibility)
        }
        // Applies the errorVisible result to the ProgressBar.
        if ((dirtyFlags and 0x42L) != 0L) {
            feb_subHeaderTitle.setVisibility(progressVisibility)
        }
    }

    /**
     * Maps view IDs that carry no binding tag to slots 9–17 of the array read by the constructors.
     */
    companion object {
        @JvmField
        val sViewIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.catalog_product_list_layout, 9)
            put(R.id.app_bar_layout, 10)
            put(R.id.feb_offer_recycler, 11)
            put(R.id.products_options_layout, 12)
            put(R.id.sort_tv, 13)
            put(R.id.filter_tv, 14)
            put(R.id.product_list_container, 15)
            put(R.id.products_rv, 16)
            put(R.id.toolbar, 17)
        }
    }

    /**
     * Runs after the superclass has set the inherited views such as mainList and titleText. Each
     * bound view's layout tag is cleared, and the final invalidateAll queues the first full pass.
     */
    init {
        mainList.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        bannerImageView = bindings[1] as AppCompatImageView
        bannerImageView.setTag(null)
        mboundView2 = bindings[2] as RelativeLayout
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as AppCompatImageView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as RelativeLayout
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as AppCompatImageView
        mboundView5.setTag(null)
        feb_subHeaderTitle = bindings[8] as ProgressBar
        feb_subHeaderTitle.setTag(null)
        titleText.setTag(null)
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this)
        // The integer given to each OnClickListener is the id that _internalCallbackOnClick
        // switches on.
        mCallback4 = OnClickListener(this, 2)
        mCallback5 = OnClickListener(this, 3)
        mCallback3 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Dispatches by callback id: 1 is sort from mboundView2, 2 is filter from mboundView4, and 3
     * is the layout toggle from titleText. Each branch does nothing when mFilter is null and needs
     * mFilter.activity to be a CatalogActivity, because each one casts it.
     */
    override fun _internalCallbackOnClick(i: Int, view: View) {
        var i2 = 1
        when (i) {
            1 -> {
                val catalogInnerFragment: AccountViewModel? = mFilter
                if (catalogInnerFragment != null) {
                    // The sort dialog opens only for a header that has at least one sortingData
                    // entry. Otherwise a toast says that sort options are not available.
                    if (mHeader != null && !mHeader!!.sortingData.isEmpty()) {
                        val sortOptionsDialog = SortOptionsDialog(
                            catalogInnerFragment.activity as CatalogActivity,
                            mHeader as CatalogProductsResponseModel,
                            (catalogInnerFragment.activity as CatalogActivity).sortData
                        )
                        sortOptionsDialog.show(
                            (catalogInnerFragment.activity as CatalogActivity).getSupportFragmentManager(),
                            sortOptionsDialog.getTag()
                        )
                        return
                    }
                    val catalogActivity: CatalogActivity = catalogInnerFragment.activity as CatalogActivity
                    val message =
                        (catalogInnerFragment.activity as CatalogActivity).getString(R.string.sort_options_not_available)
                    // An empty string resource skips the toast. Otherwise the activity's previous
                    // toast is cancelled first, so repeated taps replace the message instead of
                    // queuing it. Duration 1 is Toast.LENGTH_LONG.
                    if (message.length > 0) {
                        if (catalogActivity.mToast != null) {
                            catalogActivity.mToast!!.cancel()
                        }
                        catalogActivity.mToast = Toast.makeText(catalogActivity, message, 1)
                        catalogActivity.mToast!!.show()
                    }
                    return
                }
                return
            }
            2 -> {
                val catalogInnerFragment2: AccountViewModel? = mFilter
                val response2 = mItems
                if (catalogInnerFragment2 != null) {
                    // The filter sheet needs header and items both non-null, plus either a
                    // non-zero filterData length on the activity or at least one layeredData entry
                    // in the header.
                    if (mHeader != null && response2 != null && ((catalogInnerFragment2.activity as CatalogActivity).filterData.length() > 0 || !mHeader!!.layeredData
                            .isEmpty())
                    ) {
                        val filterBottomSheetFragment: FilterBottomSheetFragment =
                            FilterBottomSheetFragment(
                                catalogInnerFragment2.activity as CatalogActivity,
                                mHeader as CatalogProductsResponseModel,
                                (catalogInnerFragment2.activity as CatalogActivity).filterData,
                                (catalogInnerFragment2.activity as CatalogActivity).attributes
                            )
                        // layeredFilters is assigned before show. The !! cannot throw here,
                        // because response2 was checked for null in the condition above.
                        filterBottomSheetFragment.layeredFilters = response2!!
                        filterBottomSheetFragment.show(
                            (catalogInnerFragment2.activity as CatalogActivity).getSupportFragmentManager(),
                            filterBottomSheetFragment.getTag()
                        )
                        return
                    }
                    val catalogActivity2: CatalogActivity = catalogInnerFragment2.activity as CatalogActivity
                    val message2 =
                        (catalogInnerFragment2.activity as CatalogActivity).getString(R.string.filter_options_not_available)
                    if (message2.length > 0) {
                        if (catalogActivity2.mToast != null) {
                            catalogActivity2.mToast!!.cancel()
                        }
                        catalogActivity2.mToast = Toast.makeText(catalogActivity2, message2, 1)
                        catalogActivity2.mToast!!.show()
                    }
                    return
                }
                return
            }
            3 -> {
                val catalogInnerFragment3: AccountViewModel? = mFilter
                if (catalogInnerFragment3 != null) {
                    // The current layout is read from the view type of item 0. Type 1 switches
                    // storeList to a two-column GridLayoutManager; any other type, or a null
                    // adapter, switches it to a LinearLayoutManager.
                    val adapter: RecyclerView.Adapter<*>? =
                        storeList
                            .getAdapter()
                    if (adapter == null || adapter.getItemViewType(0) != 1) {
                        storeList.setLayoutManager(
                            LinearLayoutManager(
                                catalogInnerFragment3.activity as CatalogActivity
                            )
                        )
                        (view as AppCompatTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                catalogInnerFragment3.activity as CatalogActivity, R.drawable.grid
                            ), null, null, null
                        )
                        view.text =
                            (catalogInnerFragment3.activity as CatalogActivity).getResources()
                                .getString(R.string.grid)
                        (catalogInnerFragment3.activity as CatalogActivity).getSharedPreferences(
                            "configurationPreference",
                            0
                        ).edit().putInt("catalogViewType", 1).apply()
                        // The branch stores 1 for linear or 2 for grid under catalogViewType and
                        // keeps the same value in i2.
                        i2 = 1
                    } else {
                        storeList.setLayoutManager(
                            GridLayoutManager(
                                catalogInnerFragment3.activity as CatalogActivity,
                                2
                            )
                        )
                        (view as AppCompatTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                catalogInnerFragment3.activity as CatalogActivity, R.drawable.list
                            ), null, null, null
                        )
                        view.text =
                            (catalogInnerFragment3.activity as CatalogActivity).getResources()
                                .getString(R.string.list)
                        (catalogInnerFragment3.activity as CatalogActivity).getSharedPreferences(
                            "configurationPreference",
                            0
                        ).edit().putInt("catalogViewType", 2).apply()
                        i2 = 2
                    }
                    (catalogInnerFragment3.activity as CatalogActivity).adapter.viewType = i2
                    (catalogInnerFragment3.activity as CatalogActivity).adapter
                        .notifyDataSetChanged()
                    return
                }
                return
            }
            else -> return
        }
    }
}

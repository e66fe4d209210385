/*
 * Binds a catalog product screen. A header model drives the banner and the criteria list, and
 * three Boolean inputs drive the visibility of the progress bar and the sort and filter icons.
 * Three click listeners handle sorting, filtering and switching between list and grid. Setters
 * mark dirty bits under the lock and request a rebind, and executeBindings() derives visibilities
 * and updates only the view groups whose masks match the pending bits. The header is also observed
 * through registration slot 0, so its change notifications mark the same bit its setter does.
 * Clicks find their fragment through the footer item's fragment property.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R
import app.form.CatalogProductsResponseModel
import app.form.FilterGroup
import app.dashboard.CatalogFragment
import app.helpers.BindingAdapters
import app.helpers.CheckoutUtils as Utilities
import app.ui.fragments.FilterBottomSheetFragment
import app.ui.fragments.SortOptionsDialog
import app.handler.CatalogActionListener
import com.twobegypt.android.generated.callback.OnClickListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

open class CatalogProductsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : CollapsingListBinding(component, view, 1, os[10] as AppBarLayout?, os[9] as CoordinatorLayout?, os[7] as RecyclerView?, os[13] as AppCompatTextView?, os[14] as RelativeLayout?, os[11] as LinearLayoutCompat?, os[15] as RecyclerView?, os[12] as AppCompatTextView?, os[5] as AppCompatTextView?), OnClickListener.Listener {
    /**
     * Starts at -1 so that every bit is set and the first pass of executeBindings() binds everything. Bits 0x1
     * to 0x40 mark the headerItem, showHeader, itemList, showFooter, showEmpty and footerItem
     * inputs and a full rebind. The higher bits are branch markers that executeBindings() sets inside one pass.
     */
    var dirtyFlags: Long = -1L
    val sortLayout: RelativeLayout
    val sortIcon: AppCompatImageView
    val filterLayout: RelativeLayout
    val filterIcon: AppCompatImageView
    val bannerImage: AppCompatImageView
    val progressBar: ProgressBar
    val sortClickListener: View.OnClickListener
    val filterClickListener: View.OnClickListener
    val viewTypeClickListener: View.OnClickListener

    /**
     * Views are read from the mapBindings array by index, and slots 9 to 15 are the ids registered
     * in sViewsWithIds. Several views are passed straight to the superclass. The three listeners
     * get ids 1, 2 and 3, which _internalCallbackOnClick switches on.
     */
    init {
        mainList.setTag(null)
        (os[0] as RelativeLayout).setTag(null)
        sortLayout = os[1] as RelativeLayout
        sortLayout.setTag(null)
        sortIcon = os[2] as AppCompatImageView
        sortIcon.setTag(null)
        filterLayout = os[3] as RelativeLayout
        filterLayout.setTag(null)
        filterIcon = os[4] as AppCompatImageView
        filterIcon.setTag(null)
        bannerImage = os[6] as AppCompatImageView
        bannerImage.setTag(null)
        progressBar = os[8] as ProgressBar
        progressBar.setTag(null)
        titleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        sortClickListener = OnClickListener(this, 1)
        filterClickListener = OnClickListener(this, 2)
        viewTypeClickListener = OnClickListener(this, 3)
        invalidateAll()
    }

    /**
     * The 16 slots passed to mapBindings cover indices 0 to 15 used by the primary constructor.
     */
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds))

    /**
     * Each setter stores its value and sets its own dirty bit under the lock, because executeBindings() reads
     * and clears the flags under the same lock. It then notifies observers and schedules a rebind.
     */
    override fun setShowHeader(showHeader: Boolean?) {
        this.mShowHeader = showHeader
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    /**
     * In executeBindings(), bit 0x8 drives only the sort icon's visibility.
     */
    override fun setShowFooter(showFooter: Boolean?) {
        this.mShowFooter = showFooter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    /**
     * In executeBindings(), bit 0x10 drives only the filter icon's visibility.
     */
    override fun setShowEmpty(showEmpty: Boolean?) {
        this.mShowEmpty = showEmpty
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(31)
        requestRebind()
    }

    /**
     * Every branch does nothing when footerItem is null. Each branch casts the footer's fragment
     * to CatalogFragment and reads most of its state from that fragment's content binding, not
     * from this binding's fields.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            // sort options
            1 -> {
                val footerModel = footerItem
                footerModel?.let {
                    val fragment = footerModel.fragment as CatalogFragment
                    val headerModel: CatalogProductsResponseModel =
                        fragment.mContentViewBinding.headerItem

                    // An empty sortingData list shows a toast instead of the dialog.
                    if (!headerModel.sortingData.isEmpty()) {
                        val optionsDialog = SortOptionsDialog(
                            fragment,
                            headerModel,
                            fragment.sortData
                        )
                        optionsDialog.show(
                            fragment.requireActivity().supportFragmentManager, optionsDialog.tag
                        )
                    } else {
                        val activity = fragment.requireActivity()
                        val message = fragment.getString(R.string.sort_options_not_available)
                        // The toast is skipped when the string resolves to empty. Any previous
                        // toast on the BaseActivity is cancelled first, so only the newest message
                        // stays on screen.
                        if (message.length > 0) {
                            val baseActivity = activity as BaseActivity
                            baseActivity.mToast?.cancel()
                            baseActivity.mToast = Toast.makeText(activity, message, Toast.LENGTH_LONG)
                            baseActivity.mToast!!.show()
                        }
                    }
                }
            }

            // filter options
            2 -> {
                val footerModel = footerItem
                val listItem = itemList
                if (footerModel != null) {
                    val fragment = footerModel.fragment as CatalogFragment
                    // The sheet opens when the fragment already has filter data or the header
                    // offers layered filters. Evaluating the second test requires headerItem to be
                    // non-null.
                    if (fragment.filterData.length() > 0 || !fragment.mContentViewBinding.headerItem!!.layeredData.isEmpty()
                    ) {
                        // The sheet is created once and cached on footerItem, so later taps reopen
                        // the same instance. That instance keeps the filter list assigned when it
                        // was first created, and a later setItemList does not reach it.
                        if ((footerModel.filterSheet as FilterBottomSheetFragment?) == null) {
                            val filterSheet = FilterBottomSheetFragment(
                                fragment,
                                fragment.mContentViewBinding.headerItem as CatalogProductsResponseModel,
                                fragment.filterData,
                                fragment.attrMap
                            )
                            footerModel.filterSheet = filterSheet
                            filterSheet.layeredFilters = listItem
                        }
                        (footerModel.filterSheet as FilterBottomSheetFragment?)?.show(
                            fragment.requireActivity().supportFragmentManager,
                            (footerModel.filterSheet as FilterBottomSheetFragment?)?.tag
                        )
                    } else {
                        val activity = fragment.requireActivity()
                        val message = fragment.getString(R.string.filter_options_not_available)
                        if (message.length > 0) {
                            val baseActivity = activity as BaseActivity
                            baseActivity.mToast?.cancel()
                            baseActivity.mToast = Toast.makeText(activity, message, Toast.LENGTH_LONG)
                            baseActivity.mToast!!.show()
                        }
                    }
                }
            }

            // switch between grid and list layout and remember the choice
            3 -> {
                val footerModel = footerItem
                footerModel?.let {
                    val fragment = footerModel.fragment as CatalogFragment
                    // The adapter must be non-null and hold at least one item, because item 0
                    // decides the direction. If item 0 has type 1, the list switches to a
                    // two-column grid and viewType becomes 2. Otherwise it switches to a linear
                    // list and viewType becomes 1. Either way, the tapped text then shows the icon
                    // and label of the other layout.
                    var viewType = 1
                    if (fragment.mContentViewBinding.sideList.adapter!!.getItemViewType(0) == 1) {
                        val gridLayoutManager =
                            GridLayoutManager(fragment.requireContext(), 2)
                        fragment.mContentViewBinding.sideList.layoutManager = gridLayoutManager
                        (view as AppCompatTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.list,
                            ),
                            null,
                            null,
                            null
                        )
                        (view as AppCompatTextView).text =
                            fragment.resources.getString(R.string.list)
                        viewType = 2
                        // The choice is saved as catalogViewType in the configurationPreference
                        // file. apply() writes it asynchronously.
                        fragment.requireActivity().getSharedPreferences(
                            "configurationPreference", Context.MODE_PRIVATE
                        )
                            .edit().putInt("catalogViewType", viewType).apply()
                    } else {
                        val linearLayoutManager = LinearLayoutManager(fragment.requireContext())
                        fragment.mContentViewBinding.sideList.layoutManager =
                            linearLayoutManager
                        (view as AppCompatTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.grid,
                            ),
                            null,
                            null,
                            null
                        )
                        (view as AppCompatTextView).text =
                            fragment.resources.getString(R.string.grid)
                        viewType = 1
                        fragment.requireActivity().getSharedPreferences(
                            "configurationPreference", Context.MODE_PRIVATE
                        )
                            .edit().putInt("catalogViewType", viewType).apply()

                    }
                    // Changing viewType affects every item's layout, so the whole data set is
                    // refreshed rather than a range.
                    fragment.adapter.viewType = viewType
                    fragment.adapter.notifyDataSetChanged()
                }
            }

        }
    }

    public override fun executeBindings() {
        // The pending bits are taken and cleared under the same lock the setters use, so a
        // concurrent setter schedules another pass.
        var flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val showHeaderValue = showHeader
        val showFooterValue = showFooter
        val headerItemValue = headerItem
        val showEmptyValue = showEmpty

        var headerProgressVisibility = 0
        // Mask 0x42 means showHeader changed (0x2) or a full rebind (0x40). safeUnbox turns null
        // into false, so a null flag hides the progress bar.
        if ((flags and 0x42L) != 0L) {
            val showHeaderUnboxed = ViewDataBinding.safeUnbox(showHeaderValue)
            if ((flags and 0x42L) != 0L) {
                flags = flags or if (showHeaderUnboxed) 0x1000000L else 0x800000L
            }
            headerProgressVisibility = if (showHeaderUnboxed) View.VISIBLE else View.GONE
        }

        var layoutFooterVisibility = 0
        // Mask 0x48 means showFooter changed or a full rebind, and the result only drives
        // sortIcon.
        if ((flags and 0x48L) != 0L) {
            val showFooterUnboxed = ViewDataBinding.safeUnbox(showFooterValue)
            if ((flags and 0x48L) != 0L) {
                flags = flags or if (showFooterUnboxed) 0x100000L else 0x80000L
            }
            layoutFooterVisibility = if (showFooterUnboxed) View.VISIBLE else View.GONE
        }

        var headerBannerImage: String? = null
        var headerDominantColor: String? = null
        var headerBannerImageNotNull = false
        var mainListVisibility = 0
        // Mask 0x41 means the header changed or a full rebind. A null header or a null criteria
        // list counts as size 0 and hides mainList. For example, criteriaData with 3 entries makes
        // mainList visible.
        if ((flags and 0x41L) != 0L) {
            var headerCriteriaData: ArrayList<String>? = null
            if (headerItemValue != null) {
                headerBannerImage = headerItemValue.bannerImage
                headerCriteriaData = headerItemValue.criteriaData
                headerDominantColor = headerItemValue.dominantColor
            }
            headerBannerImageNotNull = headerBannerImage != null
            if ((flags and 0x41L) != 0L) {
                flags = flags or if (headerBannerImageNotNull) 0x100L else 0x80L
            }
            val headerCriteriaDataEmpty = (headerCriteriaData?.size ?: 0) == 0
            if ((flags and 0x41L) != 0L) {
                flags = flags or if (headerCriteriaDataEmpty) 0x400L else 0x200L
            }
            mainListVisibility = if (headerCriteriaDataEmpty) View.GONE else View.VISIBLE
        }

        var showEmptyVisibility = 0
        // Mask 0x50 means showEmpty changed or a full rebind, and the result only drives
        // filterIcon.
        if ((flags and 0x50L) != 0L) {
            val showEmptyUnboxed = ViewDataBinding.safeUnbox(showEmptyValue)
            if ((flags and 0x50L) != 0L) {
                flags = flags or if (showEmptyUnboxed) 0x10000L else 0x8000L
            }
            showEmptyVisibility = if (showEmptyUnboxed) View.VISIBLE else View.GONE
        }

        if ((flags and 0x40L) != 0L) {
            flags = if (Utilities.getScreenType(root.context) == 1) {
                flags or 0x1000L or 0x40000L
            } else {
                flags or 0x800L or 0x20000L
            }
        }

        var headerBannerImageNotEmpty = false
        // Bit 0x100 is set above only when the banner string is non-null. For a non-null empty
        // string this yields false.
        if ((flags and 0x100L) != 0L) {
            headerBannerImageNotEmpty = !(headerBannerImage?.isEmpty() ?: false)
        }
        // The banner is treated as non-empty only when it is non-null and not empty. A pass
        // without 0x41 resets the value to false. The outcome is recorded as bit 0x400000
        // (non-empty) or 0x200000 (empty).
        if ((flags and 0x41L) != 0L) {
            if (!headerBannerImageNotNull) {
                headerBannerImageNotEmpty = false
            }
            if ((flags and 0x41L) != 0L) {
                flags = flags or if (headerBannerImageNotEmpty) 0x400000L else 0x200000L
            }
        } else {
            headerBannerImageNotEmpty = false
        }

        // the banner is shown only when there is an image and products to show
        var headerBannerShown =
            (flags and 0x400000L) != 0L && (headerItemValue?.totalCount ?: 0) != 0
        var bannerImageVisibility = 0
        // For example, a banner "a.jpg" with totalCount 12 sets 0x400000 and shows the banner. The
        // same banner with totalCount 0, an empty string or a null header hides it.
        if ((flags and 0x41L) != 0L) {
            if (!headerBannerImageNotEmpty) {
                headerBannerShown = false
            }
            if ((flags and 0x41L) != 0L) {
                flags = flags or if (headerBannerShown) 0x4000L else 0x2000L
            }
            bannerImageVisibility = if (headerBannerShown) View.VISIBLE else View.GONE
        }

        if ((flags and 0x41L) != 0L) {
            this.mainList.setVisibility(mainListVisibility)
            this.bannerImage.setVisibility(bannerImageVisibility)
            // loadImage is called even when the banner is hidden, with a null URL and color when
            // there is no header.
            BindingAdapters.loadImage(this.bannerImage, headerBannerImage, headerDominantColor)

        }
        // Only a full rebind (0x40) attaches the click listeners and sets the toggle's icon and
        // label. After that, only the click handler changes the toggle.
        if ((flags and 0x40L) != 0L) {
            this.sortLayout.setOnClickListener(sortClickListener)
            this.filterLayout.setOnClickListener(filterClickListener)

            // The initial icon and label come from the screen type, not from the saved
            // catalogViewType. Screen type 1 gets the grid drawable and grid text, and any other
            // type gets the list ones.
            TextViewBindingAdapter.setDrawableEnd(
                this.titleText, AppCompatResources.getDrawable(
                    this.titleText.context,
                    if (Utilities.getScreenType(root.context) == 1) R.drawable.grid else R.drawable.list,
                ),
            )
            this.titleText.setOnClickListener(viewTypeClickListener)
            TextViewBindingAdapter.setText(
                this.titleText, if (Utilities.getScreenType(root.context) == 1) this.titleText.resources.getString(
                    R.string.grid,
                ) else this.titleText.resources.getString(R.string.list)
            )

        }
        if ((flags and 0x48L) != 0L) {
            this.sortIcon.setVisibility(layoutFooterVisibility)
        }
        if ((flags and 0x50L) != 0L) {
            this.filterIcon.setVisibility(showEmptyVisibility)
        }
        if ((flags and 0x42L) != 0L) {
            this.progressBar.setVisibility(headerProgressVisibility)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Setting 0x40 alone is enough for a full pass, because every view mask in executeBindings()
     * includes 0x40.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Only slot 0, registered by setHeaderItem, is observed, and any other id reports no
        // change.
        when (localFieldId) {
            0 -> {
                return onChangeHeaderItem(`object` as CatalogProductsResponseModel?, fieldId)
            }
        }
        return false
    }

    private fun onChangeHeaderItem(headerItem: CatalogProductsResponseModel?, fieldId: Int): Boolean {
        // Field id 0 is the data binding id for all properties. Only a whole-object change marks
        // the header dirty, and changes to a single property return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * No mask in executeBindings() tests bit 0x4, so the stored list is read only by the filter
     * click handler.
     */
    override fun setItemList(itemList: ArrayList<FilterGroup>?) {
        this.mItemList = itemList
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    /**
     * updateRegistration moves observation from any earlier header to this one, so its change
     * notifications reach onFieldChange as slot 0.
     */
    override fun setHeaderItem(headerItem: CatalogProductsResponseModel?) {
        updateRegistration(0, headerItem)
        this.mHeaderItem = headerItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    /**
     * No mask in executeBindings() tests bit 0x20. The footer item is read only when a click
     * arrives.
     */
    override fun setFooterItem(footerItem: CatalogActionListener?) {
        this.mFooterItem = footerItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Pins layout ids to fixed slots 9 to 15, so mapBindings places those views at the indices the
     * constructor passes to the superclass.
     */
    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.catalog_product_list_layout, 9)
            sViewsWithIds.put(R.id.app_bar_layout, 10)
            sViewsWithIds.put(R.id.products_options_layout, 11)
            sViewsWithIds.put(R.id.sort_tv, 12)
            sViewsWithIds.put(R.id.filter_tv, 13)
            sViewsWithIds.put(R.id.product_list_container, 14)
            sViewsWithIds.put(R.id.products_rv, 15)
        }
    }
}

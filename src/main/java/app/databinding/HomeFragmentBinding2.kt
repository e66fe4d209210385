/*
 * Binds the home screen's data to its views. A HomePageData decides which of the carousel,
 * featured-category and banner sections are shown, and an AccountViewModel supplies the fragment
 * that two buttons act on. The HomePageData is registered in observer slot 0, so a whole-object
 * change notification marks it dirty just as the setter does. Setters and notifications only raise
 * bits and request a rebind; executeBindings takes and clears the bits under the lock and applies
 * visibilities by mask. Button listeners are attached on the full pass started by invalidateAll,
 * and taps read the current data when they happen.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.HomeFragment
import app.model2.HomePageData
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R
import com.twobegypt.android.generated.callback.OnClickListener
import tabs.AccountViewModel

/**
 * Receives fifteen slots from mapBindings and passes most of them to the superclass. Slots 0, 4, 6
 * and 7 are handled in the init block.
 */
class HomeFragmentBinding2 private constructor(
        p0: DataBindingComponent?,
        p1: View,
        p2: Array<Any?>
) : SearchResultsBinding(
        p0,
        p1,
        1,
        p2[3] as LinearLayout?,
        p2[8] as EditText?,
        p2[2] as RecyclerView?,
        p2[10] as NestedScrollView?,
        p2[5] as RecyclerView?,
        p2[11] as ConstraintLayout?,
        p2[13] as LinearLayout?,
        p2[12] as ImageView?,
        p2[14] as RecyclerView?,
        p2[1] as AppCompatButton?,
        p2[9] as SwipeRefreshLayout?
), OnClickListener.Listener {

    val headingText: AppCompatTextView
    val viewAllLink: AppCompatTextView
    val loadingBar: ProgressBar
    /**
     * mCallback50 has id 2 and goes on viewAllLink; mCallback51 has id 1 and goes on submitButton.
     */
    val mCallback50: View.OnClickListener
    val mCallback51: View.OnClickListener
    /**
     * Bits: 1 means the HomePageData was set or changed, 2 is the loading bar, 4 means data was
     * set and 8 means a full rebind. The starting value of -1 keeps every bit set until
     * invalidateAll.
     */
    var mDirtyFlags = -1L

    init {
        rootLayout.setTag(null)
        resultsList.setTag(null)
        (p2[0] as ConstraintLayout).setTag(null)
        headingText = p2[4] as AppCompatTextView
        headingText.setTag(null)
        viewAllLink = p2[6] as AppCompatTextView
        viewAllLink.setTag(null)
        loadingBar = p2[7] as ProgressBar
        loadingBar.setTag(null)
        categoriesList.setTag(null)
        submitButton.setTag(null)
        p1.setTag(R.id.dataBinding, this)
        mCallback50 = OnClickListener(this, 2)
        mCallback51 = OnClickListener(this, 1)
        // Called last, so that the first pass (bit 8) attaches the listeners created just above.
        invalidateAll()
    }

    constructor(p0: DataBindingComponent?, p1: View) : this(
            p0,
            p1,
            mapBindings(p0, p1, 15, null, VIEW_IDS)
    )

    /**
     * Dispatches by listener id. Both branches do nothing while data is null and require
     * data.owner to be a HomeFragment; otherwise the cast throws.
     */
    override fun _internalCallbackOnClick(clickId: Int, v: View?) {
        if (clickId != 1) {
            // Id 2, viewAllLink: scrolls the fragment's scroll view back to the top.
            if (clickId == 2) {
                val handler = data
                if (handler != null) {
                    (handler.owner as HomeFragment).getBinding().scrollView.smoothScrollTo(0, 0)
                }
            }
        } else {
            // Id 1, submitButton: requireActivity throws if the fragment is detached, and the host
            // activity must be a MainActivity to open the search view.
            val handler = data
            if (handler != null) {
                val activity = (handler.owner as HomeFragment).requireActivity()
                (activity as MainActivity).openMaterialSearchView()
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 8. Because 8 falls inside masks 0x9, 0xa and 0x8, a full
            // pass refreshes every view and listener.
            mDirtyFlags = 8L
        }

        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    /**
     * Marks bit 4, which no mask in executeBindings includes, so the new data only matters on the
     * next tap.
     */
    override fun setData(Fragment: AccountViewModel?) {
        this.mData = Fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Registers the object in observer slot 0, replacing any earlier registration, so its change
     * notifications reach onFieldChange. It then marks bit 1 so that section visibilities are
     * recomputed.
     */
    override fun setViewModel(HomePageData: HomePageData?) {
        updateRegistration(0, HomePageData)
        this.mViewModel = HomePageData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as HomePageData?, fieldId)
        }
        return false
    }

    /**
     * Only a whole-object change sets bit 1. A change to any specific field returns false and
     * leaves the views as they are.
     */
    private fun onChangeViewModel(ViewModel: HomePageData?, fieldId: Int): Boolean {
        // field id 0 signals a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Snapshots and clears the bits under the lock, so a change that arrives mid-pass lands in a
     * fresh bit for the next pass.
     */
    override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val ViewModel = viewModel
        var ViewModelBannerImagesViewVISIBLEViewGONE: Int = View.GONE
        var ViewModelFeaturedCategoriesViewVISIBLEViewGONE: Int = 0
        var ViewModelCarouselImagesViewVISIBLEViewGONE: Int = 0
        var loadingVisibility: Int = 0
        // Mask 0xa is bit 2 or bit 8. Since loading is false, each such pass sets the loading bar
        // to View.GONE.
        if (mDirtyFlags and 0xaL != 0L) {
            // the loading flag has no bound value, so it always unboxes to false
            val loading = safeUnbox(null as Boolean?)
            if (mDirtyFlags and 0xaL != 0L) {
                if (loading) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
            }
            loadingVisibility = if (loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Mask 0x9 is bit 1 or bit 8. A null HomePageData, or null lists, count as size 0, which
        // hides every section.
        if (mDirtyFlags and 0x9L != 0L) {
            var ViewModelFeaturedCategoriesViewVISIBLE: Boolean = false
            var ViewModelCarouselImagesViewVISIBLE: Boolean = false
            var ViewModelBannerImagesViewVISIBLE: Boolean = false
            var ViewModelFeaturedCategoriesViewSize: Int = 0
            var ViewModelCarouselImagesViewSize: Int = 0
            var ViewModelBannerImagesViewSize: Int = 0
            if (ViewModel != null) {
                val ViewModelFeaturedCategories = ViewModel.featuredCategories
                val ViewModelCarouselImages = ViewModel.carousel
                val ViewModelBannerImages = ViewModel.bannerImages
                ViewModelFeaturedCategoriesViewSize = ViewModelFeaturedCategories?.size ?: 0
                ViewModelCarouselImagesViewSize = ViewModelCarouselImages?.size ?: 0
                ViewModelBannerImagesViewSize = ViewModelBannerImages?.size ?: 0
            }
            // Example: a carousel of 3 images makes rootLayout VISIBLE, while an empty featured
            // list makes resultsList GONE.
            if (ViewModelFeaturedCategoriesViewSize > 0) {
                ViewModelFeaturedCategoriesViewVISIBLE = true
            } else {
                ViewModelFeaturedCategoriesViewVISIBLE = false
            }
            if (ViewModelCarouselImagesViewSize > 0) {
                ViewModelCarouselImagesViewVISIBLE = true
            } else {
                ViewModelCarouselImagesViewVISIBLE = false
            }
            if (ViewModelBannerImagesViewSize > 0) {
                ViewModelBannerImagesViewVISIBLE = true
            } else {
                ViewModelBannerImagesViewVISIBLE = false
            }
            if (mDirtyFlags and 0x9L != 0L) {
                if (ViewModelFeaturedCategoriesViewVISIBLE) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
            }
            if (mDirtyFlags and 0x9L != 0L) {
                if (ViewModelCarouselImagesViewVISIBLE) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
            }
            if (mDirtyFlags and 0x9L != 0L) {
                if (ViewModelBannerImagesViewVISIBLE) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
            }
            if (ViewModelFeaturedCategoriesViewVISIBLE) {
                ViewModelFeaturedCategoriesViewVISIBLEViewGONE = View.VISIBLE
            } else {
                ViewModelFeaturedCategoriesViewVISIBLEViewGONE = View.GONE
            }
            if (ViewModelCarouselImagesViewVISIBLE) {
                ViewModelCarouselImagesViewVISIBLEViewGONE = View.VISIBLE
            } else {
                ViewModelCarouselImagesViewVISIBLEViewGONE = View.GONE
            }
            // The banner value starts as View.GONE, so only a non-empty banner list switches it to
            // View.VISIBLE.
            if (ViewModelBannerImagesViewVISIBLE) {
                ViewModelBannerImagesViewVISIBLEViewGONE = View.VISIBLE
            }
        } else {
            // Reached only when bits 1 and 8 are both clear. In that case the visibility block
            // below is skipped and this value is never applied.
            ViewModelBannerImagesViewVISIBLEViewGONE = 0
        }
        // rootLayout follows the carousel and resultsList follows the featured categories;
        // headingText and categoriesList both follow the banner images.
        if (mDirtyFlags and 0x9L != 0L) {
            this.rootLayout.setVisibility(ViewModelCarouselImagesViewVISIBLEViewGONE)
            this.resultsList.setVisibility(ViewModelFeaturedCategoriesViewVISIBLEViewGONE)
            this.headingText.setVisibility(ViewModelBannerImagesViewVISIBLEViewGONE)
            this.categoriesList.setVisibility(ViewModelBannerImagesViewVISIBLEViewGONE)
        }
        // Set only on a full pass. The listeners read data at tap time, so a later setData needs
        // no reattaching.
        if (mDirtyFlags and 0x8L != 0L) {
            this.viewAllLink.setOnClickListener(mCallback50)
            this.submitButton.setOnClickListener(mCallback51)
        }
        if (mDirtyFlags and 0xaL != 0L) {
            this.loadingBar.setVisibility(loadingVisibility)
        }
    }

    companion object {

        /**
         * Resource ids for slots 8 to 14, which mapBindings locates by id instead of from the
         * layout's own markers.
         */
        val VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            VIEW_IDS.put(R.id.et_search, 8)
            VIEW_IDS.put(R.id.swipe_refresh_layout, 9)
            VIEW_IDS.put(R.id.main_scroller, 10)
            VIEW_IDS.put(R.id.recently_viewed_products, 11)
            VIEW_IDS.put(R.id.recently_viewed_products_image, 12)
            VIEW_IDS.put(R.id.recently_viewed_products_heading, 13)
            VIEW_IDS.put(R.id.recently_viewed_products__rv, 14)
        }
    }
}

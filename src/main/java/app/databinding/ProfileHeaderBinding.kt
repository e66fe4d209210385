/*
 * Binds a collapsing profile header: it fills the name and email text, sizes the app bar, wires
 * four click handlers and toggles two progress bars from nullable Boolean inputs. Each setter
 * records which input changed as a bit in mDirtyFlags and then requests a rebind. executeBindings
 * takes and clears those bits in one step and touches only the views whose inputs changed. The
 * four listeners all route clicks into _internalCallbackOnClick by source id, and each branch acts
 * through the current viewModel's activity, which is cast to DashboardActivity. Login state and
 * the photo URL are read from the "customerPreference" shared preferences at click time, not at
 * bind time.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.helpers.BindingAdapters
import app.helpers.DeviceUtils
import app.helpers.UiUtils
import app.ui.fragments.FullImageDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.lanlalia.lanlalia.activities.AccountInfoActivity
import com.lanlalia.lanlalia.activities.DashboardActivity
import com.lanlalia.lanlalia.activities.LoginAndSignUpActivity
import com.twobegypt.android.R
import com.twobegypt.android.generated.callback.OnClickListener
import user.CameraSearchChoiceListener
import androidx.databinding.adapters.TextViewBindingAdapter

open class ProfileHeaderBinding private constructor(component: DataBindingComponent?, root: View, os: Array<Any?>) : MainToolbarBinding(component, root, 0, os[0] as CoordinatorLayout, os[1] as AppBarLayout, os[11] as ImageView, os[10] as CollapsingToolbarLayout, os[9] as AppCompatImageView, os[4] as AppCompatImageView, os[12] as AppCompatImageView, os[3] as CardView, os[14] as TabLayout, os[13] as Toolbar, os[15] as ViewPager), OnClickListener.Listener {
    /**
     * Bitmask of inputs waiting to be rebound: 1 is the value from setFlag, 2 is the view model, 4
     * is the value from setIsExpanded and 8 is a full rebind. It starts with every bit set, but
     * init's invalidateAll replaces that with 8.
     */
    private var mDirtyFlags: Long = -1L

    val loadingBar: ProgressBar = os[2] as ProgressBar
    val uploadBar: ProgressBar = os[5] as ProgressBar
    val nameText: AppCompatTextView = os[6] as AppCompatTextView
    val emailText: AppCompatTextView = os[7] as AppCompatTextView
    val accountText: AppCompatTextView = os[8] as AppCompatTextView
    /**
     * Each number is a source id passed back into _internalCallbackOnClick, so it must match one
     * of that method's when branches.
     */
    val loginListener: View.OnClickListener = OnClickListener(this, 4)
    val logoutListener: View.OnClickListener = OnClickListener(this, 2)
    val accountListener: View.OnClickListener = OnClickListener(this, 3)
    val photoListener: View.OnClickListener = OnClickListener(this, 1)

    /**
     * mapBindings collects 16 views: indices 0 to 9 are found through layout tags, and 10 to 15
     * through the ids listed in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 16, null, sViewsWithIds))

    /**
     * Clears the tags that mapBindings used to find views, marks root as owned by this binding and
     * schedules the first full bind.
     */
    init {
        coordinatorLayout.tag = null
        appBarLayout.tag = null
        searchIcon.tag = null
        cartIcon.tag = null
        loadingBar.tag = null
        uploadBar.tag = null
        nameText.tag = null
        emailText.tag = null
        accountText.tag = null
        card.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Dispatches a click by listener source id. Every branch does nothing when no view model is
     * set.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            // Photo card: opens FullImageDialog with the stored image URL, but only when that URL
            // is not blank. A missing preference falls back to the empty default and is skipped.
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    val context: Context = viewModel.activity as DashboardActivity
                    val sharedPreferences = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                    val imageUrl = sharedPreferences.getString("customerImageUrl", "")!!
                    if (!imageUrl.isBlank()) {
                        val dialogContext: Context = viewModel.activity as DashboardActivity
                        val dialogPreferences = dialogContext.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                        val dialogImageUrl = dialogPreferences.getString("customerImageUrl", "")!!
                        val dialog = FullImageDialog()
                        val bundle = Bundle()
                        bundle.putString("imageUrl", dialogImageUrl)
                        dialog.arguments = bundle
                        val activity: FragmentActivity = viewModel.activity as DashboardActivity
                        dialog.show(activity.supportFragmentManager, FullImageDialog::class.java.simpleName)
                    }
                }
            }
            // Cart icon, through logoutListener: for a logged-in user only, sets pendingChoice to
            // true before showing the choice dialog. A click while logged out does nothing.
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    val context: Context = viewModel.activity as DashboardActivity
                    val sharedPreferences = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                    if (sharedPreferences.getBoolean("loggedIn", false)) {
                        (viewModel.activity as DashboardActivity).pendingChoice = true
                        viewModel.showChoiceDialog()
                    }
                }
            }
            // Account text opens AccountInfoActivity with request code 1001, the same code the
            // login branch uses.
            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    (viewModel.activity as DashboardActivity)
                        .startActivityForResult(Intent(viewModel.activity as DashboardActivity, AccountInfoActivity::class.java), 1001)
                }
            }
            // Search icon, through loginListener: a logged-in user gets the choice dialog with
            // pendingChoice set to false, unlike branch 2. Anyone else is sent to
            // LoginAndSignUpActivity for a result.
            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    val context: Context = viewModel.activity as DashboardActivity
                    val sharedPreferences = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
                    if (sharedPreferences.getBoolean("loggedIn", false)) {
                        (viewModel.activity as DashboardActivity).pendingChoice = false
                        viewModel.showChoiceDialog()
                    } else {
                        (viewModel.activity as DashboardActivity)
                            .startActivityForResult(Intent(viewModel.activity as DashboardActivity, LoginAndSignUpActivity::class.java), 1001)
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long

        // The flags are read and reset under the lock, so a setter that runs meanwhile sets its
        // bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val flag = isExpanded
        val idShowBar = isRefreshing
        var valueUploadAndLoaderVisibility = View.VISIBLE
        var valLoadingVisibility = View.VISIBLE
        // Mask 9 is bit 1 (setFlag) or bit 8 (full rebind). A null value unboxes to false, so
        // uploadBar becomes GONE, while setFlag(true) gives VISIBLE.
        if (dirtyFlags and 9L != 0L) {
            val boolUploadAndLoaderVisibility = ViewDataBinding.safeUnbox(flag)
            if (dirtyFlags and 9L != 0L)
                dirtyFlags = if (boolUploadAndLoaderVisibility) dirtyFlags or 128L else dirtyFlags or 64L
            valueUploadAndLoaderVisibility = if (boolUploadAndLoaderVisibility) View.VISIBLE else View.GONE
        }
        var boolLoadingVisibility = true
        // Mask 12 is bit 4 (setIsExpanded) or bit 8. The unboxed isRefreshing drives loadingBar
        // the same way, with null treated as false.
        if (dirtyFlags and 12L != 0L) {
            boolLoadingVisibility = ViewDataBinding.safeUnbox(idShowBar)
            if (dirtyFlags and 12L != 0L)
                dirtyFlags = if (boolLoadingVisibility) dirtyFlags or 32L else dirtyFlags or 16L
            valLoadingVisibility = if (boolLoadingVisibility) View.VISIBLE else View.GONE
        }
        // Static setup runs only on a full rebind. The app bar height is two thirds of the screen
        // width using integer division, so a width of 1080 px gives 720.
        if (dirtyFlags and 8L != 0L) {
            BindingAdapters.setLayoutHeight(appBarLayout, UiUtils.screenWidth * 2 / 3)
            searchIcon.setOnClickListener(loginListener)
            cartIcon.setOnClickListener(logoutListener)
            TextViewBindingAdapter.setText(nameText, DeviceUtils.getName(root.context))
            TextViewBindingAdapter.setText(emailText, DeviceUtils.getEmail(root.context))
            accountText.setOnClickListener(accountListener)
            card.setOnClickListener(photoListener)
        }
        // Each bar's visibility is written only when its own input or a full rebind is pending, so
        // an unrelated setter leaves the other bar as it is.
        if (dirtyFlags and 12L != 0L)
            loadingBar.visibility = valLoadingVisibility
        if (dirtyFlags and 9L != 0L)
            uploadBar.visibility = valueUploadAndLoaderVisibility
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the pending bits instead of adding to them. Bit 8 alone covers both visibility
     * masks and the static block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so rebinds come only from the setters and invalidateAll.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    /**
     * Bit 2 has no branch in executeBindings. The click handlers read viewModel when a click
     * happens, so this rebind changes no view.
     */
    override fun setViewModel(viewModel: CameraSearchChoiceListener?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2   // viewModel
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Stores isRefreshing, which drives loadingBar through bit 4.
     */
    override fun setIsExpanded(isRefreshing: Boolean?) {
        this.isRefreshing = isRefreshing
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4   // isRefreshing
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

    /**
     * Stores isExpanded, which drives uploadBar through bit 1.
     */
    override fun setFlag(isExpanded: Boolean?) {
        this.isExpanded = isExpanded
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(40)
        requestRebind()
    }

    companion object {
        /**
         * Maps layout ids to the binding array indices used by the constructor casts; for example,
         * R.id.tabs maps to 14, which is cast to TabLayout.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.collapsing_toolbar, 10)
            sViewsWithIds.put(R.id.banner_image, 11)
            sViewsWithIds.put(R.id.profile_image, 12)
            sViewsWithIds.put(R.id.toolbar, 13)
            sViewsWithIds.put(R.id.tabs, 14)
            sViewsWithIds.put(R.id.view_pager, 15)
        }
    }
}

/*
 * Binds a settings bottom sheet layout to a NotificationSettings state object, a title string and
 * a ProductHolder listener. Setters and observed state changes record which inputs changed as bits
 * in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits and
 * updates only the views whose inputs are marked. Six inverse listeners copy each switch's checked
 * value back into the state, which keeps the state and the switches bound both ways. Five click
 * listeners lead into _internalCallbackOnClick by source id, which reaches the hosting fragment
 * through the listener to dismiss, clear stored data, confirm account deletion or open settings.
 */
package app.databinding

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callbacks.DismissClickListener
import app.callbacks.ProductHolder
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R
import app.dialog.click.DialogClickListener
import app.helpers.AppDatabase
import app.helpers.BindingAdapters
import app.helpers.DeviceUtils
import app.helpers.DialogHelper
import app.helpers.UiUtils
import com.twobegypt.android.generated.callback.OnClickListener as OnClick
import app.model2.NotificationSettings
import app.utils.ToastUtils

/**
 * Receives the views found by mapBindings in objects, indexed by their position in the layout.
 * Indices 0, 3, 4 and 5 go to the base class, and init takes the rest. The 1 passed to the base is
 * the number of observed local fields, and only field 0 (the state) is used.
 */
class FragmentSettingsBottomSheetBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    objects: Array<out Any?>
) :
    SettingsBinding(
        bindingComponent,
        root,
        1,
        objects[5] as SwitchCompat?,
        objects[4] as SwitchCompat?,
        objects[3] as SwitchCompat?,
        objects[0] as LinearLayoutCompat?
    ),
    OnClick.Listener {
    /**
     * Each inverse listener copies one switch's current checked value into the matching state
     * property. The write is skipped when no state is bound.
     */
    val abandonedCartListener: InverseBindingListener
    val allNotificationListener: InverseBindingListener
    val recentlyViewedListener: InverseBindingListener
    val searchHistoryListener: InverseBindingListener
    val offersListener: InverseBindingListener
    val ordersListener: InverseBindingListener
    /**
     * Pending-change bits: 1 means the state was replaced or changed as a whole, 2 the title, 4
     * the listener, 8 state property 3, and 16 a full invalidation. The field starts with all bits
     * set, but init calls invalidateAll, which leaves only 16.
     */
    var mDirtyFlags = -1L
    // the base class names the three channel switches and the container by their first use
    private val firstSwitch get() = sms
    private val secondSwitch get() = push
    private val thirdSwitch get() = email
    private val switchesContainer get() = addButtonLayout
    val logoImage: AppCompatImageView
    val versionRow: LinearLayout
    val versionLabel: AppCompatTextView
    val lastUpdatedText: AppCompatTextView
    val settingsButton: AppCompatButton
    val allNotificationSwitch: SwitchCompat
    val recentlyViewedSwitch: SwitchCompat
    val clearViewedButton: AppCompatTextView
    val searchHistorySwitch: SwitchCompat
    val clearSearchButton: AppCompatTextView
    /**
     * Each click listener is an OnClick carrying a source id (close 1, clear viewed 2, clear
     * search 3, delete account 4, settings 5), and that id comes back to _internalCallbackOnClick.
     */
    val closeListener: View.OnClickListener
    val settingsListener: View.OnClickListener
    val clearViewedListener: View.OnClickListener
    val clearSearchListener: View.OnClickListener
    val deleteAccountListener: View.OnClickListener

    /**
     * Finds the 14 views of the layout below root and passes them as the objects array to the
     * primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null))

    /**
     * Dispatches on the source id assigned in init. Every branch reads the listener at click time
     * and does nothing when it is null, so clicks before setListener have no effect.
     */
    override fun _internalCallbackOnClick(sourceId: Int, v: View) {
        when (sourceId) {
            1 -> {
                val settingsBottomSheet: ProductHolder? = listener
                if (settingsBottomSheet != null) {
                    // The bottom sheet is closed through the listener's fragment, not through any
                    // view of this binding.
                    settingsBottomSheet.mFragmentContext.dismiss()
                }
            }
            2 -> {
                val settingsBottomSheet: ProductHolder? = listener
                if (settingsBottomSheet != null) {
                    val database: AppDatabase = BaseActivity.getDatabase()
                    // Removes every row of the recently viewed table, with no condition on the
                    // rows.
                    database.writableDatabase.execSQL("DELETE FROM " + database.recentlyViewedTable)
                    val context: Context = settingsBottomSheet.mFragmentContext.requireContext()
                    val message: String = settingsBottomSheet.mFragmentContext.requireContext()
                        .getString(R.string.recently_viewed_product_data_cleared)
                    // The toast is shown only for a non-empty message. The cast assumes the
                    // fragment's context is a BaseActivity and throws ClassCastException
                    // otherwise. Any toast the activity still holds is cancelled first, so the
                    // earlier one is gone before the new one appears.
                    if (message.length > 0) {
                        val activity = context as BaseActivity
                        val mToast: Toast? = activity.mToast
                        mToast?.cancel()
                        ToastUtils.show(context, message, 1, activity)
                    }
                }
            }
            3 -> {
                val settingsBottomSheet: ProductHolder? = listener
                if (settingsBottomSheet != null) {
                    // Follows the same flow as id 2, but clears the stored search history through
                    // the database helper.
                    BaseActivity.getDatabase().clearSearchHistory()
                    val context: Context = settingsBottomSheet.mFragmentContext.requireContext()
                    val message: String = settingsBottomSheet.mFragmentContext.requireContext()
                        .getString(R.string.recently_search_history_cleared)
                    if (message.length > 0) {
                        val activity = context as BaseActivity
                        val mToast: Toast? = activity.mToast
                        mToast?.cancel()
                        ToastUtils.show(context, message, 1, activity)
                    }
                }
            }
            4 -> {
                val settingsBottomSheet: ProductHolder? = listener
                if (settingsBottomSheet != null) {
                    val context: Context? = settingsBottomSheet.mFragmentContext.context
                    // Opens a delete-account confirmation. The delete button hands the holder to
                    // DialogClickListener, and cancel uses the shared
                    // DismissClickListener.dismissOne. context is nullable here, so a fragment
                    // without a context makes the cast throw.
                    DialogHelper.showDialog(
                        context as BaseActivity,
                        settingsBottomSheet.mFragmentContext.getString(R.string.delete_account),
                        settingsBottomSheet.mFragmentContext.getString(R.string.delete_warning),
                        false,
                        settingsBottomSheet.mFragmentContext.getString(R.string.delete),
                        DialogClickListener(settingsBottomSheet),
                        settingsBottomSheet.mFragmentContext.getString(R.string.cancel),
                        DismissClickListener.dismissOne
                    )
                }
            }
            5 -> {
                val settingsBottomSheet1: ProductHolder? = listener
                if (settingsBottomSheet1 != null) {
                    // The !! throws if the fragment's binding has no state set.
                    settingsBottomSheet1.mFragmentContext.getBinding().state!!.goToSettings()
                }
            }
        }
    }

    // Applies the changes marked in the dirty flags to the views
    public override fun executeBindings() {
        // Takes and clears the pending bits under the lock. A change that arrives during this pass
        // therefore sets fresh bits for another pass instead of being lost.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // With a null state every flag below stays false, so the channel switches end up
        // unchecked, disabled and in the secondary text colour.
        val state: NotificationSettings? = state

        val title: String? = title
        var isAllNotification = false
        var isAbandonedCartNotification = false
        var isRecentlyViewedProducts = false
        var isSearchHistory = false
        var isOffersNotification = false
        var isOrdersNotification = false
        var colorAllNotificationPrimary = 0
        var colorOffersNotificationPrimary = 0
        var colorOrdersNotificationPrimary = 0
        // Mask 25 is bits 1, 8 and 16, so the master flag, the enabled states and the colours are
        // recomputed on any state change or full invalidation.
        if (dirtyFlags and 25 != 0L) {
            // The five per-channel values are read only for mask 17 (bits 1 and 16). A change of
            // state property 3 alone sets only bit 8, so they stay false here. The setChecked
            // block below is also gated by 17, so it is skipped too and the switches keep their
            // checks.
            if (dirtyFlags and 17 != 0L && state != null) {
                isOrdersNotification = state.ordersNotification
                isRecentlyViewedProducts = state.recentlyViewedProducts
                isAbandonedCartNotification = state.abandonedCartNotification
                isSearchHistory = state.searchHistory
                isOffersNotification = state.offersNotification
            }
            isAllNotification = state?.allNotification ?: false
            if (dirtyFlags and 25 != 0L) {
                val dirtyFlag: Long
                val allowScreenshots: Long
                if (isAllNotification) {
                    dirtyFlag = dirtyFlags or 64 or 256
                    allowScreenshots = 1024
                } else {
                    dirtyFlag = dirtyFlags or 32 or 128
                    allowScreenshots = 512
                }
                dirtyFlags = dirtyFlag or allowScreenshots
            }
            // Each of the three channel switches gets the primary text colour when the master
            // switch is on and the secondary one when it is off.
            colorAllNotificationPrimary =
                if (isAllNotification) ViewDataBinding.getColorFromResource(firstSwitch, R.color.text_color_primary) else ViewDataBinding.getColorFromResource(
                    firstSwitch,
                    R.color.text_color_secondary
                )
            colorOffersNotificationPrimary =
                if (isAllNotification) ViewDataBinding.getColorFromResource(secondSwitch, R.color.text_color_primary) else ViewDataBinding.getColorFromResource(
                    secondSwitch,
                    R.color.text_color_secondary
                )
            colorOrdersNotificationPrimary =
                if (isAllNotification) ViewDataBinding.getColorFromResource(thirdSwitch, R.color.text_color_primary) else ViewDataBinding.getColorFromResource(
                    thirdSwitch,
                    R.color.text_color_secondary
                )
        }
        if (dirtyFlags and 16 != 0L) {
            dirtyFlags = dirtyFlags or if (DeviceUtils.isTablet(root.context)) 4096L else 2048L
        }
        var lambdaSetJavaLangStringCustomInhabitantsPhoneParam1: String? = null
        // Mask 18 is bits 2 and 16. For example, after setTitle alone the pending bits are 2, so
        // only this text is formatted and set. Masks 17, 25 and 16 all fail, and no other view is
        // touched.
        if (dirtyFlags and 18 != 0L) {
            // The title fills the argument of the last_updated string, and a null title is passed
            // as it is.
            lambdaSetJavaLangStringCustomInhabitantsPhoneParam1 =
                lastUpdatedText.resources.getString(R.string.last_updated, title)
        }

        // Writes the state into the five channel switches. CompoundButtonBindingAdapter.setChecked
        // leaves a switch alone when it already has that value, so a value an inverse listener
        // just stored is not set on the switch again.
        if (dirtyFlags and 17 != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstSwitch, isAbandonedCartNotification)
            CompoundButtonBindingAdapter.setChecked(recentlyViewedSwitch, isRecentlyViewedProducts)
            CompoundButtonBindingAdapter.setChecked(searchHistorySwitch, isSearchHistory)
            CompoundButtonBindingAdapter.setChecked(secondSwitch, isOffersNotification)
            CompoundButtonBindingAdapter.setChecked(thirdSwitch, isOrdersNotification)
        }
        // The master value gates the three channel switches: they are disabled while it is off, so
        // they can't be toggled then.
        if (dirtyFlags and 25 != 0L) {
            firstSwitch.isEnabled = isAllNotification
            firstSwitch.setTextColor(colorAllNotificationPrimary)
            CompoundButtonBindingAdapter.setChecked(allNotificationSwitch, isAllNotification)
            secondSwitch.isEnabled = isAllNotification
            secondSwitch.setTextColor(colorOffersNotificationPrimary)
            thirdSwitch.isEnabled = isAllNotification
            thirdSwitch.setTextColor(colorOrdersNotificationPrimary)
        }
        // Only invalidateAll sets bit 16. Listeners, visibility, the version text and the
        // container height are therefore applied on the first full pass and on later
        // invalidations, not on ordinary state or title changes.
        if (dirtyFlags and 16 != 0L) {
            // setListeners attaches the inverse listener as the checked-change attribute listener,
            // which is how a user's toggle reaches the state.
            CompoundButtonBindingAdapter.setListeners(firstSwitch, null, abandonedCartListener)
            logoImage.setOnClickListener(closeListener)
            versionRow.setOnClickListener(deleteAccountListener)
            // The row that opens the delete-account dialog is shown only on tablets.
            versionRow.visibility =
                if (DeviceUtils.isTablet(root.context)) View.VISIBLE else View.GONE
            // The label text is app_version formatted with a fixed literal argument.
            versionLabel.resources.getString(R.string.app_version, "4.10")
                .let { TextViewBindingAdapter.setText(versionLabel, it) }
            settingsButton.setOnClickListener(settingsListener)
            CompoundButtonBindingAdapter.setListeners(allNotificationSwitch, null,
                allNotificationListener)
            CompoundButtonBindingAdapter.setListeners(recentlyViewedSwitch, null,
                recentlyViewedListener)
            clearViewedButton.setOnClickListener(clearViewedListener)
            CompoundButtonBindingAdapter.setListeners(searchHistorySwitch, null,
                searchHistoryListener)
            clearSearchButton.setOnClickListener(clearSearchListener)
            CompoundButtonBindingAdapter.setListeners(secondSwitch, null, offersListener)
            CompoundButtonBindingAdapter.setListeners(thirdSwitch, null, ordersListener)
            // The container is sized to the screen height taken from UiUtils.
            BindingAdapters.setHeight(switchesContainer, UiUtils.screenHeight)
        }
        if (dirtyFlags and 18 != 0L) TextViewBindingAdapter.setText(lastUpdatedText,
            lambdaSetJavaLangStringCustomInhabitantsPhoneParam1)
    }

    /**
     * Reports pending work whenever any dirty bit is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0L) true else false }
    }

    /**
     * Replaces all pending bits with 16 and schedules a pass. Since 16 matches every mask in
     * executeBindings, every view is refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x10 }
        requestRebind()
    }

    /**
     * Local field 0 is the state registered in setState. Any other id is not observed, so
     * returning false causes no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSettingsBottomSheetState(`object` as NotificationSettings?, fieldId)
            }
        }
        return false
    }

    /**
     * Property id 0 marks the whole state (bit 1), and id 3 marks bit 8. Every other property id
     * returns false and causes no rebind.
     */
    private fun onChangeSettingsBottomSheetState(SettingsBottomSheetState: NotificationSettings?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            return true
        } else if (fieldId == 3) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
            return true
        }
        return false
    }

    /**
     * updateRegistration moves the observer for local field 0 from the previous state to this one,
     * so later property changes of the new object arrive in onFieldChange.
     */
    override fun setState(state: NotificationSettings?) {
        updateRegistration(0, state)
        this.mState = state
        // Bit 1 matches masks 17 and 25, so all switch checks, enabled states and colours are
        // recomputed on the next pass.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(18)
        requestRebind()
    }

    /**
     * No mask in executeBindings tests bit 4. The click handlers read the listener when a click
     * happens, so a new listener takes effect without any view update.
     */
    override fun setListener(listener: ProductHolder?) {
        this.mListener = listener
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        // Bit 2 falls only under mask 18, so only the last-updated text is reformatted.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(68)
        requestRebind()
    }

    /**
     * Runs after the base constructor, so the switch and container getters already resolve to the
     * views set there.
     */
    init {
        abandonedCartListener = object : InverseBindingListener {
            override fun onChange() {
                val isAbandonedCartNotification = firstSwitch.isChecked
                val state = state
                state?.abandonedCartNotification = isAbandonedCartNotification
            }
        }
        allNotificationListener = object : InverseBindingListener {
            override fun onChange() {
                val isAllNotification = allNotificationSwitch.isChecked
                val state = state
                state?.allNotification = isAllNotification
            }
        }
        recentlyViewedListener = object : InverseBindingListener {
            override fun onChange() {
                val isRecentlyViewedProducts = recentlyViewedSwitch.isChecked
                val state = state
                state?.recentlyViewedProducts = isRecentlyViewedProducts
            }
        }
        searchHistoryListener = object : InverseBindingListener {
            override fun onChange() {
                val isSearchHistory = searchHistorySwitch.isChecked
                val state = state
                state?.searchHistory = isSearchHistory
            }
        }
        offersListener = object : InverseBindingListener {
            override fun onChange() {
                val isOfferNotification = secondSwitch.isChecked
                val state = state
                state?.offersNotification = isOfferNotification
            }
        }
        ordersListener = object : InverseBindingListener {
            override fun onChange() {
                val isOrderNotification = thirdSwitch.isChecked
                val state = state
                state?.ordersNotification = isOrderNotification
            }
        }
        // Each view's tag is cleared once the view has been taken from objects.
        firstSwitch.tag = null
        logoImage = objects[1] as AppCompatImageView
        logoImage.tag = null
        versionRow = objects[10] as LinearLayout
        versionRow.tag = null
        versionLabel = objects[11] as AppCompatTextView
        versionLabel.tag = null
        lastUpdatedText = objects[12] as AppCompatTextView
        lastUpdatedText.tag = null
        settingsButton = objects[13] as AppCompatButton
        settingsButton.tag = null
        allNotificationSwitch = objects[2] as SwitchCompat
        allNotificationSwitch.tag = null
        recentlyViewedSwitch = objects[6] as SwitchCompat
        recentlyViewedSwitch.tag = null
        clearViewedButton = objects[7] as AppCompatTextView
        clearViewedButton.tag = null
        searchHistorySwitch = objects[8] as SwitchCompat
        searchHistorySwitch.tag = null
        clearSearchButton = objects[9] as AppCompatTextView
        clearSearchButton.tag = null
        secondSwitch.tag = null
        thirdSwitch.tag = null
        switchesContainer.tag = null
        // Tags the root with this binding, so the binding can be looked up from the root view.
        root.setTag(R.id.dataBinding, this)
        // The second argument is the source id that _internalCallbackOnClick switches on.
        closeListener = OnClick(this, 1)
        settingsListener = OnClick(this, 5)
        clearViewedListener = OnClick(this, 2)
        clearSearchListener = OnClick(this, 3)
        deleteAccountListener = OnClick(this, 4)
        // Comes after all listener fields are assigned, because the full pass it schedules
        // attaches those listeners to the views.
        invalidateAll()
    }

}

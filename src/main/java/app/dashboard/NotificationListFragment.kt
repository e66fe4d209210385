/*
 * Fetches the store's notification list from the server and shows it either as a recycler list or,
 * when the list is empty, as an embedded empty-state screen. loadNotifications builds a request
 * key from the stored store id, sends the saved ETag with the request and passes the reply to the
 * inner observer on the main thread. The observer clears the loading flag, then shows the list,
 * opens a retry dialog, or on some errors falls back to the cached JSON saved under the same key.
 * Loading needs the binding, so it starts from onResume, and onResume triggers it only the first
 * time.
 */
package app.dashboard

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.adapter.NotificationAdapter
import app.databinding.FrameRecyclerBinding
import app.dialog.click.ApiServiceFactory
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.helpers.UiUtils
import app.observer.ResponseObserver
import app.storelocator.NotificationsResponse
import app.ui.fragments.EmptyStateFragment
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import retrofit2.HttpException

class NotificationListFragment : Fragment() {

    /**
     * Set in onCreateView; every loading and display step writes to it, so none of them may run
     * before the view has been created.
     */
    lateinit var mContentViewBinding: FrameRecyclerBinding
    /**
     * MD5 key shared by the ETag lookup, the activity's mHashIdentifier and the cache read in
     * onError; it stays empty until the first load.
     */
    var hashIdentifier = ""
    /**
     * Keeps later onResume calls from reloading; retries go through tryAgain instead.
     */
    private var dataLoaded = false
    fun loadNotifications(){
        // Turns the bound loading state on; both observer callbacks turn it off before doing
        // anything else.
        mContentViewBinding.loaded = true
        // The key depends on the store id, so each store gets its own ETag and cached reply; with
        // no stored id the default "1" is used, giving the hash of "getNotificationsList1".
        hashIdentifier = UiUtils.md5Hex(
            "getNotificationsList"
                + requireContext().getSharedPreferences(
                "configurationPreference",
                Context.MODE_PRIVATE
            ).getString("storeId", "1")!!
        )
        (context as BaseActivity).mHashIdentifier = hashIdentifier
        // The saved ETag goes with the request so the server can answer 304 when nothing changed;
        // onError treats that 304 as a cue to show the cached copy.
        val eTag = BaseActivity.storage.getETag(hashIdentifier)

        // The store id is read again from the same preferences with the same default, so it
        // matches the one inside the key.
        val apiClient = ApiServiceFactory.create(ApiDetails::class.java)
            .getNotificationsList(
                eTag, requireContext().getSharedPreferences(
                    "configurationPreference",
                    Context.MODE_PRIVATE
                ).getString("storeId", "1"),
                UiUtils.screenWidth, UiUtils.screenDensity
            )

        // Results are observed on the main thread and the request runs on the io scheduler; the
        // view binding is touched in the callbacks.
        apiClient.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(NotificationListObserver(requireContext()))
    }

    inner class NotificationListObserver : ResponseObserver<NotificationsResponse> {
        constructor(context: Context) : super(context, false)

        /**
         * The base observer sees the reply first; a reply with success false is not routed to
         * onError, it opens a dialog with the server's message and a retry button that calls
         * loadNotifications again.
         */
        override fun onNext(response: NotificationsResponse) {
            super.onNext(response)
            mContentViewBinding.loaded = false
            if (response.success)
                showNotifications(response)
            else
                DialogHelper.builder.show(
                    this@NotificationListFragment.context as BaseActivity, getString(R.string.error),
                    response.message, false,
                    getString(R.string.try_again), { dialog, _ -> tryAgain(dialog) },
                    getString(R.string.dismiss), { dialog, _ -> dismiss(dialog) }
                )
        }

        /**
         * The dialog shows when (online and not a 304) or the cache is blank; offline with a
         * cached reply shows the cache, online with a 304 and a cache shows the cache, online with
         * a 500 shows the dialog even if a cache exists.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            mContentViewBinding.loaded = false
            var cachedResponse = BaseActivity.storage.getCachedResponse(hashIdentifier)
            // Show an error unless there is a cached response and the device is offline or got a 304
            if (ErrorMessages.isOnline(requireContext()) && !(e is HttpException && e.code() == 304) ||
                cachedResponse.isBlank()) {
                DialogHelper.builder.show(
                    this@NotificationListFragment.context as BaseActivity, getString(R.string.error),
                    ErrorMessages.getErrorMessage(requireContext(), e), false,
                    getString(R.string.try_again), { dialog: DialogInterface, _ -> tryAgain(dialog) },
                    getString(R.string.dismiss)
                ) { obj: DialogInterface, _ -> obj.dismiss() }
            } else {
                cachedResponse = BaseActivity.storage
                    .getCachedResponse(hashIdentifier)
                if (!cachedResponse.isBlank())
                    // Parses the cached JSON with the shared Gson instance into the same response
                    // type, so the cached copy takes the same display path as a live reply.
                    showNotifications(
                        BaseActivity.mGson
                        .fromJson(
                            cachedResponse,
                            NotificationsResponse::class.java
                        )
                )
            }
        }

    }

    /**
     * For an empty list, reveals the frame container and adds an EmptyStateFragment with the
     * notification title and subtitle, an animation file name and the continue-shopping button
     * left visible; otherwise the list goes to a NotificationAdapter on the recycler.
     */
    private fun showNotifications(response: NotificationsResponse) {
        if (response.notificationList.isEmpty()){
            mContentViewBinding.frameContainer.visibility = View.VISIBLE
            val fragmentTransaction = childFragmentManager.beginTransaction()
            var title = getString(R.string.empty_notification)
            var subtitle = getString(R.string.your_dont_have_any_notification)
            var fragment = EmptyStateFragment()
            val bundle = Bundle()
            bundle.putString("emptyFragmentDrawableId", "empty_review_list.json")
            bundle.putString("emptyFragmentTitleId", title)
            bundle.putString("emptyFragmentSubtitleId", subtitle)
            bundle.putBoolean("hideContinueShoppingBtn", false)
            fragment.arguments = bundle
            // Uses the child fragment manager so the empty state lives inside this fragment,
            // tagged with the EmptyStateFragment class name.
            fragmentTransaction.add(
                R.id.empty_layout,
                fragment,
                EmptyStateFragment::class.java.simpleName
            )
            fragmentTransaction.commit()
        }
        else mContentViewBinding.recyclerList.adapter = NotificationAdapter(requireContext(), response.notificationList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The reload starts before the dialog closes; dataLoaded is not checked here, so each retry
     * sends a new request.
     */
    private fun tryAgain(dialog: DialogInterface) {
        loadNotifications()
        dialog.dismiss()
    }

    private fun dismiss(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates fragment_notification_bottom_sheet and casts its binding to
        // FrameRecyclerBinding, which throws at view creation if that layout generates a different
        // binding class.
        val inflated: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_bottom_sheet, container, false)
        mContentViewBinding = inflated as FrameRecyclerBinding
        return mContentViewBinding.root
    }

    /**
     * Loading casts the context to BaseActivity, so the host activity must be one.
     */
    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            loadNotifications()
            dataLoaded = true
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/*
 * Receives the home page response for HomeFragment and writes the outcome back into that
 * fragment's state and views. A successful response becomes the fragment's homePageData, parts of
 * it are saved to shared preferences, and the page is rendered. A response flagged as unsuccessful
 * only shows its message. Errors are counted on the fragment, and from the third error on they
 * lead to a retry dialog or to rendering the cached copy. The fragment must be attached, because
 * every branch calls requireContext.
 */
package app.dashboard

import android.content.Context
import android.widget.Toast
import app.dialog.click.DialogClickListener
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.DialogDismissListener2
import app.model2.HomePageData
import app.observer.ResponseObserver
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R
import retrofit2.HttpException
import app.utils.ToastUtils

class HomeDataObserver(
    private val homeFragment: HomeFragment,
    context: Context
) : ResponseObserver<HomePageData>(context, false) {

    override fun onNext(t: HomePageData) {
        super.onNext(t)
        // Inside this block, unqualified members such as getBinding, homePageData and
        // requireContext belong to the fragment.
        with(homeFragment) {
            getBinding().refreshLayout.isRefreshing = false
            if (t.success) {
                homePageData = t
                val editor =
                    requireContext().getSharedPreferences(
                        "customerPreference",
                        Context.MODE_PRIVATE
                    ).edit()
                // Customer name and email go to "customerPreference", while categories and the
                // wishlist flag go to "configurationPreference".
                editor.putString(
                    "customerName",
                    homePageData!!.customerName
                )
                editor.putString(
                    "customerEmail",
                    homePageData!!.customerEmail
                )
                editor.apply()
                requireContext().getSharedPreferences(
                    "configurationPreference",
                    Context.MODE_PRIVATE
                ).edit()
                    .putString("categoryData",
                        Gson().toJson(homePageData!!.categories)).apply()
                requireContext().getSharedPreferences(
                    "configurationPreference",
                    Context.MODE_PRIVATE
                ).edit()
                    .putBoolean("isWishListEnabled", homePageData!!.wishlistEnable).apply()
                renderHomePage()
            } else {
                // A "customerNotExist" error is passed over without a toast. Any other failure
                // shows its message, but only if the message is not empty.
                if (t.otherError != "customerNotExist") {
                    val context = requireContext()
                    val message = t.message
                    if (message.isNotEmpty()) {
                        // This assumes the host activity is a BaseActivity, or the cast throws.
                        // The activity's current toast is cancelled first so toasts do not stack.
                        val activity = context as BaseActivity
                        activity.mToast?.cancel()
                        ToastUtils.show(context, message, Toast.LENGTH_LONG, activity)
                    }
                }
            }
        }
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        with(homeFragment) {
            getBinding().refreshLayout.isRefreshing = false
            // The first two failures only stop the refresh spinner. From the third on, the branch
            // below runs on every further error.
            failureCount++
            if (failureCount >= 3) {
                // This parses as (offline and not a 304) or no viewModel yet. A 304 while nothing
                // has been bound still shows the dialog, because this branch is tested first.
                if (!ErrorMessages.isOnline(requireContext()) && !(t is HttpException && t.code() == 304) || getBinding().viewModel == null) {
                    DialogHelper.showAlertDialog(
                        getActivity() as MainActivity, getString(R.string.error),
                        ErrorMessages.getErrorMessage(requireContext(), t), false,
                        getString(R.string.try_again),
                        DialogClickListener(
                            this@with
                        ), getString(R.string.dismiss),
                        DialogDismissListener2.mainActivityDismiss
                    )
                } else if (t is HttpException && t.code() == 304) {
                    // A 304 answers the ETag sent with the request, so the data stored under
                    // hashIdentifier is rendered.
                    loadCachedHomePageData()
                }
            }
        }
    }
}

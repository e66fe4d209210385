/*
 * Handles the reply to an account-deletion request. A refusal only shows the server's message.
 * Success wipes the stored customer preferences, leaves a blank cached address behind, and
 * restarts the app at the splash screen with the back stack cleared.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.checkout.AddressData
import app.observer.ResponseObserver
import app.models.ApiResponse
import com.lanlalia.lanlalia.activities.SplashScreenActivity

class DeleteAccountObserver(private val accountFragment: ProductHolder, context: Context) :
    ResponseObserver<ApiResponse>(context, true) {

    /**
     * A refusal (success false) shows the server's message and keeps the customer's data.
     */
    override fun onNext(deleteResponse: ApiResponse) {
        // Returning here skips the wipe and the navigation below, so the current screen stays
        // open.
        if (!deleteResponse.success) {
            Toast.makeText(accountFragment.product.requireContext(), deleteResponse.message, Toast.LENGTH_SHORT).show()
            return
        }
        // The clear is queued before the address write below, so the empty AddressData JSON
        // survives the wipe under customerCachedNewAddress.
        val editor = accountFragment.product.requireContext().getSharedPreferences(
            "customerPreference",
            Context.MODE_PRIVATE
        ).edit()
        editor.clear()
        editor.apply()
        val addressContext = accountFragment.product.requireContext()
        val addressData = AddressData()
        val addressEditor = addressContext.getSharedPreferences(
            "customerPreference",
            Context.MODE_PRIVATE
        )
            .edit()
        addressEditor.putString(
            "customerCachedNewAddress",
            com.google.gson.Gson().toJson(addressData)
        ).apply()

        val intent =
            Intent(accountFragment.product.requireContext(), SplashScreenActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK, so both are set to clear the task.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        accountFragment.product.requireContext().startActivity(intent)

        // The activity hosting accountFragment.product is finished after the splash screen is
        // started, which leaves the splash screen as the visible task.
        accountFragment.product.requireActivity().finish()
    }

    override fun onError(e: Throwable) {
        // Clears the window's touch block that onSubscribe set
        super.onError(e)
    }
}

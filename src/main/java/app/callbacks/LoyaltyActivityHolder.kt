package app.callbacks

import android.content.Context
import app.brilario.Account
import app.brilario.InquireGiftRequest
import app.brilario.InquireGiftRequestBody
import app.brilario.RequestMessage
import app.brilario.RequestPayload
import app.brilario.ServiceItem
import app.brilario.ServiceList
import app.brilario.SubscriberInfo
import app.observer.ApiClient
import com.lanlalia.lanlalia.activities.MainLoyaltyActivity
import com.lanlalia.lanlalia.network.ApiEtisalat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Wraps MainLoyaltyActivity so that observers such as InquireGiftObserver can reach its binding.
 */
class LoyaltyActivityHolder(val activity: MainLoyaltyActivity) {

    /**
     * Asks the loyalty service for the gift points of [mobileNumber]; InquireGiftObserver shows
     * them on the activity and runs [action] once the answer (or an error) arrives.
     */
    fun requestInquireGift(mobileNumber: String, action: () -> Unit) {
        // Store "1" is the English store, any other is Arabic
        val language = if (activity.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1") == "1") "EN" else "AR"
        val requestBody = InquireGiftRequestBody(RequestMessage(RequestPayload(InquireGiftRequest(
            Account("40".toInt(), ServiceList(listOf(ServiceItem("41".toInt())))), "all", language,
            SubscriberInfo(mobileNumber), "2B_STORE", "aaaa"))))
        ApiClient.RetrofitProvider.getLoyaltyRetrofit().create(ApiEtisalat::class.java)
            .inquireGift(requestBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(InquireGiftObserver(action, this))
    }
}

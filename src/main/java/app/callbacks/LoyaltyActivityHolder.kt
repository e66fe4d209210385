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
import app.observer.AuthRetryInterceptor
import app.observer.HeaderInterceptor
import com.lanlalia.lanlalia.activities.MainLoyaltyActivity
import com.lanlalia.lanlalia.network.ApiEtisalat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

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
        if (ApiClient.tertiaryRetrofit == null)
            ApiClient.tertiaryRetrofit = Retrofit.Builder()
                .baseUrl("http://203.0.113.10/loyality/api/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).run {
                    dispatcher(Dispatcher())
                    addInterceptor(HeaderInterceptor.vendorHeaders)
                    addInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply { level = HttpLoggingInterceptor.Level.BODY })
                    addInterceptor(AuthRetryInterceptor.plainRetry)
                    build()
                }).build()
        ApiClient.tertiaryRetrofit!!.create(ApiEtisalat::class.java)
            .inquireGift(requestBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(InquireGiftObserver(action, this))
    }
}

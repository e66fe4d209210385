/*
 * Handles the login reply for joining loyalty: it saves the returned access token, then sends a
 * second request that marks loyalty and membership active for the customer matched by phone
 * number. The reply to that request goes to UpdateLoyaltyObserver. A failed login opens
 * MainLoyaltyActivity directly. The shared Retrofit client in ApiClient is created here the first
 * time it is needed and reused after that.
 */
package app.callbacks

import android.content.Context
import android.content.Intent

import app.observer.ResponseObserver
import app.observer.ActivityInterceptor
import com.lanlalia.lanlalia.activities.JoinLoyaltyActivity
import com.lanlalia.lanlalia.activities.MainLoyaltyActivity
import com.lanlalia.lanlalia.network.ApiAcumatica
import app.observer.ApiClient
import retrofit2.Retrofit
import app.model.AcumaticaLogin
import app.model.ActiveLoyaltyFilter
import app.model.LoyaltyActiveValue
import app.model.MembershipActiveValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class LoyaltyJoinObserver2(private val presenter: JoinLoyaltyHolder, private val phoneNumber: Long?, activity: JoinLoyaltyActivity) : ResponseObserver<AcumaticaLogin>(activity, false) {
    override fun onNext(acumaticaLogin: AcumaticaLogin) {
        super.onNext(acumaticaLogin)
        presenter.activity.binding.setLoading(false)
        // The token is written asynchronously with apply(), and it is written before the update
        // request below is sent.
        presenter.activity.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
                .putString("ACUMATICAToken", acumaticaLogin.access_token).apply()
        val active = LoyaltyActiveValue(true)
        val membershipActive = MembershipActiveValue(true)
        // Both flags are the literal true, so this request can only activate loyalty and
        // membership. It never clears them.
        val loyaltyFilter = ActiveLoyaltyFilter(active, membershipActive)
        val activity = presenter.activity
        // Builds the match on Phone1: phoneNumber 12345 gives Phone1 eq '12345'. A null
        // phoneNumber is appended as the text null.
        val filter = StringBuilder("Phone1 eq '").append(phoneNumber).append('\'').toString()
        // The Retrofit instance is built once and cached
        if (ApiClient.acumaticaRetrofit == null) {
            // Built lazily on first use and shared through ApiClient; later calls reuse its
            // interceptor, on the application context, and 30-second timeouts.
            val builder = Retrofit.Builder().baseUrl(System.getProperty("erp.baseUrl", "https://loyalty.example/LoyaltyService/"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            val client = OkHttpClient.Builder().addInterceptor(interceptor)
                    .connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS)
                    .addInterceptor(ActivityInterceptor(activity.applicationContext)).build()
            ApiClient.acumaticaRetrofit = builder.client(client).build()
        }
        // The !! is needed because a mutable shared property cannot be smart-cast after the null
        // check. subscribeOn runs the call on the io scheduler and observeOn delivers the reply on
        // the main thread, whatever their order in the chain.
        ApiClient.acumaticaRetrofit!!.create(ApiAcumatica::class.java).updateUserLoyality(filter, loyaltyFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(UpdateLoyaltyObserver(presenter, presenter.activity))
    }

    /**
     * A failed login still leaves the join screen: it opens MainLoyaltyActivity and finishes this
     * activity, the same end state as a completed update.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.activity.binding.setLoading(false)
        presenter.activity.startActivity(Intent(presenter.activity, MainLoyaltyActivity::class.java))
        presenter.activity.finish()
    }
}

/*
 * Handles the result of a loyalty profile creation request. The response is cast to
 * CreateProfileResponse and the loading state is cleared. A SUCCESS header marks the customer as
 * having a loyalty account in customerPreference and starts a login request through a lazily
 * built, shared Retrofit instance, whose result goes to LoyaltyJoinObserver2. Any other status
 * turns loading back on and looks the profile up by the saved mobile number, and
 * ProfileFetchObserver handles that result. Both requests run on the IO scheduler and report on
 * the main thread.
 */
package app.callbacks

import android.content.Context
import retrofit2.Retrofit
import app.gift.CreateProfileResponse
import app.observer.ActivityInterceptor
import app.observer.ApiClient
import app.observer.ApiConfig
import com.lanlalia.lanlalia.network.ApiAcumatica
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.profile.RequestDetails
import app.profile.RequestHeader
import app.profile.RequestPayload
import app.profile.GetProfileRequest
import app.profile.MobileNumber
import app.profile.RequestVersion
import java.util.concurrent.TimeUnit

class LoyaltyJoinObserver(val controller: JoinLoyaltyHolder, val userId: Long?) : Observer<Any> {

    /**
     * A failed request only clears the loading state, and nothing is shown to the user.
     */
    override fun onError(e: Throwable) {
        controller.activity.binding.setLoading(false)
    }

    override fun onNext(value: Any) {
        // The cast throws ClassCastException for any other response type.
        val response = value as CreateProfileResponse
        controller.activity.binding.setLoading(false)
        // A null status makes the nullable equals return false, so a missing header takes the else
        // branch.
        if (response.responseMessage?.header?.status.equals("SUCCESS")) {
            val context: Context = controller.activity
            val preferences =
                context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
            // apply() writes the flag to disk asynchronously, but the in-memory preferences see it
            // at once.
            preferences.edit().putBoolean("has_loyalty_account", true).apply()

            //region login
            if (ApiClient.quaternaryRetrofit == null) {
                // The Retrofit instance is built once and shared; its interceptor holds the
                // application context, so it keeps no finished activity.
                val context = controller.activity
                // BASIC logs each request line and the response code and size, not headers or
                // bodies.
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                ApiClient.quaternaryRetrofit =
                    Retrofit.Builder().baseUrl(System.getProperty("erp.baseUrl", "https://api.example/store/"))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(
                            OkHttpClient.Builder()
                                .addInterceptor(loggingInterceptor)
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS)
                                .addInterceptor(ActivityInterceptor(context.applicationContext))
                                .build()
                        )
                        .build()
            }

            // Each call creates a new service proxy from the shared Retrofit. subscribeOn runs the
            // request on an IO thread and observeOn delivers results on the main thread, whatever
            // order the two operators are written in.
            ApiClient.quaternaryRetrofit!!.create(ApiAcumatica::class.java)
                .Login(
                    "password", "demo_user", "YOUR_PASSWORD",
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET"
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(LoyaltyJoinObserver2(controller, userId, controller.activity))
            //end region
        } else {
            // Loading is turned back on because the profile lookup below follows, and
            // ProfileFetchObserver clears it on either result.
            controller.activity.binding.setLoading(true)
            ApiConfig.otpRepository
                .getProfile(
                    GetProfileRequest(
                        requestPayload = RequestPayload(
                            requestDetails = RequestDetails(
                                requestHeader = RequestHeader(
                                    accessKey = "YOUR_ACCESS_KEY",
                                    companyCode = "aaaa",
                                    requestVersion = RequestVersion("40".toInt()),
                                    mobileNumber = MobileNumber(
                                        controller.activity
                                            .getSharedPreferences(
                                                "customerPreference", Context.MODE_PRIVATE
                                            )
                                            .getString("mobile_number", null)
                                    )
                                )
                            )
                        )
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ProfileFetchObserver(controller))
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }
}

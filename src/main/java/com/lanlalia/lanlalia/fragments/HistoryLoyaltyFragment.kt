/*
 * Loads the subscriber's loyalty gift history when the view is created and hands the response to
 * GiftHistoryObserver. onCreateView must inflate the binding first, because onViewCreated writes
 * the loading flag through it. The request is built from two preference files and wrapped in three
 * envelope objects. It is sent through a Retrofit instance cached on ApiClient, so later views
 * reuse that client instead of building a new one.
 */
package com.lanlalia.lanlalia.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.RecyclerHeaderBinding

import app.ui.fragments.ViewCacheFragment

import com.lanlalia.lanlalia.network.ApiEtisalat


import java.util.concurrent.TimeUnit

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import app.gift.model.Account as Account2
import app.gift.model.InquireGiftHistoryRequestBody
import app.gift.model.InquireGiftsHistoryRequest
import app.gift.model.RequestMessage
import app.gift.model.RequestPayload
import app.brilario.SubscriberInfo

import app.observer.ApiClient
import app.observer.AuthRetryInterceptor
import app.observer.HeaderInterceptor
import app.ui.fragments.GiftHistoryObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HistoryLoyaltyFragment : ViewCacheFragment() {
    lateinit var binding: RecyclerHeaderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerHeaderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This method never clears the flag; it stays true until something else updates the
        // binding.
        binding.isLoading = true

        val account = Account2(Integer.parseInt("40"))

        val sharedPrefs = requireContext().getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
        // A missing number makes getString return null, and that null is passed to SubscriberInfo
        // as is.
        val subScriberInfo = SubscriberInfo(sharedPrefs.getString("mobile_number", null))

        val configurationSharedPreference = requireContext().getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
        // An absent storeId falls back to "1", so a fresh install with no stored value requests
        // the history in English.
        val storeId = configurationSharedPreference.getString("storeId", "1")!!

        // Store "1" is the English store, any other is Arabic
        val language = if (storeId == "1") "EN" else "AR"

        // The arguments are positional in InquireGiftsHistoryRequest's constructor order, and the
        // language chosen above is the fourth.
        val inquireGiftsHistoryRequest = InquireGiftsHistoryRequest(account, "", "all", language, "All", subScriberInfo, "2B_STORE", "aaaa", "")

        val requestPayload = RequestPayload(inquireGiftsHistoryRequest)


        val requestMessage = RequestMessage(requestPayload)

        // The three constructors wrap the inquiry in turn, and only this outermost object is
        // passed to the call below.
        val inquireGiftHistoryRequestBody = InquireGiftHistoryRequestBody(requestMessage)

        // The shared Retrofit instance is built on first use
        if (ApiClient.tertiaryRetrofit == null) {
            // A loyalty.baseUrl system property replaces the built-in address. Retrofit rejects a
            // base URL that does not end in '/'.
            val retrofitBuilder = Retrofit.Builder().baseUrl(System.getProperty("loyalty.baseUrl", "https://203.0.113.10/loyality/api/"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
            // Connect, write and read each get up to 60 seconds before the call fails with a
            // timeout.
            val okHttpBuilder = OkHttpClient.Builder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
            // A fresh Dispatcher gives this client its own request queue and per-host limits.
            okHttpBuilder.dispatcher(Dispatcher())
            // Application interceptors run in the order added. The header interceptor sees the
            // request first, then logging, and the retry interceptor sits nearest the network
            // call.
            okHttpBuilder.addInterceptor(HeaderInterceptor.vendorHeaders)
            val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
            // NONE level keeps request and response bodies, including the subscriber number sent
            // in the request, out of the device log.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
            okHttpBuilder.addInterceptor(loggingInterceptor)
            okHttpBuilder.addInterceptor(AuthRetryInterceptor.plainRetry)
            ApiClient.tertiaryRetrofit = retrofitBuilder.client(okHttpBuilder.build()).build()
        }
        // This cannot be null here, because the block above assigns it whenever it was null.
        val retrofit = ApiClient.tertiaryRetrofit!!
        val apiClick = retrofit.create(ApiEtisalat::class.java)

        // subscribeOn runs the network call on the IO scheduler. observeOn delivers the result on
        // the main thread, so the observer can update views.
        apiClick.inquireGiftHistory(inquireGiftHistoryRequestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(GiftHistoryObserver(this))
    }
}

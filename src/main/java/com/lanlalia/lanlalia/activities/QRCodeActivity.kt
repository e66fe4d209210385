/*
 * Fetches a token for the mobile number stored in the "customerPreference" preferences and shows
 * its code as a QR image. onCreate binds the layout, marks the view expired, builds the shared
 * Retrofit client if none exists yet, and then sends the token request. On success it clears the
 * expired flag and draws the code. On failure it only prints the stack trace, so the view stays
 * expired.
 */
package com.lanlalia.lanlalia.activities

import android.content.Context
import android.os.Bundle

import app.databinding.ImageToggleBinding as QrScannerBindingBase

import com.lanlalia.lanlalia.network.ApiEtisalat
import com.twobegypt.android.R

import app.observer.ApiClient
import app.observer.AuthRetryInterceptor
import app.observer.HeaderInterceptor


import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import androidx.databinding.DataBindingUtil

import app.clicks.ClickDispatcher
import retrofit2.Retrofit

import app.token.GenerateTokenRequest
import app.token.RequestMessage
import app.token.RequestPayload
import app.token.TokenRequestBody

import io.reactivex.schedulers.Schedulers

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class QRCodeActivity : BaseActivity() {

    lateinit var binding: QrScannerBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code)
        // Only a successful token response sets this back to false.
        binding.setExpired(true)
        binding.primaryImage.setOnClickListener(ClickDispatcher(this))

        val sharedPref = getSharedPreferences(
            "customerPreference",
            Context.MODE_PRIVATE
        )

        // This is null when no number has been saved, and the null is passed on into the request
        // unchanged.
        val mobileNo = sharedPref.getString("mobile_number", null)

        val generateToken = GenerateTokenRequest(
            mobileNo
        )

        val requestPayload = RequestPayload(generateToken)

        val requestMessage = RequestMessage(requestPayload)

        // The number ends up nested four levels deep: body, message, payload, token request.
        val requestBody = TokenRequestBody(requestMessage)

        // Build the shared Retrofit client on first use
        if (ApiClient.tertiaryRetrofit == null) {
            // The base URL comes from the loyalty.baseUrl system property, with a fixed fallback.
            // The client is built only while ApiClient.tertiaryRetrofit is null, so changes here
            // do not affect a client that already exists.
            val builder = Retrofit.Builder().baseUrl(System.getProperty("loyalty.baseUrl", "https://203.0.113.10/loyality/api/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
            val unit = TimeUnit.SECONDS
            val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(60L, unit)
                .writeTimeout(60L, unit)
                .readTimeout(60L, unit)
            clientBuilder.dispatcher(Dispatcher())
            clientBuilder.addInterceptor(HeaderInterceptor.vendorHeaders)
            val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            // Interceptors run in the order they are added, so this BASIC logger sees requests
            // that already carry the vendor headers.
            clientBuilder.addInterceptor(interceptor)
            clientBuilder.addInterceptor(AuthRetryInterceptor.plainRetry)
            ApiClient.tertiaryRetrofit = builder.client(clientBuilder.build()).build()
        }

        // subscribeOn runs the call on the IO scheduler, and observeOn delivers both callbacks on
        // the main thread so the binding can be changed safely.
        ApiClient.tertiaryRetrofit!!
            .create(ApiEtisalat::class.java)
            .generateToken(requestBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ tokenResponse ->
                // The token's code is drawn as a QR code in the QR image; the progress bar goes away.
                binding.setExpired(false)
                // A null anywhere in this chain skips drawing, even though expired is already
                // false.
                tokenResponse.responseMessage?.responsePayload?.generateTokenResponse?.code?.let { code ->
                    val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 512, 512)
                    // The array is filled row by row: index i maps to x = i % width and y = i /
                    // width. For width 512, index 1025 gives x 1, y 2.
                    val pixels = IntArray(matrix.width * matrix.height) { if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE }
                    binding.secondaryImage.setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
                }
            }, { it.printStackTrace() })
    }
}

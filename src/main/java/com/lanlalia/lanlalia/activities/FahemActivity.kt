/*
 * Takes an invoice number typed into a form, requests the matching shipping details from a second
 * Retrofit service and passes the result to FahemObserver. onCreate binds the layout and routes
 * the submit button and the keyboard action to dispatcher objects. submitInvoice checks the input,
 * builds the shared client in ApiClient.secondaryRetrofit on first use, and runs the request on
 * the io scheduler, delivering results on the main thread. showDescription hides the form and
 * shows the response description, so it needs onCreate to have set the binding first.
 */
package com.lanlalia.lanlalia.activities

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import app.clicks.ClickDispatcher
import app.databinding.FormBinding
import app.listeners2.EditorActionListener
import app.listeners2.FahemObserver
import app.observer.ApiClient
import app.observer.AuthRetryInterceptor
import app.observer.HeaderInterceptor
import com.lanlalia.lanlalia.network.ApiFahem
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import shipping.ShipDetailsResponse
import okhttp3.Dispatcher
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

class FahemActivity : BaseActivity() {

    /**
     * Set in onCreate; any read before that, including from showDescription, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContentViewBinding: FormBinding


    companion object {
        const val DEFAULT_FLAG = 0
        @JvmStatic
        fun showDescription(activity: FahemActivity, response: ShipDetailsResponse){
            activity.mContentViewBinding.formContainer.visibility = View.GONE
            activity.mContentViewBinding.buttonContainer.visibility = View.VISIBLE
            activity.mContentViewBinding.messageText.text = response.description
        }
    }

    /**
     * This method called just after the activity is created and its main purpose here is to set the current
     * Layout using the DataBindingUtil class .
     *@param savedInstanceState Bundle object containing relevant activity parameters
     *@return Nothing
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_fahem)
        supportActionBar?.title = getString(R.string.aftersale)
        mContentViewBinding.submitButton.setOnClickListener(ClickDispatcher(this))
        mContentViewBinding.inputField.setOnEditorActionListener(EditorActionListener(this))
    }

    /**
     * Returning true with no items added leaves the options menu empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    fun submitInvoice(view : View) {
        // Only an empty field is rejected; whitespace such as " " passes and is sent as the
        // invoice number.
        if(mContentViewBinding.inputField.text.toString().isNotEmpty() ){
            val invNumber = mContentViewBinding.inputField.text.toString()
            mContentViewBinding.setLoading(true)
            // The client is built once and reused for later requests
            if(ApiClient.secondaryRetrofit == null) {

                val builder = Retrofit.Builder()
                    .baseUrl(System.getProperty("fahem.baseUrl", "https://service-portal.example/"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())

                // Connect, write and read each get 60 seconds, so a stalled call can keep the
                // loading state up for up to a minute per phase.
                val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
                httpClient.connectTimeout(60, TimeUnit.SECONDS)
                httpClient.writeTimeout(60, TimeUnit.SECONDS)
                httpClient.readTimeout(60, TimeUnit.SECONDS)
                val cookieManager = CookieManager()
                // ACCEPT_ALL keeps every cookie the server sets, and this in-memory jar lives as
                // long as the cached client.
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
                httpClient.cookieJar(JavaNetCookieJar(cookieManager))
                httpClient.dispatcher(Dispatcher())

                // Interceptors run in the order added: headers first, then logging, then the auth
                // retry, so the logger sees requests that already carry the auth headers.
                httpClient.addInterceptor(HeaderInterceptor.authHeaders)


                val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
                // BASIC level logs the request line and the response code, not headers or bodies.
                interceptor.level = HttpLoggingInterceptor.Level.BASIC
                httpClient.addInterceptor(interceptor)
                httpClient.addInterceptor(AuthRetryInterceptor.authRetry)
                ApiClient.secondaryRetrofit = builder.client(httpClient.build()).build()
            }

            // A new ApiFahem proxy is created per submit, but it reuses the cached client and its
            // cookies.
            ApiClient.secondaryRetrofit!!.create(ApiFahem::class.java)
                .getFahemShipData("YOUR_FCM_TOKEN",
                    invNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(FahemObserver(this@FahemActivity))
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.applicationWindowToken, 0)
        }else{
            // Shows the error on the field itself and sends no request.
            mContentViewBinding.inputField.error = getString(R.string.is_required)
        }

    }




}

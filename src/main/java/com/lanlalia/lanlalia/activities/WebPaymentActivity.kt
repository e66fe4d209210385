/*
 * Shows a payment page in a WebView and reports the order back to the server when the user leaves.
 * onCreate reads the payment URL and increment id from the intent, opens a progress dialog, clears
 * cookies and loads the page with WebPaymentWebViewClient and a file-chooser chrome client. Back
 * presses call requestOrderCallback, which sends the stored-in-preferences store id and customer
 * token with the increment id and hands the reply to WebPaymentObserver. File picks started by the
 * page go through startActivityForResult and come back in onActivityResult, sharing the
 * filePathCallback field.
 */
package com.lanlalia.lanlalia.activities

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import app.databinding.FixedWebViewBinding
import app.helpers.DialogHelper
import app.listeners2.DialogDismissListener
import app.listeners2.WebPaymentDialogListener
import app.listeners2.WebPaymentObserver
import app.listeners2.WebPaymentWebViewClient
import app.observer.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.databinding.DataBindingUtil
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R

class WebPaymentActivity : BaseActivity() {
    lateinit var binding: FixedWebViewBinding

    /**
     * Stays "0" when the extra is missing, but becomes null if the intent has no extras at all;
     * requestOrderCallback's !! then throws.
     */
    var incrementId: String? = "0"

    var paymentUrl: String? = null
    /**
     * Read only once, in onCreate; when false, progressDialog stays null and every ?. call on it
     * is skipped.
     */
    var showProgress = true
    var progressDialog: ProgressDialog? = null

    /**
     * The one pending WebView file request; set by FileChooserWebChromeClient and answered and
     * cleared in onActivityResult.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val fileChooserRequestCode = 100
    var message = ""

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Shows the progress dialog again, then makes the callback request; dissmissOnResponse is
         * only passed through to WebPaymentObserver.
         */
        fun requestOrderCallback(activity: WebPaymentActivity, dissmissOnResponse: Boolean = true) {
            activity.progressDialog?.show()
            val orderincrementId = activity.incrementId!!

            val apiDetails = ApiClient.RetrofitProvider.mainRetrofit!!.create(ApiDetails::class.java)

            val  configuration = activity.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
            // Falls back to store "1" and, below, to an empty token when the preferences hold no
            // value.
            val  id = configuration.getString("storeId",  "1")!!

            val  customerToken = activity.getSharedPreferences("customerPreference", Context.MODE_PRIVATE)
            val  token = customerToken.getString("customerToken", "")!!

            // The request runs on the io scheduler and its result is delivered on the main thread,
            // so the observer may touch the UI.
            apiDetails.callbackorder(id,token,orderincrementId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(WebPaymentObserver(activity, dissmissOnResponse))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == fileChooserRequestCode) {
            if (filePathCallback == null) {
                return
            }
            System.out.print("result code = $resultCode")
            // parseResult turns the chooser's result code and data into the Uri array the page
            // receives, or null when the pick was cancelled.
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            // Cleared so a later result with the same request code is not sent to an
            // already-answered callback.
            filePathCallback = null


        }
    }

    override fun onBackPressed() {
        // super is not called, so back does not close the screen here; closing is left to the flow
        // that follows the order callback.
        requestOrderCallback(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_payment)

        //Toolbar
        supportActionBar?.setTitle(getString(R.string.activity_title_web_payment))

        //Data
        paymentUrl = intent.extras?.getString("startPaymentUrl")
        incrementId = intent.extras?.getString("incrementId", DEFAULT_VALUE.toString())

        if (showProgress)
            progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait), true).apply {
                setCanceledOnTouchOutside(false)
            }

        binding.webView.requestFocus(View.FOCUS_DOWN)
        binding.webView.webViewClient = WebPaymentWebViewClient(this)
        binding.webView.webChromeClient = FileChooserWebChromeClient()

        val cookieManager: CookieManager = CookieManager.getInstance()
        // Cookies from earlier sessions are removed before the payment page loads.
        cookieManager.removeAllCookies(null)


        // The "startPaymentUrl" extra is required; the !! throws if it is missing.
        binding.webView.loadUrl(paymentUrl!!)
        System.out.print("mMakePaymentUrl : $paymentUrl")


        binding.webView.settings.javaScriptEnabled = true
        with(binding.webView.settings)
        {
            javaScriptEnabled = true
            setSupportZoom(false)
            allowFileAccess = true
            allowFileAccess = true
            allowContentAccess = true
            domStorageEnabled = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The up button asks for confirmation first: the positive action goes to
            // WebPaymentDialogListener with 0, the dismiss to WEB_PAYMENT_DISMISS.
            item.itemId == android.R.id.home -> {
                DialogHelper.showAlertDialog(this, getString(R.string.cancel_payment), getString(R.string.cancel_payment_alert_msg),
                    true,
                    getString(R.string.cancel_payment),
                    WebPaymentDialogListener(this, 0),
                    getString(R.string.dismiss),
                    DialogDismissListener.WEB_PAYMENT_DISMISS)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    inner class FileChooserWebChromeClient : WebChromeClient() {

        /**
         * Returning true tells the WebView the callback will be answered later; returning false
         * means the request was not handled.
         */
        override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {

            // Double check that we don't have any existing callbacks
            if (this@WebPaymentActivity.filePathCallback != null) {
                // Any earlier request still waiting is answered with null so that page is not left
                // waiting forever.
                this@WebPaymentActivity.filePathCallback?.onReceiveValue(null)
            }
            this@WebPaymentActivity.filePathCallback = null
            this@WebPaymentActivity.filePathCallback = callback
            val intent: Intent = fileChooserParams!!.createIntent()
            try {
                this@WebPaymentActivity.startActivityForResult(intent, fileChooserRequestCode)
            } catch (e: ActivityNotFoundException) {
                // With no app to pick files, the callback is dropped and false is returned.
                this@WebPaymentActivity.filePathCallback = null
                Toast.makeText(applicationContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
                return false
            }
            return true
        }

        /**
         * Left empty, so neither grant nor deny is called on web permission requests.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {}
    }

}

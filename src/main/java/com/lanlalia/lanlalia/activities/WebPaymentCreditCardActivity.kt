/*
 * Runs a card payment by posting the card details as a form to a payment URL inside a WebView.
 * onCreate reads the URLs and card fields from the intent, clears cookies, builds a URL-encoded
 * body and posts it, and WebPaymentCreditCardWebViewClient takes over the page from there. A
 * cancelled payment or the up button shows an alert whose button goes to
 * CreditCardPaymentClickListener, with 1 for cancellation and 0 for the up-button prompt. Back
 * returns to MainActivity.
 */
package com.lanlalia.lanlalia.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import app.databinding.FixedWebViewBinding
import app.helpers.DialogHelper
import app.listeners2.CreditCardPaymentClickListener
import app.listeners2.DialogDismissListener
import app.listeners2.WebPaymentCreditCardWebViewClient
import androidx.databinding.DataBindingUtil
import com.lanlalia.lanlalia.paymentsdk.CollectCardInfoActivity
import com.twobegypt.android.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class WebPaymentCreditCardActivity : BaseActivity() {
    lateinit var binding: FixedWebViewBinding

    var paymentUrl: String? = null
    /**
     * Required extra, kept as a field; the !! throws when "paymentSuccessUrl" is absent.
     */
    var successUrl: String = ""

    var showProgress = true
    var progressDialog: ProgressDialog? = null

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * super finishes this screen first, then MainActivity is started with CLEAR_TOP, which removes
     * the activities above an existing MainActivity in the task.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val  intent = Intent(this, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        this.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_payment)

        //Toolbar
        supportActionBar?.setTitle(getString(R.string.activity_title_web_payment))

        //Data
        paymentUrl = intent.extras?.getString("startPaymentUrl")
        android.util.Log.e("mMakePaymentUrl", paymentUrl!!)
        successUrl = intent.extras?.getString("paymentSuccessUrl")!!
        // These extras must be present too, since each !! throws on null.
        val cancelUrl = intent.extras?.getString("paymentCancelUrl")!!
        val failureUrl = intent.extras?.getString("paymentFailureUrl")!!

        if (showProgress)
            progressDialog = ProgressDialog.show(this, null, getString(R.string.please_wait), true).apply {
                setCanceledOnTouchOutside(false)
            }

        binding.webView.requestFocus(View.FOCUS_DOWN)
        binding.webView.webViewClient = WebPaymentCreditCardWebViewClient(this)

        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)


        // Stays empty if encoding fails, so the post then goes out with an empty body.
        var postParameters = ""
        try {
            // Builds an application/x-www-form-urlencoded body: each value is encoded, so a card
            // name "A B" becomes "A+B" and "&" becomes "%26", keeping fields apart.
            postParameters = ("orderId=" + URLEncoder.encode(intent.extras?.getString("orderId"), "UTF-8")
                    + "&customerToken=" + URLEncoder.encode(getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("customerToken", "")!!, "UTF-8")
                    + "&cardName=" + URLEncoder.encode(intent.extras?.getString(CollectCardInfoActivity.cardNameExtra), "UTF-8")
                    + "&cardNumber=" + URLEncoder.encode(intent.extras?.getString(CollectCardInfoActivity.cardNumberExtra), "UTF-8")
                    + "&expMonth=" + URLEncoder.encode(intent.extras?.getString(CollectCardInfoActivity.cardExpiryMonthExtra), "UTF-8")
                    + "&expYear=" + URLEncoder.encode(intent.extras?.getString(CollectCardInfoActivity.cardExpiryYearExtra), "UTF-8")
                    + "&cvv=" + URLEncoder.encode(intent.extras?.getString(CollectCardInfoActivity.cardCvcExtra), "UTF-8")
                    + "&amount=" + URLEncoder.encode(intent.extras?.getString(CollectCardInfoActivity.googlePayAmountExtra), "UTF-8")
                    + "&currency=" + URLEncoder.encode(intent.extras?.getString(CollectCardInfoActivity.googlePayCurrencyExtra), "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            // UTF-8 is always supported in Java, so in practice this path is not reached.
            e.printStackTrace()
        }


        // Sends the form as the body of a POST to the payment URL, with the string turned to bytes
        // as UTF-8.
        binding.webView.postUrl(paymentUrl!!, postParameters.toByteArray())
        with(binding.webView.settings)
        {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }

    /**
     * The message only goes to the log; the dialog always shows the generic something_went_wrong
     * text, with one button and listener code 1 (DEFAULT_INT + 1).
     */
    fun showPaymentCancelled(message: String?) {
        android.util.Log.e("message", message.toString())
        DialogHelper.showAlertDialog(this,
            getString(R.string.payment_cancelled),
            getString(R.string.something_went_wrong),
            false,
            getString(R.string.ok),
            CreditCardPaymentClickListener(this, DEFAULT_INT + 1), "", null
        )

    }

    /**
     * Returns true with nothing inflated, so the options menu is empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * The dialog is dismissed before super so it is closed while its window still exists.
     */
    override fun onDestroy() {
        progressDialog?.let {
            it.dismiss()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The up button asks before cancelling; listener code 0 sets this prompt apart from
            // the code-1 cancellation dialog.
            item.itemId == android.R.id.home -> {
                DialogHelper.showAlertDialog(this, getString(R.string.cancel_payment), getString(R.string.cancel_payment_alert_msg),
                    true,
                    getString(R.string.cancel_payment),
                    CreditCardPaymentClickListener(this, 0),
                    getString(R.string.dismiss),
                    DialogDismissListener.CREDIT_CARD_DISMISS)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}

/*
 * Collects a card holder name and card details on a data-bound form, and enables the pay button
 * only when every field is filled. The card input view reports card details through bindModel,
 * which copies them into the activity's own creditCard and checks completeness. The name field's
 * text watcher runs the same check on every edit. Both paths read the shared creditCard, so
 * whichever runs last sets the button state. onCreate must run first because every method reads
 * the lateinit binding.
 */
package com.lanlalia.lanlalia.paymentsdk

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import androidx.databinding.DataBindingUtil
import app.callback.ActionHandler
import app.binding.DataBindingInflater
import com.tenbis.library.views.CardState
import app.clicks.ClickDispatcher
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R
import app.databinding.CreditCardFormBinding
import payment.CreditCard

class CollectCardInfoActivity : BaseActivity(), ActionHandler {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContentViewBinding: CreditCardFormBinding

    private val textWatcher = CardInfoTextWatcher()

    /**
     * The text watcher reads this object. bindModel copies fields into it, while reset swaps in a
     * new instance.
     */
    var creditCard: CreditCard = CreditCard()


    override fun reset()
    {
        creditCard = CreditCard()
        // The button stays off until a later bindModel or name edit runs the completeness check
        // again.
        mContentViewBinding.payButton.isEnabled = false
    }

    override fun bindModel(creditCard: CreditCard)
    {
        this.creditCard.cardNumber = creditCard.cardNumber
        this.creditCard.expiryMonth = creditCard.expiryMonth
        this.creditCard.expiryYear = creditCard.expiryYear
        this.creditCard.cvv = creditCard.cvv

        // A month or year of 0 counts as unset. For example, name "Ann", a number, month 7, year 0
        // and cvv "123" gives false because the year is 0.
        val isValid = !TextUtils.isEmpty(mContentViewBinding.nameInput.text) &&
                !TextUtils.isEmpty(this.creditCard.cardNumber) &&
                this.creditCard.expiryMonth != 0 &&
                this.creditCard.expiryYear != 0 &&
                !TextUtils.isEmpty(this.creditCard.cvv)

        mContentViewBinding.payButton.isEnabled = isValid

        if (!TextUtils.isEmpty(mContentViewBinding.nameInput.text) &&
                !TextUtils.isEmpty(this.creditCard.cardNumber) &&
                this.creditCard.expiryMonth != 0 &&
                this.creditCard.expiryYear != 0)
        {
            if (TextUtils.isEmpty(this.creditCard.cvv)) {

            }
        }

    }

    override fun onNameChanged(newName: String)
    {
    }

    override fun resize(startOffset: Int, lengthAfter: Int)
    {
    }

    override fun onTextRemoved(removedString: String)
    {
    }

    override fun bindView(view: DataBindingInflater)
    {
    }

    fun onStateChanged(state: CardState?)
    {
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_collect_card_info)

        mContentViewBinding.cardInput.run {
            // Inside run, `this` is the card view, so the view itself observes the activity's
            // lifecycle and receives this activity as its ActionHandler.
            lifecycle.addObserver(this)
            addActionHandler(this@CollectCardInfoActivity)
        }

        supportActionBar?.let {
            it.title = getString(R.string.card_information)
        }

        mContentViewBinding.run {
            // getStringExtra returns null when the extra is absent, so these binding variables can
            // be null.
            cardHolder = intent.getStringExtra(googlePayAmountExtra)
            expiryDate = intent.getStringExtra(googlePayCurrencyExtra)

            nameInput.run {
                requestFocus()
                addTextChangedListener(textWatcher)
            }

            payButton.run {
                // The button starts disabled. Only the completeness checks in bindModel and the
                // watcher turn it on.
                isEnabled = false
                setOnClickListener(ClickDispatcher(this@CollectCardInfoActivity))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        // Returning true lets the menu show, though nothing is inflated into it.
        return true
    }

    inner class CardInfoTextWatcher : TextWatcher {

        override fun afterTextChanged(editable: Editable)
        {

        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int)
        {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int)
        {
            // This runs only on name edits and reuses the card values from the last bindModel. A
            // name typed after the card details are entered can therefore enable the button
            // without a new bindModel.
            mContentViewBinding.payButton.isEnabled = !TextUtils.isEmpty(mContentViewBinding.nameInput.text) &&
                    !TextUtils.isEmpty(creditCard.cardNumber) &&
                    creditCard.expiryMonth != 0 &&
                    creditCard.expiryYear != 0 &&
                    !TextUtils.isEmpty(creditCard.cvv)
        }

    }

    companion object {
        const val requestCode = 4002

        @JvmField
        val googlePayAmountExtra = "com.mastercard.gateway.sample.EXTRA_GOOGLE_PAY_TXN_AMOUNT"
        @JvmField
        val googlePayCurrencyExtra = "com.mastercard.gateway.sample.EXTRA_GOOGLE_PAY_TXN_CURRENCY"

        @JvmField
        val cardNameExtra = "com.mastercard.gateway.sample.EXTRA_CARD_NAME"
        @JvmField
        val cardNumberExtra = "com.mastercard.gateway.sample.EXTRA_CARD_NUMBER"
        @JvmField
        val cardExpiryMonthExtra = "com.mastercard.gateway.sample.EXTRA_CARD_EXPIRY_MONTH"
        @JvmField
        val cardExpiryYearExtra = "com.mastercard.gateway.sample.EXTRA_CARD_EXPIRY_YEAR"
        @JvmField
        val cardCvcExtra = "com.mastercard.gateway.sample.EXTRA_CARD_CVC"
    }
}

// Stand-in for 10bis' credit card input view com.tenbis.library.views.CompactCreditCardInput (not served by Maven
// Central). A plain row of three fields (card number, expiry as MM/YY, CVV): after each edit the card typed so far
// goes to the action handlers (bindModel), or reset when all fields are empty. The handler and card types are the
// app's own copies of the library's (app.callback.ActionHandler, payment.CreditCard).
package com.tenbis.library.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleObserver
import app.callback.ActionHandler
import payment.CreditCard

class CompactCreditCardInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), LifecycleObserver {

    private val actionHandlers = mutableListOf<ActionHandler>()
    private val numberInput = field("1234 5678 9012 3456", 3f)
    private val expiryInput = field("MM/YY", 1.5f)
    private val cvvInput = field("CVV", 1f)

    init {
        orientation = HORIZONTAL
    }

    fun addActionHandler(handler: ActionHandler) {
        actionHandlers.add(handler)
    }

    private fun field(hint: String, weight: Float): EditText {
        val input = EditText(context)
        input.hint = hint
        input.inputType = if (hint == "MM/YY") InputType.TYPE_CLASS_DATETIME else InputType.TYPE_CLASS_NUMBER
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = onCardEdited()
        })
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, weight))
        return input
    }

    // An expiry part that is missing or out of range is 0, which the handlers read as "not entered".
    private fun onCardEdited() {
        val number = numberInput.text.toString().filter { it.isDigit() }
        val expiry = expiryInput.text.toString().split("/")
        val month = expiry[0].trim().toIntOrNull()?.takeIf { it in 1..12 } ?: 0
        val year = expiry.getOrNull(1)?.trim()?.takeIf { it.length == 2 }?.toIntOrNull()?.plus(2000) ?: 0
        val cvv = cvvInput.text.toString().trim()
        if (number.isEmpty() && expiryInput.text.isBlank() && cvv.isEmpty()) {
            actionHandlers.forEach { it.reset() }
        } else {
            actionHandlers.forEach { it.bindModel(CreditCard(number, month, year, cvv)) }
        }
    }
}

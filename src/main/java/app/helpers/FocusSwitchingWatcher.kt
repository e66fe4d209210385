/*
 * Moves focus between two EditText fields as text changes. Reaching exactly one character focuses
 * currentInput, and clearing the field focuses previousInput.
 */
package app.helpers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class FocusSwitchingWatcher(
    private val currentInput: EditText?,
    private val previousInput: EditText?
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Lengths above one leave focus where it is.
        val s = editable.toString()
        if (s.length == 1) {
            currentInput?.requestFocus()
        } else if (s.isEmpty()) {
            previousInput?.requestFocus()
        }
    }
}

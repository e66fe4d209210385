/*
 * Callbacks that bind a view and a card model, then react to name changes, resizing, removed text
 * and reset.
 */
package app.callback

import app.binding.DataBindingInflater
import payment.CreditCard

interface ActionHandler {
    fun bindView(view: DataBindingInflater)
    fun bindModel(model: CreditCard)
    fun reset()
    fun onNameChanged(name: String)
    fun resize(maxW: Int, maxH:Int)
    fun onTextRemoved(removedText:String)
}

/*
 * Callbacks for an input view: attach a view, then feed it typed characters, replace or append
 * text, clear it, and move the selection.
 */
package app.callback

import app.binding.DataBindingInflater

interface InputEventListener {
    fun onCharTyped(ch: Char?)
    fun setSelection(toStart: Boolean, start: Int, end: Int)
    fun clearInput()
    fun attachView(view: DataBindingInflater)
    fun setText(text: String, removeLastSaved: Boolean)
    fun appendText(text: String, removeLastSaved: Boolean)
}

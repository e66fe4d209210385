/*
 * Receives input either as one nullable character or as a whole string.
 */
package app.callback

interface TextInputHandler {
    fun onCharEntered(ch: Char?)
    fun onTextEntered(str: String)
}

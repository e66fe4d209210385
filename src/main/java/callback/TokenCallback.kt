/*
 * Callback that receives a single token string through onResult.
 */
package callback

interface TokenCallback {
    fun onResult(token: String)
}

/*
 * Keeps one shared, mutable auth key, empty at first, in a static instance that stays null until a
 * caller assigns it.
 */
package app.helpers

/**
 * Holder of the API auth key that the interceptors send in the "authKey" header; it is renewed
 * from the token the server returns with a 401.
 */
class AuthKeyHelper {
    var authKey = ""

    companion object {
        @JvmStatic
        var instance: AuthKeyHelper? = null
    }
}

/*
 * Holds URL fragments that a caller can match against the payment web view's address to tell
 * success from failure.
 */
package app.helpers

/**
 * URL parts of the pages the shop redirects the payment web view to when a payment ends: the
 * success page, and the failure, cart (payment abandoned) and cancel pages.
 */
object WebPayment {
    val successUrls = listOf("checkout/onepage/success")
    val failureUrls = listOf("checkout/onepage/failure", "checkout/cart", "payment/cancel")
}

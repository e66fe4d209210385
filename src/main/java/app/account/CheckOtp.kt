/*
 * Holds a one-time code as a single mutable string value.
 */
package app.account

data class CheckOtp(var otp: String)

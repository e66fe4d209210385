/*
 * Wraps mobile number text in a type distinct from Phone1 and Phone.
 */
package customer

data class Mobile(val value: String)

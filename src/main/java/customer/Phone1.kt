/*
 * Wraps the first phone number as text in its own type.
 */
package customer

data class Phone1(val value: String)

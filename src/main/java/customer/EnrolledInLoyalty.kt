/*
 * Wraps the enrolled-in-loyalty flag as a Boolean value type.
 */
package customer

data class EnrolledInLoyalty(val value: Boolean)

/*
 * Wraps the loyalty-active flag in a type apart from the enrollment flag.
 */
package customer

data class LoyaltyIsActive(val value: Boolean)

/*
 * Gives the created-by text its own type; equality compares the wrapped String.
 */
package customer

data class CreatedBy(val value: String)

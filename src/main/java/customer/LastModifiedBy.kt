/*
 * Gives last-modified-by text its own type, compared by value.
 */
package customer

data class LastModifiedBy(val value: String)

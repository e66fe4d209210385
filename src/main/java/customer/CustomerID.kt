/*
 * Wraps the customer's Int id in a type of its own.
 */
package customer

data class CustomerID(val value: Int)

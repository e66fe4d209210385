/*
 * Wraps the customer name String; two instances are equal when their texts match.
 */
package customer

data class CustomerName(val value: String)

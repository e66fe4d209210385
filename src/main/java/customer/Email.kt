/*
 * Wraps email text as given; building one runs no format check.
 */
package customer

data class Email(val value: String)

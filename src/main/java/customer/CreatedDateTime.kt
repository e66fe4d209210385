/*
 * Holds the creation time as a plain, unparsed String; equality compares the text.
 */
package customer

data class CreatedDateTime(val value: String)

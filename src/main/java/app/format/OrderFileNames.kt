/*
 * Every function returns the prefix followed by the value's text: a null value appends "null", and
 * concat("order-", 15) gives "order-15".
 */
package app.format

/** Joins a prefix and an order or invoice number into a label or a file name ("order-" + id). */
object OrderFileNames {
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun fileName(prefix: String, value: Any?): String = concat(prefix, value)

    @JvmStatic
    fun buildFileName(prefix: String, value: Any?): String = concat(prefix, value)

    @JvmStatic
    fun formatOrderNumber(prefix: String, value: Any?): String = concat(prefix, value)
}

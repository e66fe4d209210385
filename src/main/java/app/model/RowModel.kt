/*
 * Holds one label and value pair; both are empty strings when the server omits them.
 */
package app.model

import com.google.gson.annotations.SerializedName

/** A label and its value: a row of the product's additional information (value in HTML), a custom option's choice. */
class RowModel {
    @SerializedName("label")
    var label: String = ""

    @SerializedName("value")
    var value: String = ""
}

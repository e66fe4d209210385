/*
 * Gson-mapped attribute name paired with a list of string values, both starting empty.
 */
package app.form

import com.google.gson.annotations.SerializedName
class AttributeValue {
    @SerializedName("attributeName")
    var attributeName: String = ""

    @SerializedName("value")
    var value: ArrayList<String> = ArrayList()
}

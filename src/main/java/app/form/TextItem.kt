/*
 * Pairs a text string with a type string, both read by Gson.
 */
package app.form

import com.google.gson.annotations.SerializedName
class TextItem {
    @SerializedName("text")
    var text=""

    @SerializedName("type")
    var type=""
}

/*
 * A titled value carried both as display text and as an unformatted float.
 */
package app.form

import com.google.gson.annotations.SerializedName
class LabeledValue {
    @SerializedName("unformattedValue")
    var unformattedValue = 0f

    @SerializedName("title")
    var title = ""

    @SerializedName("value")
    var value = ""
}

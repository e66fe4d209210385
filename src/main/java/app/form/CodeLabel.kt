/*
 * Holds a code and its label, both empty until Gson fills them.
 */
package app.form

import com.google.gson.annotations.SerializedName
class CodeLabel {
    @SerializedName("code")
    var code=""

    @SerializedName("label")
    var label=""
}

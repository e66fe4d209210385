/*
 * Gson model of one priced option: code, label, price text and an error string, each defaulting to
 * empty.
 */
package cart2

import com.google.gson.annotations.SerializedName

class PriceOption {

    @SerializedName("error")
    var error: String = ""
    @SerializedName("code")
    var code: String = ""
    @SerializedName("label")
    var label: String = ""
    @SerializedName("price")
    var price: String = ""


}

/*
 * Gson model of one payment choice; imageUrl is filled from the JSON key mUrl.
 */
package cart2

import com.google.gson.annotations.SerializedName

class PaymentMethod {

    @SerializedName("code")
    var code = ""
    @SerializedName("title")
    var title = ""
    @SerializedName("extraInformation")
    var extraInformation = ""
    @SerializedName("mUrl")
    var imageUrl = ""

}

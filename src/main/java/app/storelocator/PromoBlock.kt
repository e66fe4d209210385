/*
 * An ApiResponse carrying a title and content string, mapped by Gson and defaulting to empty.
 */
package app.storelocator

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
class PromoBlock : ApiResponse() {

    @SerializedName("title")
    var title:String = ""

    @SerializedName("content")
    var content :String = ""

}

/*
 * An ApiResponse that Gson fills with a title and content, both defaulting to empty.
 */
package app.storelocator

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
class NoticeBlock : ApiResponse() {

    @SerializedName("title")
    var title:String = ""

    @SerializedName("content")
    var content :String = ""

}

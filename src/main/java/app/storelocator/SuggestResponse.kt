/*
 * An ApiResponse wrapping one SuggestResult read from the suggestProductArray key.
 */
package app.storelocator

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
class SuggestResponse : ApiResponse() {
    @SerializedName("suggestProductArray")
    val suggestProductArray = SuggestResult()
}

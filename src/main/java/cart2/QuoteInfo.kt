/*
 * ApiResponse subclass that adds whether the quote is virtual and its numeric quote id.
 */
package cart2

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

class QuoteInfo: ApiResponse() {
    @SerializedName("isVirtual")
    var isVirtual = false
    @SerializedName("quoteId")
    var quoteId = 0
}

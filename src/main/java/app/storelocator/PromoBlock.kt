package app.storelocator

import app.api.ApiResponse
import sd.b_2

/**
 * Missing title or content leave empty strings rather than null.
 */
class PromoBlock : ApiResponse() {

    @b_2("title")
    var title:String = ""

    @b_2("content")
    var content :String = ""

}

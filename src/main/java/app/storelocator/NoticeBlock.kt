package app.storelocator

import app.api.ApiResponse
import sd.b_2

/**
 * Same fields as PromoBlock but a separate response type.
 */
class NoticeBlock : ApiResponse() {

    @b_2("title")
    var title:String = ""

    @b_2("content")
    var content :String = ""

}

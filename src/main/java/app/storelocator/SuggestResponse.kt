package app.storelocator

import app.api.ApiResponse
import sd.b_2

/**
 * Declared val with a default, so the parser must fill it reflectively.
 */
class SuggestResponse : ApiResponse() {
    @b_2("suggestProductArray")
    val suggestProductArray = SuggestResult()
}

package app.storelocator

import sd.b_2

/**
 * Options default to empty strings when the response omits value or label.
 */
class FilterOption {

    @b_2("value")
    var value:String = ""

    @b_2("label")
    var label:String = ""

}

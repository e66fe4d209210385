package app.storelocator

import sd.b_2

/**
 * maxQueryLength is a String; callers must parse it before using it as a limit.
 */
class SearchFilter {

    @b_2("label")
    var label:String = ""

    @b_2("inputType")
    var inputType:String = ""

    @b_2("attributeCode")
    var attributeCode:String = ""

    @b_2("maxQueryLength")
    var maxQueryLength:String = ""

    @b_2("title")
    var title:String = ""

    @b_2("options")
    var options:ArrayList<FilterOption> = ArrayList()


}

/*
 * Describes one search filter parsed by Gson: its label, input type, attribute code, title and a
 * list of FilterOption choices.
 */
package app.storelocator

import com.google.gson.annotations.SerializedName
class SearchFilter {

    @SerializedName("label")
    var label:String = ""

    @SerializedName("inputType")
    var inputType:String = ""

    @SerializedName("attributeCode")
    var attributeCode:String = ""

    /**
     * Arrives as a String, so callers must parse it.
     */
    @SerializedName("maxQueryLength")
    var maxQueryLength:String = ""

    @SerializedName("title")
    var title:String = ""

    @SerializedName("options")
    var options:ArrayList<FilterOption> = ArrayList()


}

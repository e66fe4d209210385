/*
 * Gson maps each JSON value and label pair into a mutable filter option.
 */
package app.storelocator

import com.google.gson.annotations.SerializedName
class FilterOption {

    @SerializedName("value")
    var value:String = ""

    @SerializedName("label")
    var label:String = ""

}

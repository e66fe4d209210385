/*
 * Holds the trade-in texts as Gson fills them. list is nullable, so readers must handle null even
 * though it starts empty.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The trade-in offer of a product: title, subtitle, note, terms and the list of its conditions.
 */
class SelectionState {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("sub_title")
    var sub_title: String = ""

    @SerializedName("note")
    var note: String = ""

    @SerializedName("terms_and_conditions")
    var terms_and_conditions: String = ""

    @SerializedName("list")
    var list: ArrayList<String>? = arrayListOf()
}

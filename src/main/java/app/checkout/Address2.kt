/*
 * Gson fills this address entry's value text and id, both defaulting empty.
 */
package app.checkout

import com.google.gson.annotations.SerializedName

class Address2 {
    @SerializedName("value")
    var value = ""

    @SerializedName("id")
    var id = ""

}

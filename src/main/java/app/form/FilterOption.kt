/*
 * One filter choice whose id is read from either an "id" or a "value" key.
 */
package app.form

import com.google.gson.annotations.SerializedName
class FilterOption{
    @SerializedName("label")
    var label="";

    @SerializedName("id", alternate = ["value"])
    var id="";

    @SerializedName("count")
    var count="";
}

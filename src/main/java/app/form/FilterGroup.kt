/*
 * A labeled, coded filter category with its list of options, filled by Gson.
 */
package app.form

import com.google.gson.annotations.SerializedName
class FilterGroup{
    @SerializedName("label")
    var label="";

    @SerializedName("code")
    var code="";

    @SerializedName("options")
    var options=arrayListOf<FilterOption>()
}

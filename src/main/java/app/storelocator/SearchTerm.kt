/*
 * Pairs a term with a ratio that sizes its text.
 */
package app.storelocator

import com.google.gson.annotations.SerializedName
class SearchTerm {

    @SerializedName("ratio")
    var ratio:Float = 0f

    @SerializedName("term")
    var term:String = ""

    /**
     * Returns ratio / 2.5 with a floor of 25, so 100 gives 40 and 50 gives 25.
     */
    fun getTextSize(): Float {
        val result = ratio / 2.5f
        if(result < 25f)
            return 25f

        return result
    }

}

/*
 * Suggestion results as a tag list and a SearchProduct list, each starting empty.
 */
package app.storelocator

import com.google.gson.annotations.SerializedName
class SuggestResult {
    @SerializedName("tags")
    val tags = ArrayList<SuggestTag>()
    @SerializedName("products")
    val products = ArrayList<SearchProduct>()
}

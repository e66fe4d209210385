/*
 * Wish list response holding a total count and its items, with helpers that turn the items into
 * JSON for requests.
 */
package app.checkout

import app.models.ApiResponse
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.annotations.SerializedName
class WishList : ApiResponse() {
    @SerializedName("totalCount")
    var totalCount = 0

    @SerializedName("wishList")
    var wishList : ArrayList<WishListItem> = ArrayList()

    /**
     * Maps each item's id to its qty, so a repeated id keeps only the last item's quantity.
     */
    fun getQuantities(): JSONObject {
        val jsonObject = JSONObject()
        for(i:WishListItem in wishList){
            jsonObject.put(i.id, i.qty)
        }
        return jsonObject
    }

    /**
     * Builds one object per item, in list order, carrying id, description and qty.
     */
    fun getUpdateWishListItemJsonArray() : JSONArray{
        val jsonArray =JSONArray()
        for(i:WishListItem in wishList){
            val obj=JSONObject()
            obj.put("id",i.id)
            obj.put("description",i.description)
            obj.put("qty",i.qty)
            jsonArray.put(obj)
        }
        return jsonArray
    }
}

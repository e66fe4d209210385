/*
 * An API response that adds a product list and the attribute values returned with it; each list is
 * empty until Gson fills it.
 */
package app.form

import app.models.ApiResponse
import app.model.Product
import com.google.gson.annotations.SerializedName
class ProductListing : ApiResponse() {
    @SerializedName(value = "productList")
    var productList = arrayListOf<Product>()

    @SerializedName(value = "attributeValueList")
    var attributeValueList = arrayListOf<AttributeValue>()
}

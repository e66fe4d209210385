package app.form

import app.api.ApiResponse
import app.model.Product
import sd.b_2

/**
 * Both lists start empty rather than null, so callers can iterate them without a null check.
 */
class ProductListing : ApiResponse() {
    @b_2(value = "productList")
    var productList = arrayListOf<Product>()

    @b_2(value = "attributeValueList")
    var attributeValueList = arrayListOf<AttributeValue>()
}

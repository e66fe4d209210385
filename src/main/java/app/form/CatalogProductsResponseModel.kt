/*
 * Gson fills one page of a listing. When the response omits them, the lists stay empty and
 * totalCount stays 0, while bannerImage and dominantColor stay null.
 */
package app.form

import app.model.Product
import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * One page of a product listing, with the filters (layeredData) and sort options (sortingData)
 * that apply to the whole listing, the texts of the criteria in use and the number of products of
 * all pages (totalCount).
 */
class CatalogProductsResponseModel : ApiResponse() {
    @SerializedName("productList")
    var productList: ArrayList<Product> = arrayListOf()

    @SerializedName("totalCount")
    var totalCount: Int = 0

    @SerializedName("layeredData")
    var layeredData: ArrayList<FilterGroup> = arrayListOf()

    @SerializedName("sortingData")
    var sortingData: ArrayList<CodeLabel> = arrayListOf()

    @SerializedName("criteriaData")
    var criteriaData: ArrayList<String> = arrayListOf()

    /**
     * Nullable, unlike the lists, so a listing without a banner gives null here rather than an
     * empty string.
     */
    @SerializedName("bannerImage")
    var bannerImage: String? = null

    @SerializedName("dominantColor")
    var dominantColor: String? = null
}

/*
 * One class reads two responses, the categories tab and a sub-category page. Fields a response
 * lacks keep their empty defaults, so a tab response leaves id, name, hotSeller and productList
 * empty.
 */
package app.form

import app.model2.Banner
import app.model2.Category
import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The category tree of the categories tab, with its banners.
 */
class CategoryModel : ApiResponse() {
    @SerializedName("subCategoriesList")
    var subCategoriesList: ArrayList<Category> = arrayListOf()

    /**
     * Holds a list of Banner objects, despite the singular name.
     */
    @SerializedName("bannerImage")
    var bannerImage: ArrayList<Banner> = arrayListOf()

    // The sub-category page (getSubCategoryData): the category itself, its hot sellers and first products.
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("hotSeller")
    var hotSeller: ArrayList<app.model.Product> = arrayListOf()

    @SerializedName("productList")
    var productList: ArrayList<app.model.Product> = arrayListOf()
}

package app.model

import android.os.Parcel
import android.os.Parcelable
import app.model2.Category
import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * A product page's details as far as the screens outside the product page use them: the categories
 * the product belongs to and its wish-list item, if any.
 */
class CategoryContainer() : ApiResponse(), Parcelable {
    @SerializedName("categoriesList")
    var categoriesList: ArrayList<Category> = arrayListOf()

    @SerializedName("wishListItemId")
    var wishListItemId: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(categoriesList)
        parcel.writeString(wishListItemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        categoriesList = parcel.createTypedArrayList(Category.CREATOR)!!
        wishListItemId = parcel.readString()!!
    }

    companion object CREATOR : Parcelable.Creator<CategoryContainer> {
        override fun createFromParcel(parcel: Parcel): CategoryContainer {
            return CategoryContainer(parcel)
        }

        override fun newArray(size: Int): Array<CategoryContainer?> {
            return arrayOfNulls(size)
        }
    }
}

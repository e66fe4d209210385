/*
 * Describes a category banner: an image url, the category it points to by id and name, and a
 * dominant color. Gson fills it from JSON, and it passes through a Parcel as four strings, written
 * and read in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
class CategoryBanner() : Parcelable {
    @SerializedName("url")
    var url: String = ""

    @SerializedName("categoryId")
    var categoryId: String = ""

    @SerializedName("categoryName")
    var categoryName: String = ""

    @SerializedName("dominantColor")
    var dominantColor: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here (url, categoryId, categoryName, dominantColor) must match the reads in
        // the Parcel constructor.
        parcel.writeString(url)
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(dominantColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // Every field is written as a non-null string, so each !! holds for parcels made by
        // writeToParcel.
        url = parcel.readString()!!
        categoryId = parcel.readString()!!
        categoryName = parcel.readString()!!
        dominantColor = parcel.readString()!!
    }

    companion object CREATOR : Parcelable.Creator<CategoryBanner> {
        override fun createFromParcel(parcel: Parcel): CategoryBanner {
            return CategoryBanner(parcel)
        }

        override fun newArray(size: Int): Array<CategoryBanner?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Describes one home-screen section: an id, type, label, color and image, plus lists of Product
 * and Banner entries, filled by Gson from JSON. It passes through a Parcel as five strings
 * followed by two typed lists, and the Parcel constructor reads them back in exactly that order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model.Product

class HomeSection() : Parcelable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("label")
    var label: String = ""

    @SerializedName("color")
    var color: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("productList")
    var productList: ArrayList<Product> = arrayListOf()

    @SerializedName("banners")
    var banners: ArrayList<Banner> = arrayListOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(label)
        parcel.writeString(color)
        parcel.writeString(image)
        // Each list is written as a typed list, so each element is flattened by its own
        // writeToParcel.
        parcel.writeTypedList(productList)
        parcel.writeTypedList(banners)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()!!
        type = parcel.readString()!!
        label = parcel.readString()!!
        color = parcel.readString()!!
        image = parcel.readString()!!
        // createTypedArrayList builds a new list through the element type's CREATOR and replaces
        // the default empty one. The !! throws only if the parcel held a null list, which
        // writeToParcel never writes for these non-null fields.
        productList = parcel.createTypedArrayList(Product.CREATOR)!!
        banners = parcel.createTypedArrayList(Banner.CREATOR)!!
    }


    companion object CREATOR : Parcelable.Creator<HomeSection> {
        override fun createFromParcel(parcel: Parcel): HomeSection {
            return HomeSection(parcel)
        }

        override fun newArray(size: Int): Array<HomeSection?> {
            return arrayOfNulls(size)
        }
    }

}

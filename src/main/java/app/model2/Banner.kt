/*
 * Holds one banner as Gson fills it and parcels all seven strings, so it can be handed on whole.
 * url is the picture, and the tap target comes from bannerType together with id, name or pageurl.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A home or category banner. bannerType tells what a tap opens ("product", "category" or "page"):
 * id and name name the target, pageurl the page.
 */
class Banner() : Parcelable {
    @SerializedName("url")
    var url: String = ""

    @SerializedName("dominantColor")
    var dominantColor: String = ""

    @SerializedName("title")
    var title: String = ""

    /**
     * Empty when the key is missing, which matches none of the three types.
     */
    @SerializedName("bannerType")
    var bannerType: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("pageurl")
    var pageurl: String = ""

    /**
     * Writes the seven strings in declaration order. The Parcel constructor must read them in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(dominantColor)
        parcel.writeString(title)
        parcel.writeString(bannerType)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(pageurl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The !! throws if a string comes back null; writeToParcel never writes null because every
     * field is a non-null String.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString()!!
        dominantColor = parcel.readString()!!
        title = parcel.readString()!!
        bannerType = parcel.readString()!!
        id = parcel.readString()!!
        name = parcel.readString()!!
        pageurl = parcel.readString()!!
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}

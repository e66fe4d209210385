/*
 * Holds one website's id and label as Gson fills them, and parcels both, in the same order, for
 * HomePageData.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A website of the shop: its id and its label.
 */
class WebsiteData() : Parcelable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    /**
     * Writes id, then name; the Parcel constructor must read them in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The !! holds because writeToParcel only writes non-null strings.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()!!
        name = parcel.readString()!!
    }

    companion object CREATOR : Parcelable.Creator<WebsiteData> {
        override fun createFromParcel(parcel: Parcel): WebsiteData {
            return WebsiteData(parcel)
        }

        override fun newArray(size: Int): Array<WebsiteData?> {
            return arrayOfNulls(size)
        }
    }
}

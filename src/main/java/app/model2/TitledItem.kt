/*
 * Holds an id and a title, filled by Gson and passed through a Parcel as two strings, id first and
 * then title.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
class TitledItem() : Parcelable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("title")
    var title: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // Reads follow writeToParcel's order. Both strings are written non-null, so the !! holds
        // for parcels built by this class.
        id = parcel.readString()!!
        title = parcel.readString()!!
    }

    companion object CREATOR : Parcelable.Creator<TitledItem> {
        override fun createFromParcel(parcel: Parcel): TitledItem {
            return TitledItem(parcel)
        }

        override fun newArray(size: Int): Array<TitledItem?> {
            return arrayOfNulls(size)
        }
    }

}

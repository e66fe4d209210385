/*
 * Holds a category that Gson fills from JSON through the SerializedName keys and that can travel
 * between Android components as a Parcelable. Categories nest: subCategories holds further
 * Category objects, which are written and read recursively through the same CREATOR. writeToParcel
 * and the Parcel constructor must keep the same field order, because a Parcel is read back
 * strictly in sequence.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
class Category() : BaseObservable(), Parcelable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("thumbnail")
    var thumbnail: String = ""

    @SerializedName("thumbnailDominantColor")
    var thumbnailDominantColor: String = ""

    @SerializedName("subCategories")
    val subCategories = arrayListOf<Category>()

    @SerializedName("hasChildren")
    var hasChildren: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(thumbnail)
        parcel.writeString(thumbnailDominantColor)
        // The Boolean is stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (hasChildren) 1 else 0)
        parcel.writeTypedList(subCategories)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // writeToParcel only writes non-null strings, so each !! holds for parcels built by this
        // class; a null read would throw.
        id = parcel.readString()!!
        name = parcel.readString()!!
        thumbnail = parcel.readString()!!
        thumbnailDominantColor = parcel.readString()!!
        hasChildren = parcel.readByte() != 0.toByte()
        // readTypedList fills subCategories in place, and CREATOR rebuilds each child along with
        // its own children.
        parcel.readTypedList(subCategories, CREATOR)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds a store group or a store as Gson fills it, nesting the same type for a group's stores, and
 * parcels the whole tree together with the expansion flag.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * A store group or a store of the store switcher. A group lists its stores; a store has an id,
 * a name and a code and no stores of its own. isExpanded is screen state, not sent by the server.
 */
class ItemList() : BaseObservable(), Parcelable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("code")
    var code: String = ""

    @SerializedName("stores")
    var stores: ArrayList<ItemList> = arrayListOf()

    var isExpanded: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        // Each child store writes itself through this same method, so a group's stores go out
        // recursively.
        parcel.writeTypedList(stores)
        parcel.writeByte(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()!!
        name = parcel.readString()!!
        code = parcel.readString()!!
        // Uses this class's own CREATOR, so each child is read with the layout written above.
        stores = parcel.createTypedArrayList(CREATOR)!!
        isExpanded = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<ItemList> {
        override fun createFromParcel(parcel: Parcel): ItemList {
            return ItemList(parcel)
        }

        override fun newArray(size: Int): Array<ItemList?> {
            return arrayOfNulls(size)
        }
    }
}

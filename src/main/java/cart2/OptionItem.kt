/*
 * Selectable option that Gson fills from JSON, that data-binding layouts observe through its
 * notifying setters, and that Android can pass between components as a Parcelable.
 */
package cart2

import com.google.gson.annotations.SerializedName

class OptionItem() : androidx.databinding.BaseObservable(), android.os.Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them: value, id, then the selection
     * byte; the !! throws if a string comes back null.
     */
    constructor(parcel: android.os.Parcel) : this() {
        value = parcel.readString()!!
        id = parcel.readString()!!
        isSelected = parcel.readByte() != 0.toByte()
    }


    var isSelected: Boolean = false
        set(value) {
            field = value
            // data binding property id of "selected"
            notifyPropertyChanged(52)
        }

    @SerializedName("value")
    var value: String = ""
        set(value) {
            field = value
            // data binding property id of "value"
            notifyPropertyChanged(70)
        }

    /**
     * Unlike the other two properties, changing id notifies no binding observers.
     */
    @SerializedName("id")
    var id: String = "0"

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(id)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<OptionItem> {
        override fun createFromParcel(parcel: android.os.Parcel): OptionItem {
            return OptionItem(parcel)
        }

        override fun newArray(size: Int): Array<OptionItem?> {
            return arrayOfNulls(size)
        }
    }
}

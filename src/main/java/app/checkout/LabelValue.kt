/*
 * A label paired with a list of string values, which Gson reads from JSON and Android passes
 * between components as a Parcelable.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
class LabelValue() : Parcelable {
    @SerializedName("label")
    var label = ""

    @SerializedName("value")
    var value = ArrayList<String>()

    /**
     * Reads the fields in the same order writeToParcel writes them, label first and then the list,
     * so the two methods must change together.
     */
    constructor(parcel: Parcel) : this() {
        this.label = parcel.readString()!!
        this.value = parcel.createStringArrayList()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.label)
        parcel.writeStringList(this.value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LabelValue> {
        override fun createFromParcel(parcel: Parcel): LabelValue {
            return LabelValue(parcel)
        }

        override fun newArray(size: Int): Array<LabelValue?> {
            return arrayOfNulls(size)
        }
    }
}

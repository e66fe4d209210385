/*
 * A label paired with a code, filled by Gson and passed through a Parcel as two strings, label
 * first and then code.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
class CodeLabel() : Parcelable {
    /**
     * Gson accepts either a "label" or a "title" key for this field when reading JSON, and writes
     * it as "label".
     */
    @SerializedName(value = "label", alternate = ["title"])
    var label: String = ""

    @SerializedName("code")
    var code: String = ""



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // Reads must follow writeToParcel's order, label then code.
        label = parcel.readString()!!
        code = parcel.readString()!!
    }

    companion object CREATOR : Parcelable.Creator<CodeLabel> {
        override fun createFromParcel(parcel: Parcel): CodeLabel {
            return CodeLabel(parcel)
        }

        override fun newArray(size: Int): Array<CodeLabel?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds the price pattern and precision as Gson fills them, and parcels both for HomePageData.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * How prices are written: a pattern with "%s" for the number, and the number of decimals.
 */
class PriceFormat() : Parcelable {
    @SerializedName("pattern")
    var pattern: String = ""

    /**
     * Two decimals when the key is missing.
     */
    @SerializedName("precision")
    var precision: Int = 2

    /**
     * Writes the pattern first, then the precision; the Parcel constructor reads them in that
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pattern)
        parcel.writeInt(precision)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // The !! throws on a null string; pattern is never written as null because it is a
        // non-null String.
        pattern = parcel.readString()!!
        precision = parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<PriceFormat> {
        override fun createFromParcel(parcel: Parcel): PriceFormat {
            return PriceFormat(parcel)
        }

        override fun newArray(size: Int): Array<PriceFormat?> {
            return arrayOfNulls(size)
        }
    }
}

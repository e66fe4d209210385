/*
 * Parcelable holder for card details whose writer and reader share one fixed field order: number
 * string, month int, year int, CVV string, so changing either side alone breaks unparceling.
 */
package payment

import android.os.Parcel
import android.os.Parcelable

/**
 * Used to transfer Credit Card details.
 */
data class CreditCard(
        var cardNumber: String = "",
        var expiryMonth: Int = 0,
        var expiryYear: Int = 0,
        var cvv: String = ""
) : Parcelable {

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<CreditCard> = object : Parcelable.Creator<CreditCard> {
            override fun createFromParcel(parcel: Parcel): CreditCard {
                // Builds a default instance and assigns its fields in place; a null string read
                // back becomes an empty string instead of throwing.
                return with (CreditCard()) {
                    cardNumber = parcel.readString() ?: ""
                    expiryMonth = parcel.readInt()
                    expiryYear = parcel.readInt()
                    cvv = parcel.readString() ?: ""
                    this
                }
            }

            override fun newArray(size: Int): Array<CreditCard?> = arrayOfNulls(size)
        }
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNumber)
        dest.writeInt(expiryMonth)
        dest.writeInt(expiryYear)
        dest.writeString(cvv)
    }

    override fun describeContents(): Int = 0
}

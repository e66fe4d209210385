/*
 * Gson answer for a placed order that also moves between screens as a Parcelable. writeToParcel
 * and the Parcel constructor handle the ApiResponse fields success, message and cartCount first,
 * then this class's own fields, in one fixed order. Both must change together, because a Parcel is
 * read by position, not by name.
 */
package cart2

import android.os.Parcel
import android.os.Parcelable
import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * A placed order. For a web payment (webview true) the payment page is opened at redirectUrl and
 * its outcome is known by the page reaching successUrl, cancelUrl or failureUrl.
 */
class OrderModel() : ApiResponse(), Parcelable {
    @SerializedName("orderId")
    var orderId: String = ""

    @SerializedName("incrementId")
    var incrementId: String = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("statusMessage")
    var statusMessage: String = ""

    @SerializedName("showCreateAccountLink")
    var showCreateAccountLink: Boolean = false

    @SerializedName("webview")
    var webview: Boolean = false

    @SerializedName("redirectUrl")
    var redirectUrl: String = ""

    @SerializedName("successUrl")
    var successUrl: String = ""

    @SerializedName("cancelUrl")
    var cancelUrl: String = ""

    @SerializedName("failureUrl")
    var failureUrl: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeString(message)
        // cartCount sits between message and the order's own fields, and is read back at the same
        // position.
        parcel.writeInt(cartCount)
        parcel.writeString(orderId)
        parcel.writeString(incrementId)
        parcel.writeString(email)
        parcel.writeString(statusMessage)
        parcel.writeByte(if (showCreateAccountLink) 1 else 0)
        parcel.writeByte(if (webview) 1 else 0)
        parcel.writeString(redirectUrl)
        parcel.writeString(successUrl)
        parcel.writeString(cancelUrl)
        parcel.writeString(failureUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every string is read with !!, so writeToParcel must have written a non-null value for each.
     */
    constructor(parcel: Parcel) : this() {
        // Booleans travel as one byte: 1 for true, 0 for false.
        success = parcel.readByte() != 0.toByte()
        message = parcel.readString()!!
        cartCount = parcel.readInt()
        orderId = parcel.readString()!!
        incrementId = parcel.readString()!!
        email = parcel.readString()!!
        statusMessage = parcel.readString()!!
        showCreateAccountLink = parcel.readByte() != 0.toByte()
        webview = parcel.readByte() != 0.toByte()
        redirectUrl = parcel.readString()!!
        successUrl = parcel.readString()!!
        cancelUrl = parcel.readString()!!
        failureUrl = parcel.readString()!!
    }

    /**
     * Named CREATOR so Android finds it as the static CREATOR field when it rebuilds the order
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderModel> {
        override fun createFromParcel(parcel: Parcel): OrderModel {
            return OrderModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderModel?> {
            return arrayOfNulls(size)
        }
    }
}

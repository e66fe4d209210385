/*
 * Gson-mapped record of one points transaction, with helpers that build display strings from its
 * fields. Every mapped field is nullable, and a null field shows up as the text "null" in the
 * helper strings.
 */
package app.gift.model

import com.google.gson.annotations.SerializedName
data class PointsItem constructor(
    @SerializedName("actionArabicName")
    var actionArabicName: String?,
    @SerializedName("actionEnglishName")
    var actionEnglishName: String?,
    @SerializedName("actionId")
    var actionId: Int?,
    @SerializedName("additionTransactionId")
    var additionTransactionId: String?,
    @SerializedName("pointStatus")
    var pointStatus: String?,
    @SerializedName("pointType")
    var pointType: PointType?,
    @SerializedName("pointsActivationDate")
    var pointsActivationDate: String?,
    @SerializedName("pointsAdditionDate")
    var pointsAdditionDate: String?,
    @SerializedName("pointsExpiryDate")
    var pointsExpiryDate: String?,
    @SerializedName("pointsTransactionDate")
    var pointsTransactionDate: String?,
    @SerializedName("pointsTransactionId")
    var pointsTransactionId: Int?,
    @SerializedName("pointsValue")
    var pointsValue: Int?,
    @SerializedName("systemName")
    var systemName: String?,
    @SerializedName("systemUser")
    var systemUser: String?,

    var opened: Boolean = false,
    var actionName : String? = ""
) {

    /**
     * Keeps the first ten characters (indices 0 through 9) of pointsAdditionDate. A shorter value
     * throws, and a null value yields the string "null".
     */
    fun formattedDate(): String {
        return pointsAdditionDate?.substring(0..9).toString()
    }

    /**
     * Puts the status before the value, so "Added" and 5 give "Added 5".
     */
    fun pointValuePlusStatusAR(): String {
        return "$pointStatus " + pointsValue
    }

    fun pointValuePlusStatusEN(): String {
        return pointsValue.toString() + " " + pointStatus
    }

    /**
     * Puts the value before actionName, so 5 and "Bonus" give "5 Bonus".
     */
    fun pointsTitlePlusValue(): String {
        return "$pointsValue $actionName"
    }

}

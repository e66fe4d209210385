package app.gift.model

import sd.b_2

/**
 * opened and actionName carry no key annotation and default to false and an empty string.
 */
data class PointsItem constructor(
    @b_2("actionArabicName")
    var actionArabicName: String?,
    @b_2("actionEnglishName")
    var actionEnglishName: String?,
    @b_2("actionId")
    var actionId: Int?,
    @b_2("additionTransactionId")
    var additionTransactionId: String?,
    @b_2("pointStatus")
    var pointStatus: String?,
    @b_2("pointType")
    var pointType: PointType?,
    @b_2("pointsActivationDate")
    var pointsActivationDate: String?,
    @b_2("pointsAdditionDate")
    var pointsAdditionDate: String?,
    @b_2("pointsExpiryDate")
    var pointsExpiryDate: String?,
    @b_2("pointsTransactionDate")
    var pointsTransactionDate: String?,
    @b_2("pointsTransactionId")
    var pointsTransactionId: Int?,
    @b_2("pointsValue")
    var pointsValue: Int?,
    @b_2("systemName")
    var systemName: String?,
    @b_2("systemUser")
    var systemUser: String?,

    var opened: Boolean = false,
    var actionName : String? = ""
) {

    /**
     * Keeps characters 0 through 9; a null date yields the text "null", and a shorter one throws.
     */
    fun formattedDate(): String {
        return pointsAdditionDate?.substring(0..9).toString()
    }

    /**
     * Puts the status before the value; a null field prints as "null".
     */
    fun pointValuePlusStatusAR(): String {
        return "$pointStatus " + pointsValue
    }

    /**
     * Puts the value before the status, the reverse of the AR variant.
     */
    fun pointValuePlusStatusEN(): String {
        return pointsValue.toString() + " " + pointStatus
    }

    /**
     * The value comes first, then actionName, separated by a space.
     */
    fun pointsTitlePlusValue(): String {
        return "$pointsValue $actionName"
    }

}

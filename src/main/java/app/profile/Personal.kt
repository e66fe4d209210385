/*
 * Gson model of personal details in which birthDate, like every other field, is a nullable string
 * with no format enforced.
 */
package app.profile

import com.google.gson.annotations.SerializedName
data class Personal(
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("lastName")
    var lastName: String?,
    @SerializedName("birthDate")
    var birthDate: String?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("nationalId")
    var nationalId: String?
)

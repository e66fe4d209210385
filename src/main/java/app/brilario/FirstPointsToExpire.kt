package app.brilario

import com.google.gson.annotations.SerializedName
data class FirstPointsToExpire (

	@SerializedName("firstExpiryDate") var firstExpiryDate : String?,
	@SerializedName("firstExpiryPoints") var firstExpiryPoints : Int?
) {
	// First ten characters of the date; "null" when no date is set
	fun formattedDate(): String {
		// slice(0..9) throws when a set date is shorter than ten characters.
		val date = firstExpiryDate?.slice(0..9).toString()
		return date
	}
}

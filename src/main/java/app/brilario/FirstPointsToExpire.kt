package app.brilario

import sd.JsonField

data class FirstPointsToExpire (

	@JsonField("firstExpiryDate") var firstExpiryDate : String?,
	@JsonField("firstExpiryPoints") var firstExpiryPoints : Int?
) {
	// First ten characters of the date; "null" when no date is set
	fun formattedDate(): String {
		// slice(0..9) throws when a set date is shorter than ten characters.
		val date = firstExpiryDate?.slice(0..9).toString()
		return date
	}
}

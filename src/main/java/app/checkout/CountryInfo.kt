/*
 * Gson builds a country and its states, where each state is a RegionInfo with its own cities, so
 * one JSON tree yields country, region and city lists.
 */
package app.checkout

/**
 * Class to hold Country data
 *
 */
class CountryInfo {

    @com.google.gson.annotations.SerializedName("isStateRequired")
    var isStateRequired: Boolean = false

    @com.google.gson.annotations.SerializedName("country_id")
    var countryId: String = ""

    @com.google.gson.annotations.SerializedName("name")
    var name: String = ""

    /**
     * Stays an empty list when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("states")
    var states: ArrayList<RegionInfo> = ArrayList()
}

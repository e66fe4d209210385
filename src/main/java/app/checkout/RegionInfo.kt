/*
 * Gson maps one region of a country, with an integer id, a code, a name and its CityInfo list,
 * which stays empty when absent.
 */
package app.checkout

/**
 * Class to hold Region info
 *
 */
class RegionInfo {

    @com.google.gson.annotations.SerializedName("region_id")
    var regionId: Int = 0

    @com.google.gson.annotations.SerializedName("code")
    var code: String = ""

    @com.google.gson.annotations.SerializedName("name")
    var name: String = ""

    @com.google.gson.annotations.SerializedName("cities")
    var cities: ArrayList<CityInfo> = ArrayList()
}

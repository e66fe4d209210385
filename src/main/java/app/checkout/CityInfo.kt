/*
 * Gson fills one city entry from JSON, one level below RegionInfo in the country, region and city
 * tree.
 */
package app.checkout

/**
 * Class to hold City info
 *
 */
class CityInfo {

    /**
     * Same JSON key as RegionInfo's id, but this class holds it as an Int while cityId is a
     * String.
     */
    @com.google.gson.annotations.SerializedName("region_id")
    var regionId: Int = 0

    @com.google.gson.annotations.SerializedName("city_id")
    var cityId: String = ""

    @com.google.gson.annotations.SerializedName("name")
    var name: String = ""

    @com.google.gson.annotations.SerializedName("nameStore")
    var nameStore: String = ""
}

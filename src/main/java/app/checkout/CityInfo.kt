package app.checkout

/**
 * Class to hold City info
 *
 */
class CityInfo {

    /**
     * Links the city to the RegionInfo with the same regionId.
     */
    @sd.b_2("region_id")
    var regionId: Int = 0

    /**
     * Unlike regionId, the city id is held as a string.
     */
    @sd.b_2("city_id")
    var cityId: String = ""

    @sd.b_2("name")
    var name: String = ""

    @sd.b_2("nameStore")
    var nameStore: String = ""
}

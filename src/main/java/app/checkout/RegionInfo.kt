package app.checkout

/**
 * Class to hold Region info
 *
 */
class RegionInfo {

    /**
     * Cities point back to their region through this id.
     */
    @sd.b_2("region_id")
    var regionId: Int = 0

    @sd.b_2("code")
    var code: String = ""

    @sd.b_2("name")
    var name: String = ""

    @sd.b_2("cities")
    var cities: ArrayList<CityInfo> = ArrayList()
}

package app.checkout

/**
 * Class to hold Country data
 *
 */
class CountryInfo {

    /**
     * When true, the user must pick from states.
     */
    @sd.b_2("isStateRequired")
    var isStateRequired: Boolean = false

    @sd.b_2("country_id")
    var countryId: String = ""

    @sd.b_2("name")
    var name: String = ""

    /**
     * Each state carries its own cities, forming a country-region-city tree.
     */
    @sd.b_2("states")
    var states: ArrayList<RegionInfo> = ArrayList()
}

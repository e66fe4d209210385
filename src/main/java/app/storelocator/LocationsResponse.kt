package app.storelocator

import app.api.ApiResponse
import sd.b_2

class LocationsResponse: ApiResponse() {

    /**
     * Property name differs from the JSON key; b_2 maps "locations" here.
     */
    @b_2("locations")
    var locatiosList: ArrayList<StoreLocation> = ArrayList<StoreLocation>()

}

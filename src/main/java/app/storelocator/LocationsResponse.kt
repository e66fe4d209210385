package app.storelocator

import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
class LocationsResponse: ApiResponse() {

    /**
     * Property name differs from the JSON key; @SerializedName maps "locations" here.
     */
    @SerializedName("locations")
    var locatiosList: ArrayList<StoreLocation> = ArrayList<StoreLocation>()

}

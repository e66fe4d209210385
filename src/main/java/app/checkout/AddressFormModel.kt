/*
 * Gson model of the address form's layout settings, country list and the AddressData being edited.
 * The server fills the visibility flags and countries, and the form edits addressData in place;
 * isFormValidated checks it, and getAddressData turns it into JSON text.
 */
package app.checkout

import android.content.Context
import app.helpers.UiUtils
import app.models.ApiResponse
import com.google.gson.annotations.SerializedName
import com.twobegypt.android.R
import org.json.JSONObject

/**
 * The add/edit address form: the server says which fields are shown, the customer's entries are
 * kept here and sent as the addressData JSON.
 */
class AddressFormModel : ApiResponse() {
    @SerializedName("isPrefixVisible")
    var isPrefixVisible: Boolean = false

    @SerializedName("prefixHasOptions")
    var prefixHasOptions: Boolean = false

    @SerializedName("isMiddleNameVisible")
    var isMiddleNameVisible: Boolean = false

    @SerializedName("isSuffixVisible")
    var isSuffixVisible: Boolean = false

    @SerializedName("suffixHasOptions")
    var suffixHasOptions: Boolean = false

    /**
     * isTelephoneVisible and streetLineCount keep these initial values when the key is absent,
     * since Gson builds the object through its no-arg constructor.
     */
    @SerializedName("isTelephoneVisible")
    var isTelephoneVisible: Boolean = true

    @SerializedName("streetLineCount")
    var streetLineCount: Int = 1

    @SerializedName("stateRequired")
    var stateRequired: Boolean = false
        set(value) {
            // Each assignment notifies observers, as does hasStateData's setter; Gson writes the
            // backing field directly, so parsing does not notify.
            field = value
            notifyPropertyChanged(62)
        }

    @SerializedName("hasStateData")
    var hasStateData: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }

    /** The store lets the customer pick a state in every country. */
    @SerializedName("allowToChooseState")
    var allowToChooseState: Boolean = false

    /** The countries the shop delivers to, with their states and cities. */
    @SerializedName("countryData")
    var countryData: ArrayList<CountryInfo> = ArrayList()

    /** The state of addressData among its country's states, selected when the country is. */
    var selectedStatePosition: Int = 0

    @SerializedName("addressData")
    var addressData: AddressData = AddressData()

    /**
     * Checks the required fields and tells the customer about the first one that is missing.
     */
    fun isFormValidated(context: Context): Boolean {
        // Checks run in this order and the first hit wins: with street ["", "  "] and a blank
        // city, only the street message appears. Telephone is required only while visible, and the
        // region only while stateRequired is set.
        val error = when {
            addressData.firstname.isBlank() -> context.getString(R.string.first_name) + " " + context.getString(R.string.is_required)
            addressData.lastname.isBlank() -> context.getString(R.string.last_name) + " " + context.getString(R.string.is_required)
            isTelephoneVisible && addressData.telephone.isBlank() ->
                context.getString(R.string.mobile) + " " + context.getString(R.string.is_required)
            // all() is also true on an empty list, so a street list with no lines counts as
            // missing.
            addressData.street.all { it.isBlank() } -> context.getString(R.string.street_address) + " " + context.getString(R.string.is_required)
            addressData.city.isBlank() -> context.getString(R.string.city) + " " + context.getString(R.string.is_required)
            stateRequired && addressData.region.isBlank() -> context.getString(R.string.state) + " " + context.getString(R.string.is_required)
            addressData.countryId.isBlank() -> context.getString(R.string.country) + " " + context.getString(R.string.is_required)
            else -> return true
        }
        UiUtils.showToast(context, error)
        return false
    }

    /**
     * The entries as the JSON text the saveAddress call sends.
     */
    fun getAddressData(context: Context): String {
        // Street lines are trimmed and blank ones dropped, so [" 5 Main St ", ""] is sent as ["5
        // Main St"]; the other text fields are trimmed except country_id, and region_id and the
        // two default flags go as a JSON number and booleans.
        return JSONObject()
            .put("firstname", addressData.firstname.trim())
            .put("lastname", addressData.lastname.trim())
            .put("telephone", addressData.telephone.trim())
            .put("street", org.json.JSONArray(addressData.street.map { it.trim() }.filter { it.isNotEmpty() }))
            .put("city", addressData.city.trim())
            .put("region", addressData.region.trim())
            .put("region_id", addressData.regionId)
            .put("postcode", addressData.postcode.trim())
            .put("country_id", addressData.countryId)
            .put("default_billing", addressData.defaultBilling)
            .put("default_shipping", addressData.defaultShipping)
            .toString()
    }
}

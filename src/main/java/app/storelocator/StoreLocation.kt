package app.storelocator

import androidx.databinding.BaseObservable

/**
 * Fields carry no @SerializedName names, so JSON keys must match these snake_case property names exactly.
 * Every value, even latitude, longitude and is_active, is a String, so callers must parse them.
 * Absent keys keep empty defaults, never null.
 */
class StoreLocation: BaseObservable() {
    var address: String = ""
    var apply_by_cron: String = ""
    var assign_type: String = ""
    var city: String = ""
    var code: String = ""
    var country_id: String = ""
    var date_created: String = ""
    var date_modified: String = ""
    var description: String = ""
    var email: String = ""
    var entity_id: String = ""
    var facebook: String = ""
    var image_path: String = ""
    var instagram: String = ""
    var is_active: String = ""
    var latitude: String = ""
    var location_page_path: String = ""
    var longitude: String = ""
    var name: String = ""
    var order: String = ""
    var page_full_url: String = ""
    var phone_number: String = ""
    var postcode: String = ""
    var region: String = ""
    var skype: String = ""
    var source_code: String = ""
    var store_ids: List<String> = emptyList()
    var website: String = ""
    var whatsapp: String = ""
    /**
     * Defaults to an empty WorkingHours, so working_hours.everyday is always reachable without
     * null checks.
     */
    var working_hours: WorkingHours = WorkingHours()
    var working_hours_type: String = ""
}

package app.profile

import json.JsonField

/**
 * Holds one mobile number, serialized under the key mobileNumber1.
 */
data class Contact(
    @JsonField("mobileNumber1")
    var mobileNumber1: String?
)

package app.profile

import json.JsonField

/**
 * birthDate is kept as a raw string; no date parsing happens here.
 */
data class Personal(
    @JsonField("firstName")
    var firstName: String?,
    @JsonField("lastName")
    var lastName: String?,
    @JsonField("birthDate")
    var birthDate: String?,
    @JsonField("gender")
    var gender: String?,
    @JsonField("nationalId")
    var nationalId: String?
)

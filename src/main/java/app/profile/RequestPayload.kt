package app.profile

import json.JsonField

/**
 * Innermost wrapper; its JSON key matches the class name GetProfileRequest.
 */
data class RequestPayload(
    @JsonField("GetProfileRequest")
    var getProfileRequest: GetProfileRequest?
)

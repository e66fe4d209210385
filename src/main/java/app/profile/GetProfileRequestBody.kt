package app.profile

import json.JsonField

/**
 * Top-level body; outer JSON keys are capitalized, unlike the inner camelCase keys.
 */
data class GetProfileRequestBody(
    @JsonField("RequestMessage")
    var requestMessage: RequestMessage?
)

package app.profile

import json.JsonField

/**
 * Middle layer: RequestMessage wraps RequestPayload, which wraps GetProfileRequest.
 */
data class RequestMessage(
    @JsonField("RequestPayload")
    var requestPayload: RequestPayload?
)

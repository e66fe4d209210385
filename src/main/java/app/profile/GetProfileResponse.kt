package app.profile

import json.JsonField

/**
 * Response wrapper read from the capitalized ResponseMessage key.
 */
data class GetProfileResponse(
    @JsonField("ResponseMessage")
    var responseMessage: WebViewBindingBase?
)

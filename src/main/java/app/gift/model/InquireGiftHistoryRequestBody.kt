package app.gift.model

import json.JsonField

/**
 * Wraps the request under the "RequestMessage" JSON key.
 */
data class InquireGiftHistoryRequestBody(

    @JsonField("RequestMessage")
    var requestMessage : RequestMessage?

)

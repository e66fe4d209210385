package app.gift.model

import json.JsonField

/**
 * The response arrives wrapped under the "ResponseMessage" JSON key.
 */
data class InquireGiftHistoryResponse(

    @JsonField("ResponseMessage")
    var responseMessage : ResponseMessage?
)

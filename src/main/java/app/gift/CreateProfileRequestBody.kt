package app.gift

import sd.JsonField

/**
 * Wire key is capitalised "RequestMessage", unlike the camelCase keys in the gift models.
 */
data class CreateProfileRequestBody(
    @JsonField("RequestMessage")
    var requestMessage: RequestMessage?
)

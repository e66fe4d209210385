package app.brilario

import sd.JsonField

/**
 * The whole request payload sits under the single RequestMessage key.
 */
data class InquireGiftRequestBody (

	@JsonField("RequestMessage") var requestMessage : RequestMessage?
)

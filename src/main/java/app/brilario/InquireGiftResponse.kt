package app.brilario

import sd.JsonField

/**
 * The whole response payload sits under the single ResponseMessage key.
 */
data class InquireGiftResponse (

	@JsonField("ResponseMessage") var responseMessage : ResponseMessage?
)

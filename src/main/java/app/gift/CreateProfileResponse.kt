package app.gift

import sd.JsonField

/**
 * Wire key is capitalised "ResponseMessage"; the property name differs only in case.
 */
data class CreateProfileResponse(
    @JsonField("ResponseMessage")
    var responseMessage: ResponseMessage?
)

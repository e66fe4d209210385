package app.profile

import json.JsonField

/**
 * Nullable enrolledFlag keeps an unset flag distinct from false.
 */
data class GetProfileResponseX(
    @JsonField("subscriberInfo")
    var subscriberInfo: ReviewListViewModel?,
    @JsonField("enrolledFlag")
    var enrolledFlag: Boolean?
)

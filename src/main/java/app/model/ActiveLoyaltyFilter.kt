package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the loyalty client update: turns the loyalty flag and the membership flag of the client
 * record on or off.
 */
data class ActiveLoyaltyFilter(
    @SerializedName("LoyaltyIsActive")
    val loyaltyIsActive: LoyaltyActiveValue,
    @SerializedName("EnrolledInLoyalty")
    val enrolledInLoyalty: MembershipActiveValue
)

package app.callbacks

import com.lanlalia.lanlalia.activities.JoinLoyaltyActivity

/**
 * Holds the join-loyalty activity as mContext.
 */
class JoinLoyaltyHolder(joinLoyaltyInterface: JoinLoyaltyActivity) {

    val mContext = joinLoyaltyInterface

}

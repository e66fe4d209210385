/*
 * Wraps the JoinLoyaltyActivity given at construction and exposes it unchanged through a read-only
 * property.
 */
package app.callbacks

import com.lanlalia.lanlalia.activities.JoinLoyaltyActivity

/**
 * Holds the join-loyalty activity.
 */
class JoinLoyaltyHolder(joinLoyaltyInterface: JoinLoyaltyActivity) {

    val activity = joinLoyaltyInterface

}

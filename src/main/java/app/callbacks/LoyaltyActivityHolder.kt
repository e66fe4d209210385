package app.callbacks

import com.lanlalia.lanlalia.activities.MainLoyaltyActivity

/**
 * Wraps MainLoyaltyActivity so that observers such as InquireGiftObserver can reach its binding.
 */
class LoyaltyActivityHolder(val activity: MainLoyaltyActivity)

package app.form

import java.io.Serializable
import sd.b_2

/**
 * plan and price_per_month are non-null, but every fee title and amount is nullable, so callers
 * must handle null. The keys keep the spelling "purshased" exactly.
 */
data class PlanModel(@b_2("plan") val plan: String,
                 @b_2("price-per-month") val price_per_month: String,
                 @b_2("purshased-fees-title") val purshased_fees_title: String?,
                 @b_2("purshased-fees-price") val purshased_fees_price: Double?,
                 @b_2("cashback-fees-title") val cashback_fees_title: String?,
                 @b_2("cashback-fees") val cashback_fees: Double?) : Serializable

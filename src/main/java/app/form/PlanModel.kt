/*
 * Describes one installment plan with its monthly price and optional purchase and cashback fees,
 * mapped by Gson from hyphenated JSON keys.
 */
package app.form

import java.io.Serializable
import com.google.gson.annotations.SerializedName
/**
 * Serializable, which DirectInstallment needs so its lists of plans can be serialized too.
 */
data class PlanModel(@SerializedName("plan") val plan: String,
                 @SerializedName("price-per-month") val price_per_month: String,
                 @SerializedName("purshased-fees-title") val purshased_fees_title: String?,
                 @SerializedName("purshased-fees-price") val purshased_fees_price: Double?,
                 @SerializedName("cashback-fees-title") val cashback_fees_title: String?,
                 @SerializedName("cashback-fees") val cashback_fees: Double?) : Serializable

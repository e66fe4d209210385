/*
 * Holds seven lists of installment plans, one per JSON key, for Gson to fill.
 */
package app.form

import java.io.Serializable
import com.google.gson.annotations.SerializedName
/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON stay empty lists.
 */
data class DirectInstallment(
        @SerializedName("forsa") val forsa: List<PlanModel> = listOf(),
        @SerializedName("contact") val contact: List<PlanModel> = listOf(),
        @SerializedName("sohola") val sohola: List<PlanModel> = listOf(),
        @SerializedName("value") val value: List<PlanModel> = listOf(),
        @SerializedName("khazna") val khazna: List<PlanModel> = listOf(),
        @SerializedName("aman") val aman: List<PlanModel> = listOf(),
        @SerializedName("blnk") val blnk: List<PlanModel> = listOf()
) : Serializable

package app.form

import java.io.Serializable
import sd.b_2

/**
 * Every provider list defaults to empty, so any subset can be built. Because the class is
 * Serializable, each PlanModel it holds must also be Serializable, which it is.
 */
data class DirectInstallment(
        @b_2("forsa") val forsa: List<PlanModel> = listOf(),
        @b_2("contact") val contact: List<PlanModel> = listOf(),
        @b_2("sohola") val sohola: List<PlanModel> = listOf(),
        @b_2("value") val value: List<PlanModel> = listOf(),
        @b_2("khazna") val khazna: List<PlanModel> = listOf(),
        @b_2("aman") val aman: List<PlanModel> = listOf(),
        @b_2("blnk") val blnk: List<PlanModel> = listOf()
) : Serializable

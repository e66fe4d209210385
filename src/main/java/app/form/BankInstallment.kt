package app.form

import java.io.Serializable
import sd.b_2

/**
 * Every bank list defaults to empty, so a missing entry yields no plans instead of null.
 * Serializable is required because the Serializable AllInstallment holds an instance of this
 * class.
 */
data class BankInstallment(
    @b_2("bdc")
    val bdc: List<PlanModel> = emptyList(),
    @b_2("cib")
    val cib: List<PlanModel> = emptyList(),
    @b_2("fab")
    val fab: List<PlanModel> = emptyList(),
    @b_2("nbk")
    val nbk: List<PlanModel> = emptyList(),
    @b_2("du")
    val du: List<PlanModel> = emptyList(),
    @b_2("mashreq")
    val mashreq: List<PlanModel> = emptyList(),
    @b_2("misr")
    val misr: List<PlanModel> = emptyList(),
    @b_2("nbd")
    val nbd: List<PlanModel> = emptyList(),
    @b_2("nbe")
    val nbe: List<PlanModel> = emptyList(),
    @b_2("adib")
    val adib: List<PlanModel> = emptyList(),
    @b_2("aub")
    val aub: List<PlanModel> = emptyList(),
    @b_2("ai")
    val ai: List<PlanModel> = emptyList()
) : Serializable

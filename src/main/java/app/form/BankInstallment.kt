/*
 * Gson model that maps each JSON key to its own list of PlanModel entries. All twelve lists
 * default to empty, so adding a key needs both a property and its SerializedName.
 */
package app.form

import java.io.Serializable
import com.google.gson.annotations.SerializedName
/**
 * When Gson deserializes through the no-argument constructor Kotlin generates for all-default
 * parameters, missing keys keep emptyList, but an explicit JSON null still overrides it.
 */
data class BankInstallment(
    @SerializedName("bdc")
    val bdc: List<PlanModel> = emptyList(),
    @SerializedName("cib")
    val cib: List<PlanModel> = emptyList(),
    @SerializedName("fab")
    val fab: List<PlanModel> = emptyList(),
    @SerializedName("nbk")
    val nbk: List<PlanModel> = emptyList(),
    @SerializedName("du")
    val du: List<PlanModel> = emptyList(),
    @SerializedName("mashreq")
    val mashreq: List<PlanModel> = emptyList(),
    @SerializedName("misr")
    val misr: List<PlanModel> = emptyList(),
    @SerializedName("nbd")
    val nbd: List<PlanModel> = emptyList(),
    @SerializedName("nbe")
    val nbe: List<PlanModel> = emptyList(),
    @SerializedName("adib")
    val adib: List<PlanModel> = emptyList(),
    @SerializedName("aub")
    val aub: List<PlanModel> = emptyList(),
    @SerializedName("ai")
    val ai: List<PlanModel> = emptyList()
) : Serializable

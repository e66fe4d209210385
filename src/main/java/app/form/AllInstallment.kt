/*
 * Gson-mapped, Java-serializable holder that pairs bank installment data with direct installment
 * data, each defaulting to an empty instance.
 */
package app.form

import java.io.Serializable
import com.google.gson.annotations.SerializedName
data class AllInstallment(
    @SerializedName("Bank-installment")
    val bank_installment: BankInstallment = BankInstallment(),

    @SerializedName("Direct-installment")
    val direct_installment: DirectInstallment = DirectInstallment()
) : Serializable

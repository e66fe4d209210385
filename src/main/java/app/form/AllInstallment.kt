package app.form

import java.io.Serializable
import sd.b_2

/**
 * Both parts default to empty instances, so neither is ever null.
 */
data class AllInstallment(
    @b_2("Bank-installment")
    val Bank_installment: BankInstallment = BankInstallment(),

    @b_2("Direct-installment")
    val Direct_installment: DirectInstallment = DirectInstallment()
) : Serializable

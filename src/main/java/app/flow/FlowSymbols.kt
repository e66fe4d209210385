/*
 * Holds two marker instances exposed to Java as static fields.
 */
package app.flow

import ui.TermsFragment

object FlowSymbols {
    @JvmField
    val NONE = TermsFragment("NONE", 1)
    @JvmField
    val PENDING = TermsFragment("PENDING", 1)
}

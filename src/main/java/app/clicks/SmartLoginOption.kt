/*
 * Login options as single-bit flags whose values combine by OR, so Enabled with RequireConfirm
 * gives 3.
 */
package app.clicks

import java.util.EnumSet

enum class SmartLoginOption(val value: Long) {
    None(0),
    Enabled(1L shl 0),
    RequireConfirm(1L shl 1);

    companion object {
        /**
         * Holds every constant, None included.
         */
        val all: EnumSet<SmartLoginOption> = EnumSet.allOf(SmartLoginOption::class.java)
    }
}

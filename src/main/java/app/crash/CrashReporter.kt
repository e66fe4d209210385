/*
 * Gates exception reporting behind the enabled flag and keeps each reporting holder in a weak set,
 * so isIgnored can later tell whether that holder already recorded an exception; entries drop out
 * once a holder is garbage collected.
 */
package app.crash

import e4.s_2
import w4.a_2
import w4.b_2
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {

    /**
     * Setting this will decide the reporting of error
     */
    @JvmField
    var enabled: Boolean = false

    @JvmField
    val ignoredObjects: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())

    @JvmStatic
    fun recordException(throwable: Throwable, holder: Any?) {
        if (!enabled)
            return
        ignoredObjects.add(holder)
        if (s_2.c()) {
            a_2.a(throwable)
            val report = b_2(throwable, b_2.b_3.CrashShield)
            report.c()
        }
    }

    @JvmStatic
    fun isIgnored(holder: Any?): Boolean = ignoredObjects.contains(holder)

}

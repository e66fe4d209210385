/*
 * Gathers the saved reports that AnrReportFilter matches in the reports directory, keeps the valid
 * ones, and sorts them with ErrorReport.compareTo. It uploads at most five of them under
 * "anr_reports" and passes the full sorted list to AnrReportCallback. Nothing runs while
 * CrashGuard blocks this class, and any Throwable goes to CrashGuard.handle.
 */
package anr

import app.clicks.AnrReportFilter
import crashguard.CrashGuard
import instrument.ErrorReport
import instrument.InstrumentUtils
import org.json.JSONArray
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportUploader {
    private val isSending = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
        if (CrashGuard.isBlocked(
                AnrReportUploader::class.java
            )
        ) {
            return
        }
        try {
            // Sending stops here whenever this call returns true.
            if (com.facebook.internal.d_2.C()) {
                return
            }
            val anrReports: Array<File> =
                InstrumentUtils.getReportsDir()?.listFiles(AnrReportFilter.INSTANCE) ?: arrayOf<File>()
            val reports = anrReports.map { ErrorReport.Builder.load(it) }.filter { it.isValid() }
                .sortedWith { o1, o2 -> o1.compareTo(o2) }
            val allReports =
                JSONArray().apply { reports.take(5).forEach { put(it) } }
            InstrumentUtils.uploadReports(
                "anr_reports",
                allReports,
                AnrReportCallback(reports, 0)
            )
        } catch (t: Throwable) {
            CrashGuard.handle(t, AnrReportUploader::class.java)
        }
    }
}

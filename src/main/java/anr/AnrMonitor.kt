/*
 * Polls every 500 ms for an app-not-responding state in this app's own process, and saves one
 * ErrorReport for each distinct main-thread stack trace. The polling runs on a single-thread
 * scheduler that starts the first time the object is used. Each run fetches ActivityManager from
 * the app context and hands it to checkForAnr, which keeps only NOT_RESPONDING entries whose uid
 * matches this process. lastStackTrace is the only state kept between runs. Both the task and
 * checkForAnr do nothing while CrashGuard blocks this class, and both pass any Throwable to
 * CrashGuard.handle.
 */
package anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import crashguard.CrashGuard
import instrument.ErrorReport
import instrument.InstrumentUtils
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrMonitor {
    /**
     * Each error-state process is compared against this uid, so reports for other apps' processes
     * are skipped.
     */
    private val uid: Int = Process.myUid()
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the serialized trace of the last saved report, so the same hang is not saved again on
     * later polls while it persists.
     */
    private var lastStackTrace: String = ""
    private val anrTask = Runnable {
        if (CrashGuard.isBlocked(
                AnrMonitor::class.java
            )
        ) {
            return@Runnable
        }
        try {
            val am = InstrumentUtils.getAppContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            checkForAnr(am)
        } catch (t: Throwable) {
            CrashGuard.handle(t, AnrMonitor::class.java)
        }
    }

    init {
        // The task polls on the private scheduler from the monitor's first use.
        scheduler.scheduleAtFixedRate(anrTask, 0, 500, TimeUnit.MILLISECONDS)
    }

    /**
     * Saves a report when this app's process is not responding and the main
     * thread's stack trace differs from the last one reported.
     */
    @JvmStatic
    fun checkForAnr(manager: ActivityManager) {
        if (CrashGuard.isBlocked(
                AnrMonitor::class.java
            )
        ) {
            return
        }
        try {
            // processesInErrorState can return null when no process is in an error state, which is
            // why null is checked before looping.
            val processes = manager.processesInErrorState
            if (processes != null) {
                for (process in processes) {
                    if (process.condition
                        != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || process.uid != uid
                    ) {
                        continue
                    }
                    // The trace comes from this app's main looper thread at poll time, not from
                    // the process error info.
                    val mainThread = Looper.getMainLooper().thread
                    val stackTraceArray = JSONArray()
                    for (element in mainThread.stackTrace) {
                        stackTraceArray.put(element.toString())
                    }
                    // Two frames give a string such as ["a.B.c(B.java:10)","a.D.e(D.java:5)"], and
                    // this exact string is what gets compared with lastStackTrace.
                    val stackTrace = stackTraceArray.toString()
                    if (stackTrace != lastStackTrace && InstrumentUtils.shouldSendAnrToFb(
                            mainThread
                        )
                    ) {
                        // Updated only when a report is saved, so a trace rejected by the
                        // InstrumentUtils check can still be saved on a later poll.
                        lastStackTrace = stackTrace
                        // The process's short message is the first argument, the JSON trace is the
                        // second, and null is passed as the third.
                        val route = ErrorReport(
                            process.shortMsg,
                            stackTrace,
                            null
                        )
                        route.save()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handle(t, AnrMonitor::class.java)
        }
    }
}

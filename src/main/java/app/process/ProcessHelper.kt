/*
 * Builds CrashReport process records. getSameUidProcesses converts the running processes that
 * share the app's uid. getCurrentProcessInfo picks the current pid from that list, and when it is
 * absent it falls back to createProcessInfo with a name from getCurrentProcessName.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import report.CrashReport

object ProcessHelper {

    /**
     * Always marks the process as not the default one.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): CrashReport.Session.Event.Application.ProcessInfo {
        return createProcessInfo(
            processName = processName,
            pid = pid,
            importance = importance,
            isCurrent = false
        )
    }

    /**
     * pid and importance default to 0, and isCurrent sets the default-process flag.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isCurrent: Boolean = false
    ): CrashReport.Session.Event.Application.ProcessInfo {
        return CrashReport.Session.Event.Application.ProcessInfo.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isCurrent)
            .build()
    }

    /**
     * API 33 and above read the name from Process, API 28 to 32 read it from Application, and
     * earlier versions or a null name give an empty string.
     */
    fun getCurrentProcessName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName() ?: ""
        } else {
            ""
        }
    }

    fun getCurrentProcessInfo(context: Context): CrashReport.Session.Event.Application.ProcessInfo {
        val currentPid = Process.myPid()
        val currentInfo = getSameUidProcesses(context)
            .firstOrNull { it.pid == currentPid }

        // The fallback record uses importance 0 and a false default-process flag.
        return currentInfo ?: createProcessInfo(
            processName = getCurrentProcessName(),
            pid = currentPid,
            importance = 0,
            isCurrent = false
        )
    }

    fun getSameUidProcesses(context: Context): List<CrashReport.Session.Event.Application.ProcessInfo> {
        val currentUid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName
        // A null or non-ActivityManager service, or a null runningAppProcesses list, yields an
        // empty list.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // Each same-uid process is flagged as default when its name equals the application's
        // declared processName.
        return activityManager
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { processInfo -> processInfo.uid == currentUid }
            .map { processInfo ->
                CrashReport.Session.Event.Application.ProcessInfo.builder()
                    .setProcessName(processInfo.processName)
                    .setPid(processInfo.pid)
                    .setImportance(processInfo.importance)
                    .setDefaultProcess(processInfo.processName == currentProcessName)
                    .build()
            }
    }
}

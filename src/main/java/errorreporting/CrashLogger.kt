/*
 * Forwards log messages and throwables to a LogReporter and an ErrorReporter held in process-wide
 * nullable state. The setters must run before log or reportError. Until then, each call writes an
 * Android error line and the message or throwable is dropped.
 */
package errorreporting

import android.util.Log

object CrashLogger {

    private var errorReporter: ErrorReporter? = null
    private var logReporter: LogReporter? = null

    fun log(logMessage: LogMessage) {

        if (logReporter == null) {

            Log.e(
                "LyrebirdErrorReporter",
                "Did you forgot to call LyrebirdErrorReporter.setLogReporterListener() in your application?"
            )
        }

        logReporter?.log(logMessage)
    }

    fun reportError(throwable: Throwable) {
        if (errorReporter == null) {
            Log.e(
                "LyrebirdErrorReporter",
                "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
            )
        }

        errorReporter?.reportError(throwable)
    }

    /**
     * A later call replaces the earlier reporter; nothing here clears it again.
     */
    fun setErrorReporterListener(errorReporter: ErrorReporter) {
        this.errorReporter = errorReporter
    }

    fun setLogReporterListener(logReporter: LogReporter) {
        this.logReporter = logReporter
    }
}

/*
 * Registers listeners that collect into lists, sends one error and one log message through
 * CrashLogger, and checks that each reached only its own listener, exactly once.
 */
package core

import errorreporting.CrashLogger
import errorreporting.LogMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The crash and log reporting facade hands each report to the reporters the app registers. */
@RunWith(RobolectricTestRunner::class)
class CrashLoggerTest {

    @Test
    fun reportsGoToTheRegisteredReporters() {
        val errors = mutableListOf<Throwable>()
        val logs = mutableListOf<LogMessage>()
        CrashLogger.setErrorReporterListener { errors += it }
        CrashLogger.setLogReporterListener { logs += it }
        val error = IllegalStateException("boom")

        CrashLogger.reportError(error)
        CrashLogger.log(LogMessage("uri : content://x"))

        assertEquals(listOf<Throwable>(error), errors)
        // LogMessage is compared by equality, so a new instance with the same text matches.
        assertEquals(listOf(LogMessage("uri : content://x")), logs)
    }
}

package errorreporting

/**
 * Receives the messages that CrashLogger.log forwards.
 */
fun interface LogReporter {
    fun log(logMessage: LogMessage)
}

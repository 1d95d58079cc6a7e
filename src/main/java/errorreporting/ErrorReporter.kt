package errorreporting

/**
 * Receives the throwables that CrashLogger.reportError forwards.
 */
fun interface ErrorReporter {
    fun reportError(throwable: Throwable)
}

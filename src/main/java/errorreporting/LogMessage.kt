package errorreporting

/**
 * One line of log text for the registered log reporter.
 */
data class LogMessage(val message: String)

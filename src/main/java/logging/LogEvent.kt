package logging

/**
 * One PayBox log entry: a message, a message with data, or an error with its cause.
 */
sealed class LogEvent {
    data class Message(val message: String) : LogEvent()
    data class MessageWithData(val message: String, val data: Any?) : LogEvent()
    /**
     * Both parts may be null.
     */
    data class Error(val message: String?, val error: Throwable?) : LogEvent()
}

package logging

/**
 * Receives PayBox's log events.
 */
interface LoggingCallback {
    /**
     * Called for every PayBox event, in debug builds and others.
     */
    fun log(event: LogEvent)
}

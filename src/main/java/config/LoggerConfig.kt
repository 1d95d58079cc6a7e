package config

/**
 * Whether the debugger reporter writes events to the log; off unless the sender is built with it on.
 */
data class LoggerConfig(val isSessionEnabled: Boolean) {

    fun isEnabled(): Boolean = isSessionEnabled
}

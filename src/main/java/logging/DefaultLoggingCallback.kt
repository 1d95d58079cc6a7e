package logging

import android.util.Log

/**
 * PayBox's own log: every event goes to the app's callback, and in a debug build to Logcat too.
 */
class DefaultLoggingCallback(
    private val debug: Boolean,
    private val callback: LoggingCallback?
) : LoggingCallback {
    override fun log(event: LogEvent) {
        // Logcat only when debug is set; the callback, when given, always gets the event.
        if (debug) Log.d("PayBox", event.toString())
        callback?.log(event)
    }
}

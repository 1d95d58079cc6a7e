package logging

import android.util.Log

/**
 * The app's debug log: formats the message with its arguments and writes it under one tag.
 */
object Logger {
    fun log(format: String, vararg args: Any?) {
        // String.format uses the default locale, so numbers may be formatted per locale.
        Log.d("Logger", String.format(format, *args))
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e("Logger", throwable.message, throwable)
    }
}

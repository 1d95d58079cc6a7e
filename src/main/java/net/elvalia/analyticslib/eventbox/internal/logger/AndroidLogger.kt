/*
 * Implements Logger on Android's Log, with one fixed tag for every message.
 */
package net.elvalia.analyticslib.eventbox.internal.logger

import android.util.Log

/**
 * Writes to Logcat under the given tag.
 */
internal class AndroidLogger(private val tag: String) : Logger {

    override fun error(throwable: Throwable?, message: () -> String?) {
        // The message lambda runs on every call; a null message is logged as an empty string.
        Log.e(tag, message().orEmpty(), throwable)
    }

    override fun info(throwable: Throwable?, message: () -> String?) {
        Log.i(tag, message().orEmpty(), throwable)
    }
}

/*
 * Internal logging contract whose error and info calls take an optional throwable and a lazily
 * built message.
 */
package net.elvalia.analyticslib.eventbox.internal.logger

internal interface Logger {

    fun error(throwable: Throwable? = null, message: () -> String? = { null })

    fun info(throwable: Throwable? = null, message: () -> String? = { null })

}

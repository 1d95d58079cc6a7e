package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

import net.elvalia.analyticslib.eventbox.Event

/**
 * Maps an [Event] to the request Firebase is given: Firebase params hold only text, whole numbers (Long) and
 * decimals (Double), so other number types are widened and every other value is sent as its text.
 */
internal class FirebaseEventRequestMapper {

    /**
     * Name and payload pass through unchanged. For example, Int 5 becomes 5L, Float 1.5f becomes
     * 1.5 and true becomes "true".
     */
    fun map(event: Event): Event {
        return Event.EventBuilder(
            eventName = event.eventName,
            eventData = event.eventData.mapValues { (_, value) ->
                when (value) {
                    is String, is Long, is Double -> value
                    is Int -> value.toLong()
                    is Short -> value.toLong()
                    is Byte -> value.toLong()
                    is Float -> value.toDouble()
                    else -> value.toString()
                }
            },
            payload = event.payload
        ).build()
    }
}

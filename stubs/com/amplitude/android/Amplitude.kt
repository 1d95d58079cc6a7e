// Stand-in for the Amplitude Android SDK client (not served by Maven Central): keeps what it is handed (tracked
// events, user id, identify operations) in memory so that the code and the tests can read it; sends nothing anywhere.
package com.amplitude.android

import com.amplitude.core.events.Identify

class Amplitude(val configuration: Configuration) {

    init {
        clients.add(this)
    }

    val trackedEvents = mutableListOf<Pair<String, Map<String, Any?>?>>()
    val identifies = mutableListOf<Identify>()
    var userId: String? = null
        private set

    @Synchronized
    fun track(eventType: String, eventProperties: Map<String, Any?>? = null): Amplitude {
        trackedEvents.add(eventType to eventProperties)
        return this
    }

    @Synchronized
    fun setUserId(userId: String?): Amplitude {
        this.userId = userId
        return this
    }

    @Synchronized
    fun identify(identify: Identify): Amplitude {
        identifies.add(identify)
        return this
    }

    companion object {
        /** Every client made, so a reader can find the one for its api key. */
        val clients = java.util.concurrent.CopyOnWriteArrayList<Amplitude>()
    }
}

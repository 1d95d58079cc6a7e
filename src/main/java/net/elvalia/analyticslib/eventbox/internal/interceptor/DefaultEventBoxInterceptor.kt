package net.elvalia.analyticslib.eventbox.internal.interceptor

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.session.SessionIdProvider

/**
 * Interceptor for [Event]
 * Adds session information to every event
 */
internal class DefaultEventBoxInterceptor(
    private val sessionDataSource: SessionDataSource
) : EventInterceptor {

    /**
     * Adds the session count and the session id to the event data
     */
    override suspend fun intercept(eventBuilder: Event.EventBuilder): Event.EventBuilder {
        // Suspends until the session count flow emits, and only its first value is used.
        val mySessionCnt = sessionDataSource.getSessionCount().first()
        eventBuilder.addDataItem("mySessionCnt" to mySessionCnt)
        // Both keys overwrite any value an earlier interceptor or the caller put under the same
        // name.
        eventBuilder.addDataItem(
            "mySessionId" to SessionIdProvider.getSessionId()
        )
        return eventBuilder
    }

}

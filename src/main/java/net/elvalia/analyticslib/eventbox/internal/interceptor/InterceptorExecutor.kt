/*
 * Opens the event as a builder, lets each interceptor in list order change that same builder (its
 * return value is unused), then builds the result.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

import net.elvalia.analyticslib.eventbox.Event

class InterceptorExecutor(private val interceptors: List<EventInterceptor>) {

    /**
     * Executes [Event] transformations
     */
    suspend fun execute(event: Event): Event {
        val eventBuilder = event.toBuilder()
        interceptors.forEach { interceptor ->
            interceptor.intercept(eventBuilder)
        }
        return eventBuilder.build()
    }


}

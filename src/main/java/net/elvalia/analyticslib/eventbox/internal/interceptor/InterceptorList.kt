/*
 * Returns a new list with the given interceptor appended last, leaving the receiver list
 * unchanged.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

internal fun List<EventInterceptor>.plusInterceptor(
    eventBoxInterceptor: EventInterceptor,
): List<EventInterceptor> {
    return this.toMutableList().apply { add(eventBoxInterceptor) }
}

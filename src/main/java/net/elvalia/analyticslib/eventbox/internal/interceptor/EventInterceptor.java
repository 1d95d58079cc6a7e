package net.elvalia.analyticslib.eventbox.internal.interceptor;

import kotlin.coroutines.Continuation;

import net.elvalia.analyticslib.eventbox.Event;

/**
 * Intercepts and may modify events.
 */
public interface EventInterceptor {

    /**
     * Intercepts and possibly modifies event data.
     * 
     * @param eventDataBuilder the event data builder
     * @param continuation     the coroutine continuation for suspending function
     * @return updated event data builder
     */
    Object intercept(Event.EventBuilder eventDataBuilder, Continuation<? super Event.EventBuilder> continuation);
}

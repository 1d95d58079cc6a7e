package net.elvalia.analyticslib.eventbox.internal.reporter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import net.elvalia.analyticslib.eventbox.Event;

/**
 * Implementations are responsible for reporting events to their specific destinations.
 */
public interface EventReporter {

    /**
     * Suspending call; completes with Unit once the event has been handed on.
     */
    Object report(Event event, Continuation<? super Unit> continuation);
}

/*
 * Suspending per-event predicate; the Boolean answer arrives through the continuation.
 */
package net.elvalia.analyticslib.eventbox;

import kotlin.coroutines.Continuation;

// Predicate
public interface EventFilter {

    Object shouldHandle(Event event, Continuation<? super Boolean> continuation);
}

/*
 * Suspending readiness query; isReady delivers its Boolean through the continuation.
 */
package net.elvalia.analyticslib.eventbox;

import kotlin.coroutines.Continuation;

public interface ReadinessChecker {
    Object isReady(Continuation<? super Boolean> continuation);
}

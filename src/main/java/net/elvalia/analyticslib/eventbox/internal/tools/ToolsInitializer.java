/*
 * Suspending handler that takes one ToolAction per call and completes with Unit.
 */
package net.elvalia.analyticslib.eventbox.internal.tools;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ToolsInitializer {
    Object onAction(ToolAction action, Continuation<? super Unit> continuation);
}

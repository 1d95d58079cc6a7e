package net.elvalia.analyticslib.eventbox.internal.reporter;

import kotlin.coroutines.Continuation;

import net.elvalia.analyticslib.eventbox.Event;

/**
 * Determines if an event is available to be reported.
 */
public interface ReporterAvailability {

    /**
     * Determines if the event is available to report.
     */
    Object canReport(Event event, Continuation<? super Boolean> continuation);
}

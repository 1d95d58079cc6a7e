package net.elvalia.analyticslib.eventbox.internal.reporter.secondary

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter

/**
 * Hands each event to the reporter that the app supplies as the secondary reporter's config; a config that is no
 * [EventReporter] (or none) receives nothing.
 */
internal class SecondaryEventReporter(
    private val reporterData: Reporter.ReporterData.SecondaryReporterData
) : EventReporter {

    /**
     * A config that is not an EventReporter makes this a no-op: no error is raised and nothing is
     * logged.
     */
    override suspend fun report(event: Event) {
        (reporterData.config as? EventReporter)?.report(event)
    }
}

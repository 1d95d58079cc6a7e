/*
 * Lets the debugger reporter log an event only while the logger configuration is enabled.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.debugger

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.reporter.ReporterAvailability
import config.LoggerConfig

internal class DebuggerAcceptancePolicy(
    private val loggerConfig: LoggerConfig
) : ReporterAvailability {

    /**
     * The event is ignored; only isEnabled decides.
     */
    override suspend fun canReport(event: Event): Boolean = loggerConfig.isEnabled()
}

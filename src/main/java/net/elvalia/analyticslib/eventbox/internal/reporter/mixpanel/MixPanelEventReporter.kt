package net.elvalia.analyticslib.eventbox.internal.reporter.mixpanel

import android.util.Log
import json.toJsonObject
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.reporter.AcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal class MixPanelEventReporter(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val acceptancePolicy: AcceptancePolicy
) : EventReporter {

    override suspend fun reportEvent(event: Event) {

        //is request acceptable?
        if (!acceptancePolicy.accept(event)) {
            return
        }

        //user didn't send a proper name? let's use a backup name.
        if (event.name.isEmpty()) {
            Log.e(LogTag.tag, "Event name is not set! Set your event name. Request: $event")
        }

        //report
        val finalEventName = if (event.name.isEmpty()) "unknown" else event.name
        // The tool instance is fetched for every event instead of being held by the reporter.
        toolsInstanceProvider.mixPanelTool()
            .instance()
            .track(finalEventName, event.params.toJsonObject())
    }
}

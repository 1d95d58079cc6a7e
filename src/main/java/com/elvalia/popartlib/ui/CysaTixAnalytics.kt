package com.elvalia.popartlib.ui

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Events of the pop art screen's life: opened, shared, left after saving, failed.
 */
object CysaTixAnalytics {

    fun onOpen() = send("event_pop_art_open")

    fun onShare() = send("event_pop_art_share")

    fun onExitSave() = send("event_pop_art_exit_save")

    fun onError() = send("event_pop_art_error")

    /**
     * Each event carries only its name, with no data items.
     */
    private fun send(name: String) = EventBox.sendEventRequest(Event.EventBuilder(name).build())
}

package com.elvalia.popartlib.ui

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Filter events of the pop art screen: a filter tapped, a picture saved with a filter and drawing type.
 */
object CysaTixLogger {

    fun logFilterSelected(filterId: String) = EventBox.sendEventRequest(
        Event.EventBuilder("event_pop_art_filter_clicked").addDataItem("item_id" to filterId).build()
    )

    /**
     * The event name ends with the suffix. For example, "multiply" gives
     * "event_pop_art_saved_multiply".
     */
    fun logFilterEvent(filterName: String, typeSuffix: String) = EventBox.sendEventRequest(
        Event.EventBuilder("event_pop_art_saved_$typeSuffix").addDataItem("item_id" to filterName).build()
    )
}

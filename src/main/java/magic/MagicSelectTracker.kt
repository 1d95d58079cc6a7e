/*
 * Builds a "magic_selected" event carrying only the item id, with no reward flag, and sends it
 * through EventBox.
 */
package magic

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

object MagicSelectTracker {
    fun trackSelect(magicId: String) {
        val event = Event.EventBuilder(eventName = "magic_selected")
            .addDataItem("item_id" to magicId)
            .build()

        EventBox.sendEventRequest(event)
    }
}

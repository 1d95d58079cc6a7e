/*
 * Sends an "hpt_item_clicked" event for a tool click. It carries category "tools", the tool's type
 * name, the deeplink's last path segment, and each of the deeplink's query parameters as a
 * separate data item.
 */
package app.homepage.tracking

import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState.ToolItem
import deeplink.DeeplinkParser
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

object ToolsTracker {

    fun trackItemClick(item: ToolItem) {
        val event = Event.EventBuilder("hpt_item_clicked")
            .addDataItem("hpt_category_type" to "tools")
            .addDataItem("hpt_tools_type" to item.toolsTypeName())
            .addDataItem("hpt_deeplink" to DeeplinkParser.parseLastPathSegment(item.deeplink))
            .addDataItems(DeeplinkParser.parseQueryParams(item.deeplink))
        EventBox.sendEventRequest(event.build())
    }
}

/*
 * Builds analytics events and sends each one to EventBox as soon as it is built. A home click
 * carries the button type and screen position, and the module name only when one is given. A story
 * navigation carries the deep link path.
 */
package app.analytics2

import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.path
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

object AnalyticsEvents {
    fun trackHomeClick(
        moduleName: String?,
        buttonType: String,
        screenPosition: Int
    ) {
        val builder = Event.EventBuilder("home_click")
        val dataBuilder = builder
            .addDataItem("button" to buttonType)
            .addDataItem("type" to screenPosition)

        if (moduleName != null) {
            dataBuilder.addDataItem("module" to moduleName)
        }

        val event = builder.build()

        EventBox.sendEventRequest(event)
    }

    fun trackStoryNavigate(deepLinkResult: DeepLinkResult?) {
        // A null result or a null path is reported as "unknown".
        val moduleName = deepLinkResult?.path ?: "unknown"

        val event = Event.EventBuilder("story_navigate")
            .addDataItem("module" to moduleName)
            .build()

        EventBox.sendEventRequest(event)
    }
}

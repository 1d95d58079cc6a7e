/*
 * Builds single-item analytics Events for sketch mode. Background and color events share the name
 * event_sketch_mode and differ by key, which is the mode name joined to a suffix; saving or
 * selecting a mode uses its own event name with the mode under item_id.
 */
package app.sketch.events

import net.elvalia.analyticslib.eventbox.Event

object SketchEvents {

    @JvmStatic
    fun singleBackground(backgroundUrl: String): Event {
        // The key here is the fixed SKETCH_SINGLE_BG_background, not one built from a mode name.
        return Event
            .EventBuilder("event_sketch_mode")
            .addDataItem("SKETCH_SINGLE_BG" + "_" + "background" to backgroundUrl)
            .build()
    }

    @JvmStatic
    fun savedBackground(sketchModeName: String, backgroundUrl: String): Event {
        // For mode name pencil the key is pencil_background_saved, with the background URL as
        // value.
        return Event
            .EventBuilder("event_sketch_mode")
            .addDataItem(sketchModeName + "_" + "background_saved" to backgroundUrl)
            .build()
    }

    @JvmStatic
    fun colorChange(sketchModeName: String, colorStr: String): Event {
        return Event
            .EventBuilder("event_sketch_mode")
            .addDataItem(sketchModeName + "_" + "color" to colorStr)
            .build()
    }

    @JvmStatic
    fun savedColor(sketchModeName: String, colorStr: String): Event {
        return Event
            .EventBuilder("event_sketch_mode")
            .addDataItem(sketchModeName + "_" + "color_saved" to colorStr)
            .build()
    }

    @JvmStatic
    fun savedModeItem(sketchModeName: String): Event {
        return Event
            .EventBuilder("event_sketch_mode_saved")
            .addDataItem("item_id" to sketchModeName)
            .build()
    }

    @JvmStatic
    fun selectionItem(sketchModeName: String): Event {
        return Event
            .EventBuilder("event_sketch_mode_selection")
            .addDataItem("item_id" to sketchModeName)
            .build()
    }
}

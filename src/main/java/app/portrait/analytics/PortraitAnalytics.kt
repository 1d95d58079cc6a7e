package app.portrait.analytics

import net.elvalia.analyticslib.eventbox.Event

object PortraitAnalytics {

    /**
     * Builds portrait be selected event.
     * @param portraitId - portrait id.
     * */
    fun portraitClickEvent(portraitId: String): Event = Event
        .EventBuilder("event_portrait_clicked")
        .addDataItem("item_id" to portraitId)
        .build()

    /**
     * Builds saving portrait event.
     * @param portraitId - portrait id
     * */
    fun portraitSaveEvent(portraitId: String): Event = Event
        .EventBuilder("event_portrait_save_clicked")
        .addDataItem("item_id" to portraitId)
        .build()

    /**
     * Builds color be selected event.
     * @param position - position in the color list.
     * */
    fun portraitColorClickEvent(position: String): Event = Event
        .EventBuilder("event_portrait_color_clicked")
        .addDataItem("item_id" to position)
        .build()

    /**
     * Builds saving color event.
     * @param colorId - color id.
     * */
    fun portraitColorSaveEvent(colorId: String): Event = Event
        .EventBuilder("event_portrait_color_save_clicked")
        .addDataItem("item_id" to colorId)
        .build()

}

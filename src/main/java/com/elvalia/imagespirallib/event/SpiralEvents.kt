/*
 * Builds the analytics events for picking and for saving a spiral, each carrying the spiral's id
 * under spiral_id.
 */
package com.elvalia.imagespirallib.event

import net.elvalia.analyticslib.eventbox.Event

object SpiralEvents {

    fun selectedSpiralEvent(spiralId: String): Event =
        Event.EventBuilder("spiral_selected").addDataItem("spiral_id" to spiralId).build()

    fun savedSpiralEvent(spiralId: String): Event =
        Event.EventBuilder("spiral_saved").addDataItem("spiral_id" to spiralId).build()
}

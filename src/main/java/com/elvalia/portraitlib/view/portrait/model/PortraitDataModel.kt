/*
 * Pairs a catalogue portrait with where it came from. empty() gives a blank portrait with origin
 * NONE.
 */
package com.elvalia.portraitlib.view.portrait.model

import com.elvalia.portraitlib.view.main.model.Origin
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitItem

data class PortraitDataModel(val portrait: PortraitItem, val origin: Origin) {
    companion object {
        fun empty() = PortraitDataModel(PortraitItem.empty(), Origin.NONE)
    }
}

package com.elvalia.imagedriplib.view.background.model

import com.elvalia.imagedriplib.view.background.zalvevex.BackgroundItem
import com.elvalia.imagedriplib.view.main.model.Origin

/**
 * One background of the combined catalogue and where it came from.
 */
data class BackgroundDataModel(val background: BackgroundItem, val origin: Origin) {

    companion object {
        /**
         * Origin.NONE makes the background list show this as the plain-colour cell.
         */
        fun empty() = BackgroundDataModel(BackgroundItem.empty(), Origin.NONE)
    }
}

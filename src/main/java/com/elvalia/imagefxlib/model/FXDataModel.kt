package com.elvalia.imagefxlib.model

import com.elvalia.imagefxlib.zalvevex.FXItem

/**
 * One light FX of the catalogue and where it comes from.
 */
data class FXDataModel(val fx: FXItem, val origin: Origin) {

    companion object {
        /** The "none" item: no FX over the photo. */
        fun empty(): FXDataModel = FXDataModel(FXItem(fxId = NONE_ID), Origin.NONE)

        /**
         * Marks the app-made "none" item; its FXItem has no path, icon or pro flag.
         */
        const val NONE_ID = "none"
    }
}

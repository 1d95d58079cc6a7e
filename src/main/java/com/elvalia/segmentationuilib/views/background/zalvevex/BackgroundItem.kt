package com.elvalia.segmentationuilib.views.background.zalvevex

import android.graphics.Bitmap

import com.elvalia.segmentationuilib.views.main.model.Origin

import n9.a_2
import n9.c_2

/**
 * Fields tagged c_2 map to the JSON keys named in quotes; the a_2 fields are runtime state set by
 * the app, and categoryId defaults to -99999 until a category is assigned.
 */
data class BackgroundItem(
    @c_2("bgId") var backgroundId: String? = null,
    @c_2("iconUrl") var iconPath: String? = null,
    @c_2("bgUrl") var backgroundUrl: String? = null,
    @c_2("pro") var pro: Boolean? = false,

    @a_2 var origin: Origin = Origin.NONE,
    @a_2 var categoryId: Int = -99999,
    @a_2 var hideAdjustmentView: Boolean? = null,

    @a_2 var customBitmap: Bitmap? = null
) {

    // Special items are marked by reserved ids: "-1" empty, "-2" removal, "-3" custom
    fun isEmpty(): Boolean {
        return backgroundId == "-1"
    }

    /**
     * True only for the "-2" removal item; a null id matches none of the special kinds.
     */
    fun isRemoval(): Boolean {
        return backgroundId == "-2"
    }

    fun isCustom(): Boolean {
        return backgroundId == "-3"
    }

    companion object {

        fun empty(): BackgroundItem {
            return BackgroundItem(backgroundId = "-1")
        }

        /**
         * Removal and custom items carry their category id so that selecting them can be traced
         * back to the category tab they came from.
         */
        fun removal(categoryId: Int): BackgroundItem {
            return BackgroundItem(backgroundId = "-2", categoryId = categoryId)
        }

        fun custom(customBitmap: Bitmap?, categoryId: Int): BackgroundItem {
            return BackgroundItem(backgroundId = "-3", customBitmap = customBitmap, categoryId = categoryId)
        }
    }
}

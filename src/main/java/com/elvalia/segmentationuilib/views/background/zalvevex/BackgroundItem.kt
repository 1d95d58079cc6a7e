package com.elvalia.segmentationuilib.views.background.zalvevex

import android.graphics.Bitmap

import com.elvalia.segmentationuilib.views.main.model.Origin

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields tagged @SerializedName map to the JSON keys named in quotes; the @Expose fields are runtime state set by
 * the app, and categoryId defaults to -99999 until a category is assigned.
 */
data class BackgroundItem(
    @SerializedName("bgId") var backgroundId: String? = null,
    @SerializedName("iconUrl") var iconPath: String? = null,
    @SerializedName("bgUrl") var backgroundUrl: String? = null,
    @SerializedName("pro") var pro: Boolean? = false,

    @Expose var origin: Origin = Origin.NONE,
    @Expose var categoryId: Int = -99999,
    @Expose var hideAdjustmentView: Boolean? = null,

    @Expose var customBitmap: Bitmap? = null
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

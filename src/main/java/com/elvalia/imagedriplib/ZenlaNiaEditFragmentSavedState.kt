/*
 * Holds the four strings the drip editor restores after re-creation and moves them in and out of a
 * Bundle under fixed keys. writeTo and from use the same four keys, so a state written and then
 * read back compares equal.
 */
package com.elvalia.imagedriplib

import android.os.Bundle

/**
 * What the drip editor keeps across a re-creation: the photo's file, the picked drip, background
 * and colour.
 */
data class ZenlaNiaEditFragmentSavedState(
    val picturePath: String? = null,
    val selectedDripId: String? = null,
    val backgroundId: String? = null,
    val colorId: String? = null
) {
    /**
     * A null field is written as a null string and reads back as null.
     */
    fun writeTo(bundle: Bundle) {
        bundle.putString(KEY_PICTURE_PATH, picturePath)
        bundle.putString(KEY_SELECTED_DRIP_ID, selectedDripId)
        bundle.putString(KEY_BACKGROUND_ID, backgroundId)
        bundle.putString(KEY_COLOR_ID, colorId)
    }

    companion object {
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"
        private const val KEY_SELECTED_DRIP_ID = "KEY_SELECTED_DRIP_ID"
        private const val KEY_BACKGROUND_ID = "KEY_BACKGROUND_ID"
        private const val KEY_COLOR_ID = "KEY_COLOR_ID"

        /**
         * A null bundle, as on first creation, or a missing key gives null for that field,
         * matching the constructor defaults.
         */
        fun from(bundle: Bundle?) = ZenlaNiaEditFragmentSavedState(
            bundle?.getString(KEY_PICTURE_PATH),
            bundle?.getString(KEY_SELECTED_DRIP_ID),
            bundle?.getString(KEY_BACKGROUND_ID),
            bundle?.getString(KEY_COLOR_ID)
        )
    }
}

package com.elvalia.gallerylib.ui.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Order of the single-selection gallery's layout.
 */
@Parcelize
enum class LayoutOrder : Parcelable {
    /**
     * Parcelable so it can be put in a Bundle or an Intent.
     */
    ACTIONS_FIRST
}

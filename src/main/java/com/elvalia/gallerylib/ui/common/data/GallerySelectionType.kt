package com.elvalia.gallerylib.ui.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the selection type available in the gallery.
 *
 * - If only one item can be selected, use [Single].
 * - If multiple items can be selected, use [Multiple] and define the minimum and maximum
 *   allowed selections.
 */
sealed class GallerySelectionType : Parcelable {

    /**
     * Defines selection configuration for multiple item selection.
     *
     * @property minCount Minimum number of items required to be selected.
     * @property maxCount Maximum number of items allowed to be selected.
     * @property preselectedUris Media URIs that should be preselected when the gallery opens.
     * @property allowDuplicatedSelection Whether the same item can be selected multiple times.
     */
    @Parcelize
    data class Multiple(
        val minCount: Int,
        val maxCount: Int,
        val preselectedUris: List<MediaUriData> = emptyList(),
        val allowDuplicatedSelection: Boolean = true,
    ) : GallerySelectionType()

    /**
     * Configuration for selecting only one item.
     *
     * @property hasToolbar Whether the toolbar should be shown.
     * @property layoutOrder Order of the layout, [LayoutOrder.ACTIONS_FIRST] by default.
     */
    @Parcelize
    data class Single(
        val hasToolbar: Boolean = true,
        val layoutOrder: LayoutOrder = LayoutOrder.ACTIONS_FIRST,
    ) : GallerySelectionType()

    /**
     * Indicates whether [Multiple] allows selecting the same item more than once.
     */
    fun isDuplicatedSelectionAllowed(): Boolean {
        /**
         * Single always answers false, so only a Multiple with allowDuplicatedSelection set can
         * select the same item twice.
         */
        return this is Multiple && allowDuplicatedSelection
    }

    /**
     * Returns the maximum number of items that can be selected.
     */
    val selectionMaxCount: Int get() {
        // Single is treated as a selection of exactly one, so callers can use the same bounds
        // check for both types; a Multiple with maxCount 10 yields 10.
        return when (this) {
            is Multiple -> maxCount
            is Single -> 1
        }
    }

    /**
     * Returns the minimum number of items that must be selected.
     */
    val selectionMinCount: Int get() {
        // The when is exhaustive over the sealed class, so adding a new subtype fails compilation
        // here until it gets its own minimum.
        return when (this) {
            is Multiple -> minCount
            is Single -> 1
        }
    }

    /**
     * Indicates whether multiple selection is enabled.
     */
    val isMultiple: Boolean
        get() = this is Multiple
}

/*
 * Holds the magic screen's loading status, item list, selected index and scroll flag, and derives
 * view visibilities from them.
 */
package com.elvalia.magiclib.ui.magic

import android.view.View
import com.elvalia.segmentationuilib.Status

data class MagicFragmentViewState(
    val magicListLoadingStatus: Status,
    val itemViewStateList: List<ItemViewState>,
    val selectedItemIndex: Int = -1,
    val scrollToPosition: Boolean = false,
) {

    /**
     * An index of -1, the default, or one out of range gives null, so GONE; a none item there also
     * gives GONE.
     */
    fun getSelectedMagicVisibility(): Int {
        return if (itemViewStateList.getOrNull(selectedItemIndex) is MagicItemViewState) View.VISIBLE else View.GONE
    }

    /**
     * The loading overlay covers the screen while the list loads.
     */
    fun getOverlayVisibility(): Int {
        return if (magicListLoadingStatus == Status.LOADING) View.VISIBLE else View.GONE
    }

    fun getSeekBarVisibility(): Int = getSelectedMagicVisibility()

    fun getSelectedMagicItemVisibility(): Int {
        return if (itemViewStateList.getOrNull(selectedItemIndex) is MagicItemViewState) View.VISIBLE else View.GONE
    }
}

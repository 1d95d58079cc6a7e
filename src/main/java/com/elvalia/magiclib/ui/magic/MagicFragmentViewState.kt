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
     * Both visibilities are VISIBLE only for a magic item at selectedItemIndex; the default -1 or
     * a none item gives GONE.
     */
    fun getSelectedMagicVisibility(): Int {
        return if (itemViewStateList.getOrNull(selectedItemIndex) is MagicItemViewState) View.VISIBLE else View.GONE
    }

    fun getSelectedMagicItemVisibility(): Int {
        return if (itemViewStateList.getOrNull(selectedItemIndex) is MagicItemViewState) View.VISIBLE else View.GONE
    }
}

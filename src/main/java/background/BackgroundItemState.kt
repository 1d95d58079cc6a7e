/*
 * Wraps an image-background view state with a list position and a selection index, and derives the
 * selected background's item, id, lock and premium flags and label color from that index. Each
 * getter reads the list again on every call, so it reflects the list's current contents.
 */
package background

import android.content.Context
import androidx.core.content.ContextCompat
import backgroundstate.BackgroundItem
import com.elvalia.imagedriplib.ColorRes
import com.elvalia.imagedriplib.view.background.ImageBackgroundViewState

/**
 * selectedIndex -1 means nothing is selected. Any other value must index viewStateListBackground,
 * and the item there must be a BackgroundItem, or the casts throw.
 */
class BackgroundItemState(
    val viewState: ImageBackgroundViewState,
    val position: Int,
    val selectedIndex: Int,
    val isSelected: Boolean
) {
    val selectedItem: BackgroundItem?
        get() = if (selectedIndex == -1) {
            null
        } else {
            viewState.viewStateListBackground[selectedIndex] as BackgroundItem
        }

    /**
     * Falls back to "unknown" both when nothing is selected and when the selected background has
     * no id.
     */
    val backgroundId2: String
        get() = if (selectedIndex == -1) {
            "unknown"
        } else {
            (viewState.viewStateListBackground[selectedIndex] as BackgroundItem).backgroundDataModel.background.backgroundId ?: "unknown"
        }

    /**
     * False when nothing is selected, because selectedItem is then null.
     */
    val isItemLocked: Boolean
        get() = selectedItem?.isLocked ?: false

    val isPremium: Boolean
        get() = if (selectedIndex == -1) {
            false
        } else {
            (viewState.viewStateListBackground[selectedIndex] as BackgroundItem).backgroundDataModel.background.premium ?: false
        }

    /**
     * A locked selection gets the stroke color; an unlocked one, or no selection, gets the tab
     * text color.
     */
    fun getStrokeOrTextColor(context: Context): Int {
        return if (selectedItem?.isLocked == true) {
            ContextCompat.getColor(context, ColorRes.color_stroke)
        } else {
            ContextCompat.getColor(context, ColorRes.colorTabText)
        }
    }
}

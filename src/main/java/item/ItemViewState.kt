package item

import android.view.View

/**
 * A list cell whose frame marks the selected item.
 */
abstract class ItemViewState(val selected: Boolean) {
    /**
     * INVISIBLE keeps the frame's space, so a cell does not change size when it is selected.
     */
    fun getFrameVisibility(): Int = if (selected) View.VISIBLE else View.INVISIBLE
}

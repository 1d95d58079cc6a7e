package imageposter.selection

import android.view.View
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import com.elvalia.imageposterlib.zalvevex.BaseItem
import com.elvalia.imageposterlib.model.Origin

/**
 * Dumb layer for Holding available data for displayed item.
 *
 * @property dataModel Raw data model for this item.
 * @property itemLoadResult Item Load status for this item.
 * @property isSelected Whether this item is selected or not.
 */
sealed class ItemViewState(
    open val dataModel: BaseItem,
    open var itemLoadResult: ItemLoadResult?,
    open var isSelected: Boolean
) {

    /**
     * Returns origin of the data model.
     */
    fun getOrigin(): Origin? {
        // May be null when the data model carries no origin.
        return dataModel.origin
    }

    /**
     * Returns selected visibility for selection view.
     *
     * @return View.VISIBLE, View.GONE
     */
    fun getSelectedVisibility(): Int {
        // Depends only on the isSelected flag, so a caller that changes it must also notify the
        // adapter to redraw.
        return if (isSelected) View.VISIBLE else View.GONE
    }
}

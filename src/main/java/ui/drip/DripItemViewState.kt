/*
 * Base state for each drip list item. It holds the data model, load result, selection flag and
 * view configuration, and derives the origin, the configuration value and a selection visibility.
 */
package ui.drip

import android.view.View
import com.elvalia.imagedriplib.view.drip.driploader.DripResult
import com.elvalia.imagedriplib.view.drip.model.DripDataModel
import com.elvalia.imagedriplib.view.background.selection.ItemViewConfiguration
import com.elvalia.imagedriplib.view.main.model.Origin

sealed class DripItemViewState(
    open val dripDataModel: DripDataModel,
    open var dripLoadResult: DripResult?,
    open var isSelected: Boolean,
    open val dripItemViewConfiguration: ItemViewConfiguration
) {
    val origin: Origin
        get() = dripDataModel.origin

    val viewConfigValue: Int
        get() = dripItemViewConfiguration.configValue()

    /**
     * Unselected items use GONE, so their selection marker takes no layout space.
     */
    val selectionVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE
}

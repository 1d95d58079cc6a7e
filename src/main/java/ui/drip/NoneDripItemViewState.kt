/*
 * Item state for the "none" entry. As a data class, it derives equality, hashCode and copy from
 * its four constructor properties, which override the base ones.
 */
package ui.drip

import com.elvalia.imagedriplib.view.drip.driploader.DripResult
import com.elvalia.imagedriplib.view.drip.model.DripDataModel
import com.elvalia.imagedriplib.view.background.selection.ItemViewConfiguration

data class NoneDripItemViewState(
    override val dripDataModel: DripDataModel,
    override var dripLoadResult: DripResult?,
    override var isSelected: Boolean,
    override val dripItemViewConfiguration: ItemViewConfiguration
) : DripItemViewState(dripDataModel, dripLoadResult, isSelected, dripItemViewConfiguration)

/*
 * Row state of the None kind; it adds nothing to the shared base and exists so the adapter can
 * tell rows apart by class and use NoneFxViewHolder.
 */
package fxlist

import com.elvalia.imagefxlib.fxloader.FxLoadResult
import com.elvalia.imagefxlib.model.FXDataModel
import com.elvalia.imagefxlib.selection.FxItemViewConfiguration

data class NoneFxItemViewState(
    override val fxDataModel: FXDataModel,
    override var fxLoadResult: FxLoadResult?,
    override var isSelected: Boolean,
    override val fxItemViewConfiguration: FxItemViewConfiguration
) : FxItemViewState(fxDataModel, fxLoadResult, isSelected, fxItemViewConfiguration)

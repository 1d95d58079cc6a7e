package lib.image.spiral.selection

import app.common.spiral.shape.ShapeLoadResult
import com.elvalia.imagespirallib.model.ShapeDataModel

/**
 * One spiral of the selection: its shape, the loaded shape once it was picked, whether it is the selected one and
 * whether it is locked (a PRO spiral for a free user).
 */
class ItemViewState(
    val shapeDataModel: ShapeDataModel,
    var shapeLoadResult: ShapeLoadResult?,
    var isSelected: Boolean,
    val isLocked: Boolean
)

/*
 * Base state for one spiral item, sealed so the adapter's view-type switch can cover every
 * subclass without an else branch. It exposes the shape origin, the configured icon tint and a
 * visibility tied to selection. The load result and selection are var, so a state can be updated
 * in place.
 */
package spiral

import android.view.View.GONE
import android.view.View.VISIBLE
import com.elvalia.segmentationuilib.views.main.model.Origin
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import app.spiral.state.ShapeDataModel

sealed class SpiralItemViewState(
    open val shapeDataModel: ShapeDataModel,
    open var shapeLoadResult: ShapeLoadResult?,
    open var isSelected: Boolean,
    open val spiralItemViewConfiguration: SpiralItemViewConfiguration,
) {
    fun getOrigin(): Origin = shapeDataModel.origin

    val iconTint: Int
        get() = spiralItemViewConfiguration.iconTint

    fun getVisibility() = if (isSelected) VISIBLE else GONE
}

package lib.editor.segmentation.feature.spiral

import android.graphics.ColorFilter
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import spiral.SpiralItemViewState

/**
 * The selected spiral item and how far its shape's load has come.
 */
data class ShapeResult(val item: SpiralItemViewState, val loadResult: ShapeLoadResult)

/**
 * The value on the shape-load LiveData: the selected item together with its load result.
 */
data class ShapeLoadResultViewState(val result: ShapeResult)

/**
 * The colour filter of the shape's layers (null: the shape's own colours).
 */
data class ColorFilterViewState(val colorFilter: ColorFilter?)

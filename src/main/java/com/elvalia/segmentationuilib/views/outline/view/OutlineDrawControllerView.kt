/*
 * Groups the color, dash, shape and text option views and turns each one's change-type-plus-data
 * callback into an OutlineDrawData. Each one is tagged with uniqueId and sent to a single
 * listener. showPanelFor slides all four views out, then brings up the one for the chosen type.
 * resetViews restores every view's defaults and leaves the color view slid in without reporting a
 * selection.
 */
package com.elvalia.segmentationuilib.views.outline.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.elvalia.segmentationuilib.views.outline.data.OutlineDrawType
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.utils.SlideAnimationHelper
import com.elvalia.segmentationuilib.ui.outline.data.OutlineDrawData
import com.elvalia.segmentationuilib.databinding.ViewOutlineDrawControllerBinding

class OutlineDrawControllerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attr, defStyleRes) {

    private val binding = DataBindingUtil.inflate<ViewOutlineDrawControllerBinding>(
        LayoutInflater.from(context),
        R.layout.view_outline_draw_controller,
        this,
        true
    )

    var outlineViewDataChangedListener: ((OutlineDrawData) -> Unit)? = null
    /**
     * Read inside each listener when an event fires, not captured at setup, so a new value applies
     * to every later event; until it is set, events carry an empty id.
     */
    var uniqueId = ""

    init {
        // All four bridges are identical apart from the kind of draw data they wrap.
        binding.outlineColorSelectionView.colorDrawDataChangedListener = { outlineChangeType, colorDrawData ->
            outlineViewDataChangedListener?.invoke(
                OutlineDrawData(
                    uniqueId,
                    outlineChangeType,
                    colorDrawData
                )
            )
        }
        binding.outlineDashSelectionView.dashDrawDataChangedListener = { outlineChangeType, dashDrawData ->
            outlineViewDataChangedListener?.invoke(
                OutlineDrawData(
                    uniqueId,
                    outlineChangeType,
                    dashDrawData
                )
            )
        }
        binding.outlineShapeSelectionView.shapeDrawDataChangedListener = { outlineChangeType, shapeDrawData ->
            outlineViewDataChangedListener?.invoke(
                OutlineDrawData(
                    uniqueId,
                    outlineChangeType,
                    shapeDrawData
                )
            )
        }
        binding.outlineTextSelectionView.textDrawDataChangedListener = { outlineChangeType, textDrawData ->
            outlineViewDataChangedListener?.invoke(
                OutlineDrawData(
                    uniqueId,
                    outlineChangeType,
                    textDrawData
                )
            )
        }
    }

    /**
     * Defaults are restored before any view moves.
     */
    fun resetViews() {
        binding.outlineColorSelectionView.resetSelection()
        binding.outlineDashSelectionView.reset()
        binding.outlineShapeSelectionView.reset()
        binding.outlineTextSelectionView.restoreSelections()

        // False slides the color view in without sending SELECT, so this reset sends no color
        // event.
        binding.outlineColorSelectionView.setSelectedState(false)

        SlideAnimationHelper.slideOut(binding.outlineDashSelectionView)
        SlideAnimationHelper.slideOut(binding.outlineShapeSelectionView)
        SlideAnimationHelper.slideOut(binding.outlineTextSelectionView)
    }

    // Hides every panel, then shows the one for the chosen draw type.
    fun showPanelFor(outlineDrawType: OutlineDrawType) {
        SlideAnimationHelper.slideOut(binding.outlineColorSelectionView)
        SlideAnimationHelper.slideOut(binding.outlineDashSelectionView)
        SlideAnimationHelper.slideOut(binding.outlineShapeSelectionView)
        SlideAnimationHelper.slideOut(binding.outlineTextSelectionView)
        // Only COLOR passes true, so the color view reports SELECT with its current color and
        // thickness.
        when (outlineDrawType) {
            OutlineDrawType.COLOR -> binding.outlineColorSelectionView.setSelectedState(true)
            OutlineDrawType.DASH -> binding.outlineDashSelectionView.refresh()
            OutlineDrawType.SHAPE -> binding.outlineShapeSelectionView.refresh()
            OutlineDrawType.TEXT -> binding.outlineTextSelectionView.applySelection()
        }
    }
}

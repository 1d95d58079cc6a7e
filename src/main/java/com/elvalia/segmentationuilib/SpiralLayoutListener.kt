/*
 * One-shot layout listener that gives a spiral shape's load result to the fragment's segmentation
 * view after the watched view next lays out.
 */
package com.elvalia.segmentationuilib

import android.view.View
import spiral.ShapeLoadState

class SpiralLayoutListener(
	private val fragment: SegmentationEditFragment,
	private val state: ShapeLoadState
) : View.OnLayoutChangeListener {

	override fun onLayoutChange(
		v: View,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int
	) {
		// Unregistering first makes this run once, ignoring later layout passes.
		v.removeOnLayoutChangeListener(this)
		fragment.binding.segmentationView.setShapeLoadResult(state.spiralItemViewState.shapeLoadResult)
	}
}

/*
 * One-shot layout listener that gives the fragment's completed segmentation result to the
 * segmentation view after the next layout.
 */
package com.elvalia.segmentationuilib

import android.view.View

class SegmentationLayoutListener(
	private val fragment: SegmentationEditFragment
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
		v.removeOnLayoutChangeListener(this)
		// The result is read when the layout fires, not when the listener was built.
		fragment.binding.segmentationView.setCompletedSegmentationResult(fragment.completedSegmentationResult)
	}
}

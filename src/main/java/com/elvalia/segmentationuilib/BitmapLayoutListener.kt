/*
 * One-shot layout listener that gives a loaded state's bitmap to the segmentation view after the
 * watched view next lays out.
 */
package com.elvalia.segmentationuilib

import android.view.View

class BitmapLayoutListener(
	private val fragment: SegmentationEditFragment,
	private val state: SegmentationViewState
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
		// The state given at construction must be Loaded, or this cast throws.
		fragment.binding.segmentationView.setBitmap((state as SegmentationViewState.Loaded).bitmap)
	}
}

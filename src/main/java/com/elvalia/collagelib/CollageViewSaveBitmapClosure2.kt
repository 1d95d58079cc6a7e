/*
 * A callback that draws a received blurred bitmap onto a captured canvas. It scales the view's
 * saveBlurRect region into saveBlurRectDsts[index] with saveBlurPaint, looking up the destination
 * on each call.
 */
package com.elvalia.collagelib

import android.graphics.Bitmap
import android.graphics.Canvas

internal class CollageViewSaveBitmapClosure2(
    private val bitmapCanvas: Canvas,
    private val collageView: CollageView,
    private val index: Int
) : (Bitmap) -> Unit {
    override fun invoke(itBlur: Bitmap) {
        bitmapCanvas.drawBitmap(
            itBlur,
            collageView.saveBlurRect,
            collageView.saveBlurRectDsts[index],
            collageView.saveBlurPaint
        )
    }
}

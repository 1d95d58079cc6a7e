/*
 * A callback that draws the bitmap it receives onto a captured canvas. It scales the collage
 * view's saveBlurRect region into the fixed destination rectangle, using the view's saveBlurPaint;
 * the source rect and paint are read on each call.
 */
package com.elvalia.collagelib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

internal class CollageViewSaveBitmapClosure(
    private val bitmapCanvas: Canvas,
    private val collageView: CollageView,
    private val saveBlurRectDst: RectF
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        bitmapCanvas.drawBitmap(
            bitmap,
            collageView.saveBlurRect,
            saveBlurRectDst,
            collageView.saveBlurPaint
        )
    }
}

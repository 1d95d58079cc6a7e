/*
 * Draws each bitmap passed to it onto the captured canvas, transformed by the item's matrix and
 * using the view's shared bitmap paint.
 */
package com.elvalia.popartlib.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import popartmodel.CysaTixItem

internal class CysaTixViewDrawThresholdMultiplyTypeOnResultCanvasClosure2(
    private val canvas: Canvas,
    private val item: CysaTixItem,
    private val cysaTixView: CysaTixView
) : Function1<Bitmap, kotlin.Unit> {
    override fun invoke(it: Bitmap) {
        canvas.drawBitmap(
            it, item.matrix(), cysaTixView.bitmapPaint
        )
    }
}

/*
 * Callback that draws each bitmap it receives onto the held canvas, placed by the item's matrix
 * and painted with the view's bitmap paint.
 */
package com.elvalia.popartlib.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import popartmodel.CysaTixItem

internal class CysaTixViewDrawThresholdMultiplyTypeOnResultCanvasClosure(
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

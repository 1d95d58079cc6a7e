/*
 * Draws a bitmap through a matrix only when both the canvas and a non-recycled bitmap are present,
 * and silently does nothing otherwise.
 */
package com.elvalia.homepagelib.template.internal.utils.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

internal fun Canvas?.drawBitmapWithMatrix(
    sourceToDraw: Bitmap?,
    matrix: Matrix,
    paint: Paint
) {
    if (sourceToDraw == null || sourceToDraw.isRecycled || this == null) {
        return
    }

    drawBitmap(sourceToDraw, matrix, paint)
}

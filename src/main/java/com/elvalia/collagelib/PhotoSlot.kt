package com.elvalia.collagelib

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF

/**
 * One photo of the collage: its bitmap and how the user placed it. In a frame cell the photo is
 * centre-cropped into the cell, then zoomed, turned, flipped and moved (dx, dy as fractions of the
 * cell); in the scrapbook it stands freely under [matrix].
 */
class PhotoSlot(var bitmap: Bitmap) {
    var scale = 1f
    var rotation = 0f
    var dx = 0f
    var dy = 0f
    var flipHorizontal = false
    var flipVertical = false
    var fit = false
    val matrix = Matrix()

    /** The matrix that draws the bitmap into [cell]. */
    fun cellMatrix(cell: RectF): Matrix {
        val m = Matrix()
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        // Fit keeps the whole photo inside the cell, otherwise it covers the cell: a 200x100
        // bitmap in a 100x100 cell gets 0.5 or 1.
        val s = if (fit) minOf(cell.width() / w, cell.height() / h) else maxOf(cell.width() / w, cell.height() / h)
        // Centring first makes flip, zoom and turn pivot on the photo's centre.
        m.postTranslate(-w / 2f, -h / 2f)
        m.postScale(s * scale * (if (flipHorizontal) -1f else 1f), s * scale * (if (flipVertical) -1f else 1f))
        m.postRotate(rotation)
        m.postTranslate(cell.centerX() + dx * cell.width(), cell.centerY() + dy * cell.height())
        return m
    }
}

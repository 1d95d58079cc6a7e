/*
 * Value type pairing a Matrix with a RectF; equality compares both.
 */
package cysatix

import android.graphics.Matrix
import android.graphics.RectF

data class CysaTixBitmapItem(
    val positionMatrix: Matrix,
    val rect: RectF
)

/*
 * Reads rotation, scale and vertical offset from an Android Matrix and copies matrices; every
 * helper fills the shared tempValues buffer with getValues before reading it.
 */
package com.elvalia.texteditorlib.sticker

import android.graphics.Matrix
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt

private val tempValues = FloatArray(9)

fun Matrix.copyMatrix(): Matrix {
    this.getValues(tempValues)
    return Matrix().apply {
        setValues(tempValues)
    }
}

fun Matrix.getRotationDegrees(): Float {
    this.getValues(tempValues)
    val radians = atan2(
        tempValues[Matrix.MSKEW_X].toDouble(),
        tempValues[Matrix.MSCALE_X].toDouble()
    )
    // Rounds to whole degrees, so 0.5236 radians becomes 30.
    return (radians * (180 / Math.PI)).roundToInt().toFloat()
}

fun Matrix.getScale(): Float {
    this.getValues(tempValues)
    // Takes the length of the first column, so rotation leaves it unchanged: scale 2 rotated 90
    // degrees gives sqrt(0 + 4) = 2.
    return sqrt(
        tempValues[Matrix.MSCALE_X] * tempValues[Matrix.MSCALE_X] + tempValues[Matrix.MSKEW_Y] * tempValues[Matrix.MSKEW_Y].toDouble()
    ).toFloat()
}

fun Matrix.getTranslateY(): Float {
    this.getValues(tempValues)
    return tempValues[Matrix.MTRANS_Y]
}

package matrix

import android.graphics.Matrix
import kotlin.math.sqrt

/**
 * Holds the 9 float values of the matrix.
 */
internal val values = FloatArray(9)

/**
 * Gets the scale coefficient of the matrix.
 *
 * @return float
 */
internal fun Matrix.getScale(): Float {
    this.getValues(values)
    val scaleX = values[Matrix.MSCALE_X]
    val skewY = values[Matrix.MSKEW_Y]
    return sqrt(scaleX * scaleX + skewY.toDouble() * skewY).toFloat()
}

/*
 * Returns a separate Matrix built from the given one's values.
 */
package app.common.spiral.util

import android.graphics.Matrix

object MatrixUtils {

    @JvmStatic
    fun copy(matrix: Matrix): Matrix = Matrix(matrix)
}

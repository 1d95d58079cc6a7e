/*
 * Computes a rectangle's area as width times height; for example, 4 by 2.5 gives 10.
 */
package app.matrix

import android.graphics.RectF

fun RectF.area(): Float {
    return this.width() * this.height()
}

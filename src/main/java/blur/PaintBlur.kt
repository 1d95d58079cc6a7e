/*
 * Applies a normal blur mask for positive radii; zero or negative clears it.
 */
package blur

import android.graphics.BlurMaskFilter
import android.graphics.Paint

fun Paint.setBlurMaskFilter(blurRadius: Float) {
    maskFilter = if (blurRadius > 0) {
        BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
    } else {
        null
    }
}

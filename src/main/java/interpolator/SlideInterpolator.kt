package interpolator

import android.animation.TimeInterpolator
import kotlin.math.PI
import kotlin.math.cos

/**
 * The before/after slides' timing: starts slowly, speeds up through the middle and settles slowly
 * at the end (a cosine ease in and out).
 */
class SlideInterpolator : TimeInterpolator {
    /**
     * Maps 0 to 0, 0.5 to 0.5 and 1 to 1, with zero slope at both ends.
     */
    override fun getInterpolation(input: Float): Float = ((1 - cos(input * PI)) / 2).toFloat()
}

package app.sticker

import android.graphics.Matrix
import com.elvalia.texteditorlib.sticker.MatrixUtils
import com.elvalia.texteditorlib.sticker.RotationSnapResult
import kotlin.math.abs

/**
 * RotationSnapper is a utility class for automatically snapping the rotation
 * of a sticker to specific angles (0°, ±90°, ±180°) when close.
 */
class RotationSnapper(
    private val snapThreshold: Int
) {
    private var accumulatedRotation: Float = 0f
    private var rotationListener: ((Float, Boolean) -> Unit)? = null


    companion object {
        private const val ORIGINAL = 0f
        private const val RIGHT_ANGLE = 90f
        private const val ABOUT_TURN = 180f
    }

    /**
     * Snaps to nearest 0°, ±90°, ±180° if close enough.
     *
     * @param matrix current matrix of the sticker
     * @param rotationAmount rotation to add to the accumulated rotation
     * @return adjusted rotation delta
     */
    fun snapRotation(matrix: Matrix, rotationAmount: Float) : RotationSnapResult {
        // The gesture's rotation is summed across calls until a snap or a release resets it to
        // zero.
        accumulatedRotation += rotationAmount
        val currentAngle = MatrixUtils.getRotation(matrix)
        // This is an exact float comparison, so the sticker only counts as resting on a snap angle
        // when it sits precisely at 0, ±90 or ±180.
        val isExactDegree = currentAngle == ORIGINAL || currentAngle == RIGHT_ANGLE || currentAngle == ABOUT_TURN || currentAngle == -ABOUT_TURN || currentAngle == -RIGHT_ANGLE

        // While already snapped, deltas inside the threshold are absorbed and zero rotation is
        // returned, so the sticker sticks until the drag exceeds the threshold.
        if (isExactDegree && abs(accumulatedRotation) <= snapThreshold) {
            rotationListener?.invoke(currentAngle, true)
            return RotationSnapResult(0f)
        }

        // Current angle without the accumulated rotation
        val baseAngle = currentAngle - accumulatedRotation

        // Target snap angles in order of priority
        val (finalAngle, didSnap) = when {
            // The first match wins. For example, with current 95 and accumulated 8, base is 87,
            // within a threshold of 5 of 90, so it returns 5.
            abs(ORIGINAL - baseAngle) < snapThreshold -> currentAngle to true
            abs(RIGHT_ANGLE - baseAngle) < snapThreshold -> currentAngle - RIGHT_ANGLE to true
            abs(ABOUT_TURN - baseAngle) < snapThreshold -> currentAngle - ABOUT_TURN to true
            // The -180 case also subtracts 180, unlike the +90/-90 pair.
            abs(-ABOUT_TURN - baseAngle) < snapThreshold -> currentAngle - ABOUT_TURN to true
            abs(-RIGHT_ANGLE - baseAngle) < snapThreshold -> currentAngle + RIGHT_ANGLE to true
            else -> accumulatedRotation to false
        }

        // This resets after every non-held call, so each later call measures only new rotation.
        accumulatedRotation = 0f
        rotationListener?.invoke(finalAngle, didSnap)
        return RotationSnapResult(finalAngle)
    }

    fun setRotationListener(listener: ((snappedAngle: Float, didSnap: Boolean) -> Unit)?) {
        rotationListener = listener
    }
}

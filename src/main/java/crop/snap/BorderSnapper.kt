package crop.snap

import android.graphics.Matrix
import android.graphics.RectF

/**
 * Manages vertical and horizontal snapping of an image to a border. The image snaps to the center of the border
 * and its edges snap to the edges of the border when they come within the snap threshold.
 */
class BorderSnapper(private val snapThreshold: Int) {

    /**
     * Called only when center snapping on that axis starts or stops, not on every update.
     */
    private var onHorizontalSnapListener: ((Boolean) -> Unit)? = null
    private var onVerticalSnapListener: ((Boolean) -> Unit)? = null

    /**
     * Last center-snap state per axis, compared each update to detect a change.
     */
    private var isPreviouslySnappedAtHorizontalAxis: Boolean = false
    private var isPreviouslySnappedAtVerticalAxis: Boolean = false

    private var horizontalOffset: Float = 0f
    private var verticalOffset: Float = 0f

    private val transformedBitmapRect = RectF()

    /**
     * Sets the listener to be notified when the center snap state on the x axis changes.
     */
    fun setOnHorizontalSnapListener(onSnapXListener: (Boolean) -> Unit) {
        onHorizontalSnapListener = onSnapXListener
    }

    /**
     * Sets the listener to be notified when the center snap state on the y axis changes.
     */
    fun setOnVerticalSnapListener(onSnapYListener: (Boolean) -> Unit) {
        onVerticalSnapListener = onSnapYListener
    }

    /**
     * Handles the snapping of the image to the canvas borders and the center of them.
     *
     * @param originalBitmapRect the original bitmap rect (untransformed rect)
     * @param matrix the transformation matrix to be operated on. Resulting object will create a concatenated
     * representation of this matrix and the border snap offset created by this class.
     * @param borderRect the border rect of the provided border
     * @param rawOffsetX raw x axis offset. This parameter is expected to contain the raw offsets without snapping doctoring
     * the result.
     * @param rawOffsetY raw y axis offset. This parameter is expected to contain the raw offsets without snapping doctoring
     * the result.
     */
    fun updateSnap(
        originalBitmapRect: RectF,
        matrix: Matrix,
        borderRect: RectF,
        rawOffsetX: Float,
        rawOffsetY: Float,
    ) {
        // Snap checks use the bitmap's current on-screen bounds, before this update's offset.
        matrix.mapRect(
            transformedBitmapRect,
            originalBitmapRect,
        )

        // True when the moved center lands strictly within snapThreshold of the border center,
        // e.g. threshold 10 and border center 100 accepts 91 to 109.
        val shouldSnapToCenterForX =
            transformedBitmapRect.centerX() + rawOffsetX < borderRect.centerX() + snapThreshold &&
                transformedBitmapRect.centerX() + rawOffsetX > borderRect.centerX() - snapThreshold

        val shouldSnapToLeftBorderForX =
            transformedBitmapRect.left + rawOffsetX < borderRect.left + snapThreshold &&
                transformedBitmapRect.left + rawOffsetX > borderRect.left - snapThreshold

        val shouldSnapToRightBorderForX =
            transformedBitmapRect.right + rawOffsetX < borderRect.right + snapThreshold &&
                transformedBitmapRect.right + rawOffsetX > borderRect.right - snapThreshold

        // Center wins over left and right; a snapped offset replaces rawOffsetX so the edge lands
        // exactly on the target, e.g. left 95 and border left 100 gives offset 5.
        horizontalOffset = when {
            shouldSnapToCenterForX -> {
                borderRect.centerX() - transformedBitmapRect.centerX()
            }
            shouldSnapToLeftBorderForX -> {
                borderRect.left - transformedBitmapRect.left
            }
            shouldSnapToRightBorderForX -> {
                borderRect.right - transformedBitmapRect.right
            }
            else -> {
                rawOffsetX
            }
        }

        val shouldSnapToCenterForY =
            transformedBitmapRect.centerY() + rawOffsetY < borderRect.centerY() + snapThreshold &&
                transformedBitmapRect.centerY() + rawOffsetY > borderRect.centerY() - snapThreshold

        // Despite the name, this compares top edges.
        val shouldSnapToLeftBorderForY =
            transformedBitmapRect.top + rawOffsetY < borderRect.top + snapThreshold &&
                transformedBitmapRect.top + rawOffsetY > borderRect.top - snapThreshold

        val shouldSnapBottomBorderForY =
            transformedBitmapRect.bottom + rawOffsetY < borderRect.bottom + snapThreshold &&
                transformedBitmapRect.bottom + rawOffsetY > borderRect.bottom - snapThreshold

        // Same priority as horizontally: center, then top, then bottom, else the raw offset.
        verticalOffset = when {
            shouldSnapToCenterForY -> {
                borderRect.centerY() - transformedBitmapRect.centerY()
            }
            shouldSnapToLeftBorderForY -> {
                borderRect.top - transformedBitmapRect.top
            }
            shouldSnapBottomBorderForY -> {
                borderRect.bottom - transformedBitmapRect.bottom
            }
            else -> {
                rawOffsetY
            }
        }

        // Only center snapping notifies listeners; edge snaps move the image silently.
        val isSnappedAtHorizontalAxis = shouldSnapToCenterForX
        val isSnappedAtVerticalAxis = shouldSnapToCenterForY

        if (isSnappedAtHorizontalAxis != isPreviouslySnappedAtHorizontalAxis) {
            onHorizontalSnapListener?.invoke(isSnappedAtHorizontalAxis)
        }

        if (isSnappedAtVerticalAxis != isPreviouslySnappedAtVerticalAxis) {
            onVerticalSnapListener?.invoke(isSnappedAtVerticalAxis)
        }

        // Stored after notifying so the next call compares against this update.
        isPreviouslySnappedAtHorizontalAxis = isSnappedAtHorizontalAxis
        isPreviouslySnappedAtVerticalAxis = isSnappedAtVerticalAxis

        // Applied after the existing transform, so the offset is in screen space and the caller's
        // matrix is changed in place.
        matrix.postTranslate(
            horizontalOffset,
            verticalOffset,
        )
    }
}

package app.sticker

import android.graphics.Matrix
import android.graphics.RectF
import com.elvalia.texteditorlib.sticker.ContainerData
import com.elvalia.texteditorlib.sticker.MatrixUtils
import com.elvalia.texteditorlib.sticker.PositionSnapResult

/**
 * StickerPositionSnapper is a utility class responsible for calculating the final position of a
 * sticker that snaps to the center(s) or edges of its container when close enough to be aligned.
 */
class StickerPositionSnapper(
    private val snapThreshold: Int
) {
    private var snapBounds: RectF = RectF()
    private var snapXListener: ((Boolean) -> Unit)? = null
    private var snapYListener: ((Boolean) -> Unit)? = null

    private var offsetX: Float = 0F
    private var offsetY: Float = 0F

    private var wasSnappedX: Boolean = false
    private var wasSnappedY: Boolean = false

    /**
     * Performs snapping logic to see if the text should snap to the center or the edges
     * of the container on the X and/or Y axes.
     *
     * @param textRectF the bounding box of the TextView (local coordinates)
     * @param textMatrix the current image matrix used to transform text
     * @param containerData calculated container data with existing calculation
     * @param deltaX The accumulated delta X position during the drag gesture
     * @param deltaY The accumulated delta Y position during the drag gesture
     * @return the X and Y offsets divided by the container scale
     */
    fun snapPosition(
        textRectF: RectF,
        textMatrix: Matrix,
        containerData: ContainerData,
        deltaX: Float,
        deltaY: Float
    ): PositionSnapResult {

        val matrix = MatrixUtils.copy(textMatrix).apply {
            postConcat(containerData.containerMatrix)
        }

        // The bounds are mapped into container space, where containerRect and snapThreshold apply.
        // snapBounds is reused and overwritten on every call.
        matrix.mapRect(snapBounds, textRectF)

        val snappedX: Boolean

        // Center is checked before edges, so when both are in range the center alignment wins.
        // Both bounds are strict, so a distance exactly equal to the threshold does not snap.
        if (snapBounds.centerX() + deltaX < containerData.containerRect.centerX() + snapThreshold &&
            snapBounds.centerX() + deltaX > containerData.containerRect.centerX() - snapThreshold
        ) {
            // The returned offset replaces deltaX with the exact distance to alignment. For
            // example, a sticker center at 180 with a container center at 200 gives 20 whatever
            // the drag delta was.
            offsetX = containerData.containerRect.centerX() - snapBounds.centerX()
            // Only center alignment reports snappedX as true, so edge snaps move the sticker
            // without notifying the listener.
            snappedX = true
        } else if (snapBounds.left + deltaX < containerData.containerRect.left + snapThreshold &&
            snapBounds.left + deltaX > containerData.containerRect.left - snapThreshold
        ) {
            offsetX = containerData.containerRect.left - snapBounds.left
            snappedX = false
        } else if (snapBounds.right + deltaX < containerData.containerRect.right + snapThreshold &&
            snapBounds.right + deltaX > containerData.containerRect.right - snapThreshold
        ) {
            offsetX = containerData.containerRect.right - snapBounds.right
            snappedX = false
        } else {
            offsetX = deltaX
            snappedX = false
        }

        val snappedY: Boolean

        if (snapBounds.centerY() + deltaY < containerData.containerRect.centerY() + snapThreshold &&
            snapBounds.centerY() + deltaY > containerData.containerRect.centerY() - snapThreshold
        ) {
            offsetY = containerData.containerRect.centerY() - snapBounds.centerY()
            snappedY = true
        } else if (snapBounds.top + deltaY < containerData.containerRect.top + snapThreshold &&
            snapBounds.top + deltaY > containerData.containerRect.top - snapThreshold
        ) {
            offsetY = containerData.containerRect.top - snapBounds.top
            snappedY = false
        } else if (snapBounds.bottom + deltaY < containerData.containerRect.bottom + snapThreshold &&
            snapBounds.bottom + deltaY > containerData.containerRect.bottom - snapThreshold
        ) {
            offsetY = containerData.containerRect.bottom - snapBounds.bottom
            snappedY = false
        } else {
            offsetY = deltaY
            snappedY = false
        }

        // Listeners fire only on a change of state, not on every move.
        if (snappedX != wasSnappedX) {
            snapXListener?.invoke(snappedX)
        }

        if (snappedY != wasSnappedY) {
            snapYListener?.invoke(snappedY)
        }

        wasSnappedX = snappedX
        wasSnappedY = snappedY

        // The offsets were computed in container space, so they are divided by its scale to return
        // to sticker space. For example, 20 at scale 2 gives 10. A zero scale would give infinity
        // or NaN.
        val scaleFactor = MatrixUtils.getScale(containerData.containerMatrix)

        return PositionSnapResult(
            offsetX / scaleFactor,
            offsetY / scaleFactor
        )
    }

    fun setOnSnapXListener(onSnapXListener: (Boolean) -> Unit) {
        this.snapXListener = onSnapXListener
    }

    fun setOnSnapYListener(onSnapYListener: (Boolean) -> Unit) {
        this.snapYListener = onSnapYListener
    }


}

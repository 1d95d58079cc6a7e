/*
 * Tracks where a container rectangle sits on screen and applies the user's scale and move gestures
 * on top of it. containerMatrix maps containerSize to containerBounds, while gestures build up in
 * userMatrix. displayMatrix is rebuilt as containerMatrix followed by userMatrix, and
 * transformedBounds is containerSize mapped through it. scaleAt, translateBy and updateMatrix
 * refresh both derived values, and updateContainer replaces the base geometry and clears the
 * gestures. Equality and hashing look only at containerSize and containerMatrix.
 */
package com.elvalia.texteditorlib.sticker

import android.graphics.Matrix
import android.graphics.RectF

class ContainerData(val containerSize: RectF, val containerMatrix: Matrix) {

    companion object {

        fun createDefault() = ContainerData(RectF(), Matrix())
    }

    val userMatrix = Matrix()

    /**
     * Set from the constructor values and recomputed only by updateContainer, so it never reflects
     * user gestures.
     */
    val containerBounds = RectF()
        .apply { containerMatrix.mapRect(this, containerSize) }

    val transformedBounds = RectF()
    val displayMatrix = Matrix()
    private val invertedMatrix = Matrix()
    private val touchPoint = FloatArray(2)

    val width: Float
        get() {
            return containerBounds.width()
        }

    val centerY: Float
        get() {
            return containerBounds.centerY()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerData) return false

        if (containerSize != other.containerSize) return false
        if (containerMatrix != other.containerMatrix) return false

        return true
    }

    /**
     * displayMatrix starts as identity, so before updateMatrix or a gesture this tests against the
     * unmoved containerSize.
     */
    fun containsPoint(x: Float, y: Float): Boolean {
        displayMatrix.mapRect(transformedBounds, containerSize)
        return transformedBounds.contains(x, y)
    }

    override fun hashCode(): Int {
        var result = containerSize.hashCode()
        result = 31 * result + containerMatrix.hashCode()
        return result
    }

    /**
     * Accepts a resulting scale from 1 to 5 inclusive: at scale 4, a difference of 1.5 gives 6 and
     * is refused.
     */
    fun isScaleOutOfRange(scaleDifference: Float): Boolean {
        val newMatrix = userMatrix.copyMatrix()
        newMatrix.preScale(scaleDifference, scaleDifference)

        val newScale = newMatrix.getScale()

        return newScale < 1F ||
                newScale > 5F
    }

    fun updateMatrix() {
        displayMatrix.set(containerMatrix)
        displayMatrix.postConcat(userMatrix)
        displayMatrix.mapRect(transformedBounds, containerSize)
    }

    fun scaleAt(scaleDifference: Float, pivotX: Float, pivotY: Float) {
        if (isScaleOutOfRange(scaleDifference)) return

        // Maps the screen pivot into userMatrix's input space so that after preScale the same
        // point still lands on the same spot; the reset leaves the pivot unchanged if userMatrix
        // cannot be inverted.
        invertedMatrix.reset()
        touchPoint[0] = pivotX
        touchPoint[1] = pivotY
        userMatrix.invert(invertedMatrix)
        invertedMatrix.mapPoints(touchPoint)
        userMatrix.preScale(
            scaleDifference,
            scaleDifference,
            touchPoint[0],
            touchPoint[1]
        )
        displayMatrix.set(containerMatrix)
        displayMatrix.postConcat(userMatrix)
        displayMatrix.mapRect(transformedBounds, containerSize)
    }

    fun translateBy(dx: Float, dy: Float) {
        // postTranslate applies dx and dy in output units, so the current zoom does not change
        // them.
        userMatrix.postTranslate(dx, dy)
        displayMatrix.set(containerMatrix)
        displayMatrix.postConcat(userMatrix)
        displayMatrix.mapRect(transformedBounds, containerSize)
    }

    fun updateContainer(containerSize: RectF, containerMatrix: Matrix) {
        // set writes into the RectF and Matrix given to the constructor, so any caller still
        // holding those objects sees the change.
        this.containerSize.set(containerSize)
        this.containerMatrix.set(containerMatrix)

        containerMatrix.mapRect(this.containerBounds, containerSize)

        userMatrix.reset()
        displayMatrix.set(this.containerMatrix)
        displayMatrix.postConcat(userMatrix)
        displayMatrix.mapRect(transformedBounds, containerSize)
    }

    override fun toString(): String {
        return "ContainerData(containerSize=$containerSize, containerMatrix=$containerMatrix)"
    }
}

/*
 * Animates a matrix toward a target over 300 ms. Uniform scale, x translation and y translation
 * are interpolated together, and each frame rebuilds the matrix from those three values and then
 * calls onUpdate so the caller can redraw. Because every frame starts from reset, any rotation,
 * skew or non-uniform scale in either matrix is lost. Both translation getters read through one
 * shared scratch array.
 */
package app.matrix

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.animation.AccelerateDecelerateInterpolator
import matrix.getScale

private val matrixValues = FloatArray(9)

fun Matrix.animateToMatrix(targetMatrix: Matrix, onUpdate: () -> Unit) {
    val scaleAnimator = ValueAnimator.ofFloat(
        getScale(),
        targetMatrix.getScale()
    )

    val translateXAnimator = ValueAnimator.ofFloat(
        getTranslateX(),
        targetMatrix.getTranslateX()
    )

    val translateYAnimator = ValueAnimator.ofFloat(
        getTranslateY(),
        targetMatrix.getTranslateY()
    )

    // Only the Y animator has a listener. All three animators share one set, duration and
    // interpolator, so each of its frames reads the current values of the other two.
    translateYAnimator.addUpdateListener { animation ->
        applyMatrixUpdate(
            scaleAnimator,
            translateXAnimator,
            translateYAnimator,
            animation,
            onUpdate
        )
    }

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleAnimator, translateXAnimator, translateYAnimator)

    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    animatorSet.duration = 300

    animatorSet.start()
}

private fun Matrix.applyMatrixUpdate(
    scaleAnimator: ValueAnimator,
    translateXAnimator: ValueAnimator,
    translateYAnimator: ValueAnimator,
    animation: ValueAnimator,
    onUpdate: () -> Unit
) {
    // Scale is applied before translation, so the translation is not scaled. For example, scale 2
    // and translate 10 map x to 2x + 10.
    reset()

    val animatedScale = scaleAnimator.animatedValue as Float
    preScale(animatedScale, animatedScale)

    val animatedTranslateX = translateXAnimator.animatedValue as Float
    val animatedTranslateY = translateYAnimator.animatedValue as Float
    postTranslate(animatedTranslateX, animatedTranslateY)

    onUpdate.invoke()
}

fun Matrix.getTranslateX(): Float {
    // This call overwrites the shared matrixValues array, and the translation is read from it
    // straight after.
    getValues(matrixValues)
    return matrixValues[Matrix.MTRANS_X]
}

fun Matrix.getTranslateY(): Float {
    getValues(matrixValues)
    return matrixValues[Matrix.MTRANS_Y]
}

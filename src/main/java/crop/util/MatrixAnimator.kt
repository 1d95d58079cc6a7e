/*
 * Animates a Matrix toward a target by tweening only its scale and its two translation values over
 * 300 ms. On every frame it rebuilds the matrix from those three values and then calls onUpdate.
 * scaleMatrixAnimated builds the target by post-concatenating a uniform scale about a pivot.
 */
package crop.util

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.animation.AccelerateDecelerateInterpolator
import extensions.clone
import matrix.getScale

/**
 * Scratch buffer shared by both translation getters; each call overwrites it before reading one
 * entry.
 */
private val matrixValues = FloatArray(9)

internal fun Matrix.scaleMatrixAnimated(
    scaleValue: Float,
    midX: Float,
    midY: Float,
    onUpdate: () -> Unit
) {
  val currentMatrix = this.clone()
  val newMatrix = Matrix()
  // Scales about (midX, midY): with scaleValue 2 and midX 100, x=100 stays fixed and x=150 moves
  // to 200.
  newMatrix.setScale(scaleValue, scaleValue, midX, midY)

  currentMatrix.postConcat(newMatrix)
  animateToMatrix(currentMatrix, onUpdate)
}

fun Matrix.animateToMatrix(targetMatrix: Matrix, onUpdate: () -> Unit) {
  val scaleAnimator = ValueAnimator.ofFloat(this.getScale(), targetMatrix.getScale())
  val translateXAnimator =
      ValueAnimator.ofFloat(this.getMatrixTranslateX(), targetMatrix.getMatrixTranslateX())
  val translateYAnimator =
      ValueAnimator.ofFloat(this.getMatrixTranslateY(), targetMatrix.getMatrixTranslateY())

  val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
    applyMatrixAnimation(
        scaleAnimator,
        translateXAnimator,
        translateYAnimator,
        onUpdate
    )
  }

  // A single listener reads all three animated values, so the matrix is rebuilt once per frame.
  translateYAnimator.addUpdateListener(animatorUpdateListener)

  AnimatorSet().apply {
    this.playTogether(scaleAnimator, translateXAnimator, translateYAnimator)
    this.interpolator = AccelerateDecelerateInterpolator()
    this.duration = 300
    this.start()
  }
}

private fun Matrix.applyMatrixAnimation(
    scaleAnimator: ValueAnimator,
    translateXAnimator: ValueAnimator,
    translateYAnimator: ValueAnimator,
    onUpdate: () -> Unit
) {
  // Resetting first means the rebuilt matrix holds only uniform scale and translation, and any
  // other component of the previous matrix is dropped.
  this.reset()
  this.preScale(
      scaleAnimator.animatedValue as Float,
      scaleAnimator.animatedValue as Float
  )
  this.postTranslate(
      translateXAnimator.animatedValue as Float,
      translateYAnimator.animatedValue as Float
  )

  onUpdate.invoke()
}

fun Matrix.getMatrixTranslateX(): Float {
  this.getValues(matrixValues)
  return matrixValues[Matrix.MTRANS_X]
}

fun Matrix.getMatrixTranslateY(): Float {
  this.getValues(matrixValues)
  return matrixValues[Matrix.MTRANS_Y]
}

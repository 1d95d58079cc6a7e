/*
 * Extension helpers for a crop rectangle. animateTo tweens an AnimatableRectF's four sides toward
 * a target over 300 ms and hands the changing rectangle to a callback on each frame.
 * getTouchedCorner and getTouchedEdge test a touch point against hit areas that reach
 * cropCornerTouchAreaLineLength (L) on each side of the rectangle's corners and sides, and
 * getDiagonal returns the diagonal length. The two hit tests run independently of each other, and
 * a point near a corner also lies inside an edge band, so the caller chooses which test comes
 * first.
 */
package crop.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.RectF
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import com.elvalia.croprectlib.util.model.AnimatableRectF
import com.elvalia.croprectlib.util.model.Corner
import com.elvalia.croprectlib.util.model.Edge
import kotlin.math.hypot

internal fun AnimatableRectF.animateTo(
    target: AnimatableRectF,
    onUpdate: (RectF) -> Unit
) {
  // ObjectAnimator resolves each property name to the matching setter on AnimatableRectF, such as
  // setLeft, and starts from the side's current value.
  val leftAnimation = ObjectAnimator.ofFloat(this, "left", left, target.left)
  val rightAnimation = ObjectAnimator.ofFloat(this, "right", right, target.right)
  val topAnimation = ObjectAnimator.ofFloat(this, "top", top, target.top)
  val bottomAnimation = ObjectAnimator.ofFloat(this, "bottom", bottom, target.bottom)
  // Only the bottom animator carries the listener, so onUpdate fires once per frame rather than
  // four times, and it always receives this same mutated rectangle.
  bottomAnimation.addUpdateListener {
    onUpdate.invoke(this@animateTo)
  }

  val animatorSet = AnimatorSet()
  animatorSet.playTogether(leftAnimation, rightAnimation, topAnimation, bottomAnimation)
  animatorSet.interpolator = AccelerateDecelerateInterpolator()
  animatorSet.duration = 300
  animatorSet.start()
}

fun RectF.getTouchedCorner(touchEvent: MotionEvent, cropCornerTouchAreaLineLength: Float): Corner {
  // Each corner's hit area is an open square of side 2L centred on the corner. With rect
  // 0,0,100,100 and L=20, a touch at (10,95) passes only the bottom-left test, and x exactly 20
  // fails because the bounds are strict.
  val isTouchedEdgeTopLeft =
    touchEvent.y < this.top + cropCornerTouchAreaLineLength && touchEvent.y > this.top - cropCornerTouchAreaLineLength
        && touchEvent.x < this.left + cropCornerTouchAreaLineLength && touchEvent.x > this.left - cropCornerTouchAreaLineLength

  val isTouchedEdgeTopRight =
    touchEvent.y < this.top + cropCornerTouchAreaLineLength && touchEvent.y > this.top - cropCornerTouchAreaLineLength
        && touchEvent.x < right + cropCornerTouchAreaLineLength && touchEvent.x > right - cropCornerTouchAreaLineLength

  val isTouchedEdgeBottomLeft =
    touchEvent.y < bottom + cropCornerTouchAreaLineLength && touchEvent.y > bottom - cropCornerTouchAreaLineLength
        && touchEvent.x < left + cropCornerTouchAreaLineLength && touchEvent.x > left - cropCornerTouchAreaLineLength
  val isTouchedEdgeBottomRight =
    touchEvent.y < bottom + cropCornerTouchAreaLineLength && touchEvent.y > bottom - cropCornerTouchAreaLineLength
        && touchEvent.x < right + cropCornerTouchAreaLineLength && touchEvent.x > right - cropCornerTouchAreaLineLength

  // When the rectangle is narrower or shorter than 2L the squares overlap, and this order decides:
  // top-left, then top-right, then bottom-left, then bottom-right.
  return if (isTouchedEdgeTopLeft) {
    Corner.TOP_LEFT
  } else if (isTouchedEdgeTopRight) {
    Corner.TOP_RIGHT
  } else if (isTouchedEdgeBottomLeft) {
    Corner.BOTTOM_LEFT
  } else if (isTouchedEdgeBottomRight) {
    Corner.BOTTOM_RIGHT
  } else {
    Corner.NONE
  }
}

fun RectF.getTouchedEdge(touchEvent: MotionEvent, cropCornerTouchAreaLineLength: Float): Edge {
  // Side bands reach L on either side of the side line but only strictly between the other two
  // sides.
  val isTouchedEdgeLeft =
    touchEvent.x < this.left + cropCornerTouchAreaLineLength &&
        touchEvent.x > this.left - cropCornerTouchAreaLineLength
        && touchEvent.y > this.top && touchEvent.y < this.bottom

  val isTouchedEdgeRight =
      touchEvent.x < this.right + cropCornerTouchAreaLineLength &&
          touchEvent.x > this.right - cropCornerTouchAreaLineLength
          && touchEvent.y > this.top && touchEvent.y < this.bottom

  val isTouchedEdgeTop =
      touchEvent.x < this.right &&
          touchEvent.x > this.left
          && touchEvent.y < this.top + cropCornerTouchAreaLineLength && touchEvent.y > this.top - cropCornerTouchAreaLineLength

  val isTouchedEdgeBottom =
      touchEvent.x < this.right &&
          touchEvent.x > this.left
          && touchEvent.y < this.bottom + cropCornerTouchAreaLineLength && touchEvent.y > this.bottom - cropCornerTouchAreaLineLength

  // Near a corner two bands can match, for example (5,5) in rect 0,0,100,100 passes both left and
  // top, and left, right, top, bottom is the order that wins.
  return if (isTouchedEdgeLeft) {
    Edge.LEFT
  } else if (isTouchedEdgeRight) {
    Edge.RIGHT
  } else if (isTouchedEdgeTop) {
    Edge.TOP
  } else if (isTouchedEdgeBottom) {
    Edge.BOTTOM
  } else {
    Edge.NONE
  }
}

/**
 * Takes hypot of height and width, so a 30 by 40 rectangle gives 50.
 */
fun RectF.getDiagonal(): Float {
  return hypot(this.height(), this.width())
}

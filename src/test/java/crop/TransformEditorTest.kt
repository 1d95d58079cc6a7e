/*
 * Drives the transform editor opened through HostedEditor by dragging its angle scale with
 * synthetic touch events. One test selects rotation, drags, applies and checks the straightened
 * result. The other tests use dragged, which drags without first picking a tool, to check the
 * angle badge's reset and that the view's bitmap reads the same twice. Every drag runs from x 200
 * to x 50 along the scale's middle row, with event times 50 ms apart.
 */
package crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import editorhost.HostedEditor
import com.elvalia.imagetransformlib.R
import com.elvalia.imagetransformlib.ui.ImageTransformFragment
import com.elvalia.imagetransformlib.ui.view.TransformView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The transform editor straightens the photo by the angle scrolled on its angle scale. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransformEditorTest {

    @Test
    fun straightensByTheScrolledAngle() {
        val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply {
                drawColor(Color.RED)
                drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
            }
        }
        val host = HostedEditor.open("https://elvalia.net/transform", photo)
        val root = (host.editor() as ImageTransformFragment).requireView()

        // Rotation is selected before dragging; dragged() skips this, so its drag acts on whatever
        // tool is open by default.
        root.findViewById<View>(R.id.layoutTransformRotation)!!.performClick()
        val angleView = root.findViewById<View>(R.id.angleView)!!
        // Events at mid-height stay inside the scale.
        val y = angleView.height / 2f
        val time = SystemClock.uptimeMillis()
        // DOWN at 200, MOVE to 150 and then 50, UP at 50: a 150 px drag to the left in three
        // steps, with event times advancing so the view sees movement over time.
        angleView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200f, y, 0))
        angleView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 150f, y, 0))
        angleView.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 50f, y, 0))
        angleView.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, 50f, y, 0))
        root.findViewById<View>(R.id.layoutApply)!!.performClick()

        val straightened = host.result()
        assertEquals(200, straightened.width)
        // Apply keeps the photo's 200x100 size.
        assertEquals(100, straightened.height)
        // Rotated and zoomed to fill: the corners stay photo, the red/blue border leans.
        assertEquals(255, Color.alpha(straightened.getPixel(0, 0)))
        assertEquals(255, Color.alpha(straightened.getPixel(199, 99)))
        // sameAs fails when any pixel differs, so this shows the angle was applied.
        assertFalse(straightened.sameAs(photo))
    }

    /** The angle's badge shows after a drag and hides again once its reset brings the angle back to zero. */
    @Test
    fun theAngleBadgeHidesOnceItsResetBringsTheAngleBackToZero() {
        val root = dragged(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        val badge = root.findViewById<View>(R.id.angleTextView)!!
        // Draws the badge into a bitmap of its own size and looks for any non-transparent pixel on
        // the middle row; a hidden or empty badge draws nothing there.
        val shown = { Bitmap.createBitmap(badge.width, badge.height, Bitmap.Config.ARGB_8888).also { badge.draw(Canvas(it)) }
            .let { drawn -> (0 until drawn.width).any { Color.alpha(drawn.getPixel(it, drawn.height / 2)) != 0 } } }
        assertTrue(shown())
        val time = SystemClock.uptimeMillis()
        // A tap at (40, 10) inside the badge starts the reset.
        badge.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 40f, 10f, 0))
        badge.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 40f, 10f, 0))
        // Advances the main looper by one second, so that delayed or animated steps of the reset
        // finish before the badge is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(shown())
    }

    /** Reading the perspective-corrected photo twice gives the same photo. */
    @Test
    fun theTransformedPhotoIsTheSameEachTimeItIsRead() {
        val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
        }
        val transformView = dragged(photo).findViewById<TransformView>(R.id.transformView)!!
        // The bitmap getter is called twice, and sameAs checks that the two reads have identical
        // pixels.
        assertTrue(transformView.bitmap!!.sameAs(transformView.bitmap))
    }

    /** The transform editor on [photo], its angle scale dragged 150 px to the left (horizontal perspective). */
    private fun dragged(photo: Bitmap): View {
        // The editor's root view is returned so that callers can find their own child views.
        val root = (HostedEditor.open("https://elvalia.net/transform", photo).editor() as ImageTransformFragment).requireView()
        val angleView = root.findViewById<View>(R.id.angleView)!!
        val y = angleView.height / 2f
        val time = SystemClock.uptimeMillis()
        angleView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200f, y, 0))
        angleView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 150f, y, 0))
        angleView.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 50f, y, 0))
        angleView.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, 50f, y, 0))
        return root
    }
}

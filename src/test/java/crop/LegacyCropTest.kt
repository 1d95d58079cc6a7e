/*
 * Exercises the legacy crop fragment on its own inside a FragmentActivity. One test sets a bitmap
 * and a callback, clicks two buttons, and cuts the reported rectangle from the photo. The other
 * touches the crop view of a fragment that was given no bitmap. Both fragments are added with
 * commitNow, so their views exist before they are used.
 */
package crop

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.elvalia.cropimages.FragmentCrop
import lib.common.res.Ids
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legacy free crop hands the crop to its callback, from which the cropped bitmap is cut. */
@RunWith(RobolectricTestRunner::class)
class LegacyCropTest {

    @Test
    fun squareModeCropReachesTheCallback() {
        // With a single colour, any rectangle cut from the photo has green at its origin.
        val photo = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        var cropped: Bitmap? = null
        val fragment = FragmentCrop().apply {
            bitmap = photo
            cropCallback = object : FragmentCrop.CropCallback {
                override fun onCropped(outputX: Int, outputY: Int, outputWidth: Int, outputHeight: Int) {
                    // The callback's last two values are the right and bottom edges.
                    cropped = Bitmap.createBitmap(photo, outputX, outputY, outputWidth - outputX, outputHeight - outputY)
                }

                override fun onCancel() = Unit
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work posted to the main looper while the fragment was set up.
        shadowOf(Looper.getMainLooper()).idle()

        // button2 is clicked before apply; the test name calls this square mode.
        fragment.requireView().findViewById<Button>(Ids.button2)!!.performClick()
        fragment.requireView().findViewById<Button>(Ids.button_apply_action)!!.performClick()

        val result = cropped!!
        // Width and height may differ by up to 2 px, to allow for rounding of the crop edges.
        assertEquals(result.width.toFloat(), result.height.toFloat(), 2f)
        assertEquals(Color.GREEN, result.getPixel(0, 0))
    }

    @Test
    fun touchingTheCropOfAPhotoThatDidNotLoadDoesNotCrash() {
        val fragment = FragmentCrop()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val time = SystemClock.uptimeMillis()
        // There is no assertion: the test passes if neither event throws.
        fragment.cropView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        fragment.cropView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }
}

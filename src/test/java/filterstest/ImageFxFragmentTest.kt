package filterstest

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imagefxlib.ImageFxFragment
import com.elvalia.imagefxlib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 5: the light FX editor as the editor host opens it (EditorNavigator.openFx). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageFxFragmentTest {

    private var result: Bitmap? = null

    /** 20x20 dark grey. */
    private fun photo(): Bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(60, 60, 60)) }

    private fun open(fxId: String?): ImageFxFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ImageFxFragment.newInstance(DeepLinkResult.LightFxDeepLinkData(fxId)).apply {
            setBitmap(photo())
            setOnApplyClicked { result = it }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun ImageFxFragment.apply(progress: Int): Int {
        requireView().findViewById<SeekBar>(R.id.seekBarAlpha)!!.progress = progress
        requireView().findViewById<View>(R.id.imageViewApply)!!.performClick()
        return result!!.getPixel(10, 10)
    }

    @Test
    fun lightFxBrightensByItsStrength() {
        // The deep link picks the orange sun: screened over grey, red rises most, then green.
        val fragment = open("fx_sun")
        val weak = fragment.apply(30)
        val full = fragment.apply(100)
        assertTrue(Color.red(weak) in 61 until Color.red(full))
        assertEquals(255, Color.red(full))
        assertTrue(Color.green(full) > Color.blue(full))
        assertEquals(Color.rgb(60, 60, 60), fragment.apply(0))

        // "None" leaves the photo as it is.
        fragment.requireView().findViewWithTag<View>(ImageFxFragment.NONE_TAG)!!.performClick()
        assertEquals(Color.rgb(60, 60, 60), fragment.apply(100))
    }

    @Test
    fun proLightStaysLockedForAFreeUser() {
        // Neither the deep link nor a click selects the PRO flare.
        val fragment = open("fx_flare")
        assertEquals(Color.rgb(60, 60, 60), fragment.apply(100))
        fragment.requireView().findViewWithTag<View>("fx_flare")!!.performClick()
        assertEquals(Color.rgb(60, 60, 60), fragment.apply(100))
    }
}

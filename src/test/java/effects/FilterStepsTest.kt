/*
 * Drives single filter models through FilterPipeline and FilterItem without any UI, then checks
 * channel sums or single pixels of a 16x16 gradient. Each test builds its model by hand with
 * FilterMetaDataModel values. The asserts expect progress 100 to give the last value (0.25 × 16 =
 * 4 px of glitch shift) and progress 50 to leave a −0.5 to 0.5 brightness unchanged. The lookup,
 * tone curve and overlay models name asset files that are read through the context's AssetManager.
 * Every render starts from a new photo, so sums at different strengths share one baseline.
 */
package effects

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.filter.FilterState
import app.filter.callback.FilterPipeline
import com.elvalia.filterdatalib.zalvevex.model.AvailableType
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BrightnessFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ContrastFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.filterdatalib.zalvevex.model.FilterProgressDirection
import com.elvalia.filterdatalib.zalvevex.model.FilterTypeContainer
import com.elvalia.filterdatalib.zalvevex.model.GlitchFilterOneModel
import com.elvalia.filterdatalib.zalvevex.model.LookUpFilterModel
import com.elvalia.filterdatalib.zalvevex.model.Origin
import com.elvalia.filterdatalib.zalvevex.model.ScreenFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ToneCurveFilterModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Filters applied through FilterPipeline's steps, each at its slider value. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterStepsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Shared metadata for the lookup, curve and overlay models, which only need a 0 to 1 strength
     * in one direction.
     */
    private val strength = FilterMetaDataModel(0f, 1f, 1f, FilterProgressDirection.UNIDIRECTIONAL)

    /** A 16x16 photo: red rising left to right, green top to bottom, blue 100. */
    private fun photo(): Bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply {
        // x*16 and y*16 stay within 0 to 240, so no channel goes past 255.
        for (x in 0 until 16) for (y in 0 until 16) setPixel(x, y, Color.rgb(x * 16, y * 16, 100))
    }

    /**
     * Builds a new FilterItem per call, so no slider state carries over from one render to the
     * next.
     */
    private fun render(model: BaseFilterModel, progress: Float): Bitmap {
        val item = FilterItem(model, context.assets)
        FilterPipeline.applyFilters(item, FilterValue.Progress(progress), model.filterMetaData)
        return item.apply(photo())
    }

    /**
     * Adds up one channel over every pixel; for the 16x16 photo the blue sum is 256 × 100 = 25600.
     */
    private fun sum(bitmap: Bitmap, channel: (Int) -> Int): Int {
        var total = 0
        for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) total += channel(bitmap.getPixel(x, y))
        return total
    }

    @Test
    fun lookUpFilterFollowsItsStrength() {
        // Origin.ASSET with a relative path: the table is read from the app's assets, not
        // downloaded.
        val warm = LookUpFilterModel("filter_warm", "LookUpFilterModel", "Warm", strength, FilterState.Idle,
            FilterTypeContainer.FILTER, null, AvailableType.FREE, null, null, Origin.ASSET,
            "imagefilterdata/lut/warm.png", null)
        val blue = { c: Int -> Color.blue(c) }
        val none = sum(render(warm, 0f), blue)
        val half = sum(render(warm, 50f), blue)
        val full = sum(render(warm, 100f), blue)

        // The warm table lowers blue; half strength lands about half way.
        assertEquals(sum(photo(), blue), none)
        assertTrue("$full < $half < $none", full < half && half < none)
        // The tolerance is 16 × 16 × 2 = 512, an average of two blue units per pixel away from the
        // midpoint of none and full.
        assertEquals((none + full) / 2.0, half.toDouble(), 16.0 * 16 * 2)
    }

    @Test
    fun toneCurveFilterLiftsTheShadows() {
        val fade = ToneCurveFilterModel("filter_fade", "ToneCurveFilterModel", "Fade", strength, FilterState.Idle,
            FilterTypeContainer.FILTER, null, AvailableType.FREE, null, null, Origin.ASSET,
            "imagefilterdata/curve/fade.acv", null)

        // The curve maps 0 to 40: the black corner turns grey.
        assertEquals(40, Color.red(render(fade, 100f).getPixel(0, 0)))
    }

    @Test
    fun adjustBrightnessAndContrastMoveFromTheMiddleOfTheSlider() {
        // Bidirectional from −0.5 to 0.5: slider 50 is the middle, 0, and must leave the image as
        // it was, while 75 brightens and 25 darkens.
        val brightness = BrightnessFilterModel("adjust_brightness", "BrightnessFilterModel", "Brightness",
            FilterMetaDataModel(-0.5f, 0f, 0.5f, FilterProgressDirection.BIDIRECTIONAL), FilterState.Idle,
            FilterTypeContainer.ADJUST, null, AvailableType.FREE, null, null, Origin.ASSET)
        val green = { c: Int -> Color.green(c) }
        // Green is compared because it varies by row; the sums are exact integers.
        assertEquals(sum(photo(), green), sum(render(brightness, 50f), green))
        assertTrue(sum(render(brightness, 75f), green) > sum(photo(), green))
        assertTrue(sum(render(brightness, 25f), green) < sum(photo(), green))

        // Runs from 0.5 to 1.5, so slider 100 means the strongest contrast.
        val contrast = ContrastFilterModel("adjust_contrast", "ContrastFilterModel", "Contrast",
            FilterMetaDataModel(0.5f, 1f, 1.5f, FilterProgressDirection.BIDIRECTIONAL), FilterState.Idle,
            FilterTypeContainer.ADJUST, null, AvailableType.FREE, null, null, Origin.ASSET)
        // More contrast: the dark corner darker, the bright one brighter.
        val high = render(contrast, 100f)
        // Pixel (0, 1) starts with green 16 and (0, 15) with green 240: stronger contrast must
        // push them below 16 and above 240.
        assertTrue(Color.green(high.getPixel(0, 1)) < 16)
        assertTrue(Color.green(high.getPixel(0, 15)) > 240)
    }

    @Test
    fun glitchShiftMovesRedAgainstGreen() {
        val shift = GlitchFilterOneModel("glitch_shift", "GlitchFilterOneModel", "Shift",
            FilterMetaDataModel(0f, 0.02f, 0.25f, FilterProgressDirection.UNIDIRECTIONAL), FilterState.Idle,
            FilterTypeContainer.GLITCH, null, AvailableType.FREE, null, null, Origin.ASSET)
        // Slider 100 gives 0.25, and 0.25 × 16 = 4 pixels.
        val glitched = render(shift, 100f)

        // A quarter of 16 is 4 pixels: red at x comes from x - 4, green stays.
        assertEquals(Color.red(photo().getPixel(6, 3)), Color.red(glitched.getPixel(10, 3)))
        assertEquals(Color.green(photo().getPixel(10, 3)), Color.green(glitched.getPixel(10, 3)))
    }

    @Test
    fun overlayScreensItsImageByStrength() {
        val leak = ScreenFilterModel("overlay_leak", "ScreenFilterModel", "Leak", strength, FilterState.Idle,
            FilterTypeContainer.OVERLAY, null, AvailableType.FREE, null, null, Origin.ASSET,
            "imagefilterdata/overlay/light_leak.png", null)
        val red = { c: Int -> Color.red(c) }

        // The light leak is full red: screening brightens red, the more the stronger.
        val weak = sum(render(leak, 30f), red)
        val strong = sum(render(leak, 100f), red)
        // Red must rise strictly: the photo, then strength 30, then strength 100.
        assertTrue(sum(photo(), red) < weak && weak < strong)
        // Pixel (0, 0) starts with red 0; screening full red at full strength gives 255 whatever
        // lies underneath.
        assertEquals(255, Color.red(render(leak, 100f).getPixel(0, 0)))
    }
}

/*
 * Tests ImageFilterFragment in a bare FragmentActivity, opened either from a deep link that names
 * a tab or with the file input ImageFilterActivity passes. Every test follows one path. open adds
 * the fragment with save and premium listeners and waits for the tabs to load. pick taps a tagged
 * item and may set the slider, and save taps apply and waits for the saved result. Picks build up
 * in the same fragment, so later saves include earlier choices unless an item replaces them.
 * Results are compared through channel sums of a 50x20 gradient.
 */
package effects

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.filter.DeepLinkFilterType
import com.elvalia.imagefilterlib.FilterAdsConfig
import com.elvalia.imagefilterlib.FilterTabConfig
import com.elvalia.imagefilterlib.PresetFilterConfig
import com.elvalia.imagefilterlib.data.FilterFragmentInputParameters
import com.elvalia.imagefilterlib.ImageFilterFragment
import com.elvalia.imagefilterlib.ImageFilterResult
import com.elvalia.imagefilterlib.R
import config.AppVersionProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The filter editor as the editor host opens it (EditorNavigator.openFilter), also with the input ImageFilterActivity hands on:
 * pick an item of a tab, set its slider, apply; the saved result's pixels change as the item says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageFilterFragmentTest {

    private var baseUrl = ""
    /**
     * Written by the save listener; save clears it first so an old result can't satisfy the wait.
     */
    private var result: ImageFilterResult? = null
    /**
     * Collects the ids passed to the premium listener, to count how often PRO access was asked
     * for.
     */
    private val premiumAsked = arrayListOf<String>()

    @Before
    fun setUp() {
        baseUrl = AppVersionProvider.baseUrl
        AppVersionProvider.baseUrl = FilterContentServer.baseUrl
    }

    @After
    fun tearDown() {
        AppVersionProvider.baseUrl = baseUrl
    }

    /** 50x20: red rising left to right, green top to bottom, blue 100. */
    private fun photo(): Bitmap = Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888).apply {
        // x*5 reaches 245 and y*12 reaches 228, so every channel stays in range; blue is 100
        // everywhere, a blue sum of 1000 × 100 = 100000.
        for (x in 0 until 50) for (y in 0 until 20) setPixel(x, y, Color.rgb(x * 5, y * 12, 100))
    }

    private fun sum(bitmap: Bitmap, channel: (Int) -> Int) =
        (0 until bitmap.width * bitmap.height).sumOf { channel(bitmap.getPixel(it % bitmap.width, it / bitmap.width)) }

    private fun idleUntil(condition: () -> Boolean) {
        // 30 seconds, longer than the other suites, since each wait may cover a catalogue load or
        // a save.
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun open(tab: DeepLinkFilterType) =
        open(ImageFilterFragment.newInstance(FilterTabConfig(), DeepLinkResult.FilterDeepLinkData(tab = tab)).apply { setBitmap(photo()) })

    private fun open(fragment: ImageFilterFragment): ImageFilterFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment.apply {
            // The listeners are set before the fragment is added, so no callback is missed.
            setOnSaveListener { result = it }
            setOnOpenPremium { premiumAsked += it }
        }
        // commitNow attaches the fragment synchronously, so requireView works in the wait below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Every open waits for this adjust tag, whichever tab the link names, as the sign that the
        // catalogue is shown.
        idleUntil { fragment.requireView().findViewWithTag<View>("adjust_brightness") != null }
        return fragment
    }

    /**
     * With progress null, the item keeps its default strength.
     */
    private fun ImageFilterFragment.pick(filterId: String, progress: Int? = null) {
        idleUntil { requireView().findViewWithTag<View>(filterId) != null }
        requireView().findViewWithTag<View>(filterId)!!.performClick()
        // Runs the click's posted work before the slider is touched, so the progress lands on the
        // newly picked item.
        shadowOf(Looper.getMainLooper()).idle()
        progress?.let { requireView().findViewById<SeekBar>(R.id.seekBarFilter)!!.progress = it }
    }

    private fun ImageFilterFragment.save(): Bitmap {
        result = null
        requireView().findViewById<View>(R.id.imageViewApply)!!.performClick()
        idleUntil { result != null }
        // The saved file must exist with content, not just the bitmap in memory.
        assertTrue(File(result!!.outPath!!).length() > 0)
        return result!!.bitmap
    }

    @Test
    fun lookUpFilterFollowsItsStrength() {
        val fragment = open(DeepLinkFilterType.FILTER)
        val blue = { c: Int -> Color.blue(c) }

        fragment.pick("filter_warm", 0)
        // At strength 0 the saved blue sum equals the photo's.
        assertEquals(sum(photo(), blue), sum(fragment.save(), blue))
        // Picking the same item again only changes its strength.
        fragment.pick("filter_warm", 30)
        val weak = sum(fragment.save(), blue)
        fragment.pick("filter_warm", 100)
        val full = sum(fragment.save(), blue)
        // The warm table lowers blue, the more the stronger.
        assertTrue("$full < $weak < ${sum(photo(), blue)}", full < weak && weak < sum(photo(), blue))
    }

    @Test
    fun adjustItemsAddUp() {
        val fragment = open(DeepLinkFilterType.ADJUST)

        fragment.pick("adjust_brightness", 75)
        val bright = fragment.save()
        // Pixel (0, 0) starts with green 0, so a value above 50 means the brightness moved it.
        assertTrue(Color.green(bright.getPixel(0, 0)) > 50)
        // Contrast is applied on top of the brightness: the dark corner goes back down.
        fragment.pick("adjust_contrast", 100)
        val both = fragment.save()
        assertTrue(Color.green(both.getPixel(0, 0)) < Color.green(bright.getPixel(0, 0)) - 20)
        // Row 12 starts with green 144, above the middle, so stronger contrast must push it up by
        // more than 20.
        assertTrue(Color.green(both.getPixel(0, 12)) > Color.green(bright.getPixel(0, 12)) + 20)
    }

    @Test
    fun glitchShiftMovesRedAgainstGreen() {
        val fragment = open(DeepLinkFilterType.GLITCH)

        fragment.pick("glitch_shift", 100)
        val glitched = fragment.save()
        // 0.06 of 50 is 3 pixels: red at x comes from x - 3, green stays.
        assertEquals(Color.red(photo().getPixel(20, 5)), Color.red(glitched.getPixel(23, 5)))
        assertEquals(Color.green(photo().getPixel(23, 5)), Color.green(glitched.getPixel(23, 5)))
    }

    @Test
    fun overlayBlendsByItsModeAndStrength() {
        val fragment = open(DeepLinkFilterType.OVERLAY)
        val red = { c: Int -> Color.red(c) }
        val all = { c: Int -> Color.red(c) + Color.green(c) + Color.blue(c) }

        // The light leak is screened: it brightens, the more the stronger.
        fragment.pick("overlay_leak", 30)
        val weak = sum(fragment.save(), red)
        fragment.pick("overlay_leak", 100)
        // The red sum must rise strictly: the photo, then strength 30, then strength 100.
        assertTrue(sum(photo(), red) < weak && weak < sum(fragment.save(), red))
        // Dusk multiplies: it darkens; only one overlay is drawn at a time.
        fragment.pick("overlay_dusk", 100)
        // Summing all three channels, the multiplied result must be darker overall than the photo.
        assertTrue(sum(fragment.save(), all) < sum(photo(), all))
    }

    @Test
    fun proItemStaysLockedForAFreeUserUntilUnlocked() {
        val fragment = open(DeepLinkFilterType.FILTER)
        val blue = { c: Int -> Color.blue(c) }

        fragment.pick("filter_mono", 100)
        // Picking the PRO item reports its id to the premium listener once.
        assertEquals(listOf("filter_mono"), premiumAsked)
        // Saving while locked leaves blue untouched, so the PRO filter was not drawn.
        assertEquals(sum(photo(), blue), sum(fragment.save(), blue))

        // After unlocking, the same pick applies the filter and asks for premium no more, so the
        // list stays at one entry.
        fragment.unlockAllEffects(FilterAdsConfig(false, false))
        fragment.pick("filter_mono", 100)
        assertTrue(sum(fragment.save(), blue) != sum(photo(), blue))
        assertEquals(1, premiumAsked.size)
    }

    @Test
    fun deepLinkSelectsItsFilterAndOverlay() {
        // The link names a filter and an overlay; both must end up selected without any tap.
        val fragment = open(ImageFilterFragment.newInstance(FilterTabConfig(),
            DeepLinkResult.FilterDeepLinkData(DeepLinkFilterType.FILTER, filterId = "filter_warm", overlayId = "overlay_leak")
        ).apply { setBitmap(photo()) })
        idleUntil { listOf("filter_warm", "overlay_leak").all { fragment.requireView().findViewWithTag<View>(it).isSelected } }
        val saved = fragment.save()

        // The same as picking both by hand at their default strength.
        val byHand = open(DeepLinkFilterType.FILTER)
        byHand.pick("filter_warm")
        byHand.pick("overlay_leak")
        val picked = byHand.save()
        // sameAs compares size, config and pixels; the first part rules out both saves being the
        // unfiltered photo.
        assertTrue(!saved.sameAs(photo()) && saved.sameAs(picked))
    }

    @Test
    fun activityInputIsReadFromItsFileAtItsMaximumSize() {
        // As ImageFilterActivity opens it: no bitmap, the file path and maximum size instead.
        val file = File.createTempFile("input", ".png")
        file.outputStream().use { photo().compress(Bitmap.CompressFormat.PNG, 100, it) }
        // This overload takes no bitmap; the file and maximum size come through
        // setInputParameters.
        val fragment = open(ImageFilterFragment.newInstance(FilterTabConfig.newInstance(), FilterAdsConfig(true, false), PresetFilterConfig()).apply {
            setInputParameters(FilterFragmentInputParameters.create(file.absolutePath, 25))
        })

        fragment.pick("filter_warm", 100)
        val saved = fragment.save()
        // 50x20 read at a maximum of 25 gives 25x10, with the aspect kept.
        assertEquals(25 to 10, saved.width to saved.height)
        // Blue is 100 across the input, so a centre value below 100 shows the warm filter was
        // applied.
        assertTrue(Color.blue(saved.getPixel(12, 5)) < 100)
    }
}

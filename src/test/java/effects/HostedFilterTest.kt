package effects

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.elvalia.imagefilterlib.ImageFilterFragment
import com.elvalia.imagefilterlib.R
import config.AppVersionProvider
import editorhost.HostedEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The filter editor as the program opens it: the editor host started on a photo with a `filter` link
 * (EditorNavigator.openFilter), the link's items selected, apply; the host's photo becomes the result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostedFilterTest {

    private var baseUrl = ""

    @Before
    fun setUp() {
        baseUrl = AppVersionProvider.baseUrl
        // The first read starts the shared server.
        AppVersionProvider.baseUrl = server
    }

    @After
    fun tearDown() {
        AppVersionProvider.baseUrl = baseUrl
    }

    /** 50x20: red rising left to right, green top to bottom, blue 100. */
    private fun photo(): Bitmap = Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888).apply {
        // Red steps by 5 up to 245, green by 12 up to 228.
        for (x in 0 until 50) for (y in 0 until 20) setPixel(x, y, Color.rgb(x * 5, y * 12, 100))
    }

    private fun sum(bitmap: Bitmap, channel: (Int) -> Int) =
        (0 until bitmap.width * bitmap.height).sumOf { channel(bitmap.getPixel(it % bitmap.width, it / bitmap.width)) }

    /** Opens the host on [link], waits for the rows [selected] names to be selected (after [beforeApply]), applies. */
    private fun applyLink(link: String, vararg selected: String, beforeApply: (HostedEditor, View) -> Unit = { _, _ -> }): Bitmap {
        val host = HostedEditor.open(link, photo())
        val editor = host.editor() as ImageFilterFragment
        // The brightness row appearing shows the lists are built.
        host.await { editor.view?.findViewWithTag<View>("adjust_brightness") != null }
        beforeApply(host, editor.requireView())
        // Selection from the link arrives asynchronously, so it is awaited, not assumed.
        host.await { selected.all { editor.requireView().findViewWithTag<View>(it)?.isSelected == true } }
        editor.requireView().findViewById<View>(R.id.imageViewApply)!!.performClick()
        return host.result()
    }

    @Test
    fun filterLinkAppliesItsFilterAndOverlayToTheHostPhoto() {
        val result = applyLink("https://elvalia.net/filter?tab=filter&filterId=filter_warm&overlayId=overlay_dusk", "filter_warm", "overlay_dusk")
        val blue = { c: Int -> Color.blue(c) }
        val all = { c: Int -> Color.red(c) + Color.green(c) + Color.blue(c) }
        // The warm table lowers blue; dusk multiplies: darker overall.
        assertTrue(sum(result, blue) < sum(photo(), blue))
        assertTrue(sum(result, all) < sum(photo(), all))
    }

    @Test
    fun glitchLinkShiftsRedInTheHostPhoto() {
        val result = applyLink("https://elvalia.net/filter?tab=glitch&glitchId=glitch_shift", "glitch_shift") { host, root ->
            // At full strength: 0.06 of the width, 3 pixels.
            host.await { root.findViewWithTag<View>("glitch_shift")?.isSelected == true }
            // Set only once the row shows as selected, so the value applies to the glitch.
            root.findViewById<SeekBar>(R.id.seekBarFilter)!!.progress = 100
        }
        // Red moves right against green; green stays.
        val green = { c: Int -> Color.green(c) }
        // Red at x = 23 is 115 in the photo; taken from x = 20 after a 3-pixel shift it is 100.
        assertTrue("${result.width}x${result.height}", Color.red(result.getPixel(23, 5)) < Color.red(photo().getPixel(23, 5)))
        // Green may differ by less than 1% of its total.
        assertTrue(Math.abs(sum(result, green) - sum(photo(), green)) < sum(photo(), green) / 100)
    }

    @Test
    fun theNoneRowDropsTheLinksFilter() {
        val result = applyLink("https://elvalia.net/filter?tab=filter&filterId=filter_warm") { host, root ->
            // The link's filter is selected first, then "none".
            host.await { root.findViewWithTag<View>("filter_warm")?.isSelected == true }
            root.findViewById<ViewGroup>(R.id.filterListView)!!.findViewWithTag<View>(ImageFilterFragment.NONE_TAG)!!.performClick()
            host.await { root.findViewById<ViewGroup>(R.id.filterListView)!!.findViewWithTag<View>(ImageFilterFragment.NONE_TAG)!!.isSelected }
        }
        val blue = { c: Int -> Color.blue(c) }
        // Blue unchanged in total: no filter was applied.
        assertEquals(sum(photo(), blue), sum(result, blue))
    }

    @Test
    fun aProFilterTappedByAFreeUserOpensThePaywall() {
        val host = HostedEditor.open("https://elvalia.net/filter?tab=filter", photo())
        val root = (host.editor() as ImageFilterFragment).requireView()
        host.await { root.findViewWithTag<View>("filter_mono") != null }
        // Cleared so only screens opened by this tap are recorded.
        com.telriro.premiumhelper.b_2.opened.clear()
        root.findViewWithTag<View>("filter_mono")!!.performClick()
        assertEquals(listOf("premium"), com.telriro.premiumhelper.b_2.opened)
        // The refused tap leaves the PRO row unselected.
        assertEquals(false, root.findViewWithTag<View>("filter_mono")!!.isSelected)
    }

    companion object {
        /** The filter tests' content server: the catalogue's address is read once per run. */
        private val server: String get() = effects.FilterContentServer.baseUrl
    }
}

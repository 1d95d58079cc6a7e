/*
 * Drives the drip editor fragment under Robolectric with native graphics and judges it by pixels
 * of the bitmaps it produces. open adds the fragment to a bare activity with a synthetic photo and
 * listeners that store the result and any locked item, then waits for the mask. apply clicks the
 * apply button and waits for a new result. waitUntil polls the main looper every 20 ms for up to
 * 90 seconds, because images and catalogues arrive asynchronously from assets and from a local
 * content server the companion starts first. The last test starts the stand-alone activity with a
 * temp PNG and reads back the saved file.
 */
package drip

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.elvalia.dialogslib.continueediting.ContinueEditingDialogFragment
import com.elvalia.dialogslib.continueediting.EditAction
import com.elvalia.deeplinklib.model.DeepLinkResult.DripDeepLinkData
import com.elvalia.imagedriplib.DripSegmentationTabConfig
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.ZenlaNiaActivity
import com.elvalia.imagedriplib.ZenlaNiaFragment
import com.elvalia.imagedriplib.ZenlaNiaResult
import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerRecyclerView
import config.AppVersionProvider
import contentserver.ContentServer
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The drip editor as the editor host opens it (ZenlaNiaFragment.newInstance with the deep link's
 * data, then setBitmap): the photo is a green square (the person) on dark grey; the person mask
 * comes from the segmenter, the drip and background catalogues from the assets and the local
 * content server. The drip art covers the lower half; the result handed back is read by pixels.
 * The stand-alone screen (ZenlaNiaActivity) is started with a photo file as the router starts it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DripEditorTest {

    private val grey = Color.rgb(40, 40, 40)
    private val green = Color.rgb(30, 200, 60)
    /**
     * Pixels 12 to 27 on both axes are green, a 16 by 16 square: (20, 20) falls inside it, while
     * (2, 2) lies in the top band and (2, 36) in the bottom band.
     */
    private val photo = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888).apply {
        for (y in 0 until SIZE) for (x in 0 until SIZE) {
            setPixel(x, y, if (x in PERSON && y in PERSON) green else grey)
        }
    }

    /**
     * Set by the result listener; apply clears it first so a stale result cannot satisfy a wait.
     */
    private var result: ZenlaNiaResult? = null
    /**
     * Receives the item reported to the pro listener when applying is refused.
     */
    private var proItem: String? = null

    @Test
    fun dripOverThePersonOnThePlainBackgroundIsSavedAndHandedBack() {
        val fragment = open(DripDeepLinkData())
        // The condition calls apply, so every poll clicks apply again until the lower band shows
        // the asset drip's red.
        waitUntil { apply(fragment)?.getPixel(2, 36) == Color.rgb(230, 50, 50) }
        val picture = result!!.bitmap!!
        // The person stays; the asset "red" drip fills the lower half around it; the plain
        // background (the palette's first colour, a pink-orange gradient) the upper half.
        assertEquals(green, picture.getPixel(20, 20))
        // A range rather than an exact colour, since a gradient differs from pixel to pixel.
        val top = picture.getPixel(2, 2)
        assertTrue(Color.red(top) > 240 && Color.green(top) > 160 && Color.blue(top) > 150)
        assertTrue(File(result!!.savePath!!).exists())
        // The saved file decodes to the photo's 40-pixel width, not to some other size.
        assertEquals(SIZE, BitmapFactory.decodeFile(result!!.savePath).width)
    }

    @Test
    fun linkedRemoteDripBackgroundAndPickedColourAreDrawn() {
        val fragment = open(DripDeepLinkData(dripId = "teal", backgroundId = "violet"))
        // The expected violet is read from the served file itself, so the check follows whatever
        // that file holds.
        val violet = BitmapFactory.decodeFile(File(ContentServer.defaultRoot(), "drip_background_v4/bg_violet.png").path).getPixel(0, 0)
        // The remote drip (teal, lower half) and background (violet, upper half) come in.
        waitUntil { apply(fragment)?.let { it.getPixel(2, 2) == violet && it.getPixel(2, 36) == Color.rgb(0, 150, 136) } == true }

        // The colour row paints the drip: "cl_1" is a plain pink.
        val edit = fragment.childFragmentManager.fragments.single()
        // Selects position 30 of the colour row directly, then applies again below.
        edit.requireView().requireViewById<ColorPickerRecyclerView>(R.id.colorPickerRecyclerView).select(30)
        // Compares the full opaque ARGB value, so alpha must match too.
        assertEquals(0xFFFFC0CB.toInt(), apply(fragment)!!.getPixel(2, 36))
        // Colouring the drip leaves the person's pixels unchanged.
        assertEquals(green, result!!.bitmap!!.getPixel(20, 20))
    }

    @Test
    fun proDripIsLockedForAFreeUser() {
        val fragment = open(DripDeepLinkData(dripId = "ink"))
        // Waits on the overlay's own bitmap, because applying this locked drip hands back nothing.
        waitUntil { fragmentDripLoaded(fragment) }
        result = null
        click(fragment, R.id.imageViewApply)
        // The click was refused: no result reached the listener.
        assertNull(result)
        assertEquals("ink", proItem)

        // The finally block restores the free state even if the assertion fails.
        AppVersionProvider.proStatus(fragment.requireContext()).setPro(true)
        try {
            assertEquals(Color.rgb(0, 150, 136), apply(fragment)!!.getPixel(2, 36))
        } finally {
            AppVersionProvider.proStatus(fragment.requireContext()).setPro(false)
        }
    }

    @Test
    fun standAloneScreenSavesTheDripAndReturnsItsPath() {
        val file = File.createTempFile("photo", ".png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Built as the router builds it: a photo file path plus the deep link's data and the
        // default tab configuration.
        val intent = ZenlaNiaActivity.createIntent(
            ApplicationProvider.getApplicationContext(), file.path, 1000, false,
            arrayListOf(EditAction.values()[0]), DripDeepLinkData(), DripSegmentationTabConfig.createDefault()
        )
        // setup drives the activity to resumed, which adds exactly one drip fragment.
        val activity = Robolectric.buildActivity(ZenlaNiaActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ZenlaNiaFragment>().single()
        waitUntil { overlay(fragment).getResultBitmap()?.getPixel(2, 36) == Color.rgb(230, 50, 50) }
        click(fragment, R.id.imageViewApply)
        // Applying in the stand-alone screen first shows the continue-editing dialog; saving is
        // done from there.
        waitUntil { activity.supportFragmentManager.fragments.any { it is ContinueEditingDialogFragment } }
        activity.supportFragmentManager.fragments.filterIsInstance<ContinueEditingDialogFragment>().single()
            .requireView().requireViewById<android.view.View>(com.elvalia.dialogslib.R.id.continueEditingSave).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The path comes back as the "savePath" extra of the result intent.
        val saved = BitmapFactory.decodeFile(shadowOf(activity).resultIntent.getStringExtra("savePath"))
        // The saved file is compared within a tolerance, not exactly.
        assertTrue(colourDistance(saved.getPixel(20, 20), green) < 30)
        assertTrue(colourDistance(saved.getPixel(2, 36), Color.rgb(230, 50, 50)) < 30)
    }

    /**
     * Sum of absolute RGB differences, alpha ignored; for example rgb(230,50,50) against
     * rgb(225,55,50) gives 5 + 5 + 0 = 10.
     */
    private fun colourDistance(a: Int, b: Int): Int =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b))

    /**
     * single() requires the editor to hold exactly one child fragment.
     */
    private fun overlay(fragment: ZenlaNiaFragment): com.elvalia.imagedriplib.DripOverlayView =
        fragment.childFragmentManager.fragments.single().requireView().requireViewById(R.id.overlayView)

    private fun fragmentDripLoaded(fragment: ZenlaNiaFragment): Boolean {
        return overlay(fragment).getResultBitmap()?.getPixel(2, 36) == Color.rgb(0, 150, 136)
    }

    private fun open(link: DripDeepLinkData): ZenlaNiaFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ZenlaNiaFragment.newInstance(link, DripSegmentationTabConfig.createDefault()).apply {
            setBitmap(photo)
            setResultListener { result = it }
            setProListener { proItem = it }
        }
        // commitNow adds the fragment synchronously, so its child fragment exists on return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The mask is in when the lower corner is no longer the photo's.
        waitUntil { overlay(fragment).getResultBitmap()?.getPixel(2, 36) != grey }
        return fragment
    }

    private fun click(fragment: ZenlaNiaFragment, id: Int) {
        fragment.childFragmentManager.fragments.single().requireView().requireViewById<android.view.View>(id).performClick()
        idle()
    }

    private fun apply(fragment: ZenlaNiaFragment): Bitmap? {
        result = null
        click(fragment, R.id.imageViewApply)
        waitUntil { result != null }
        return result?.bitmap
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * check throws IllegalStateException("Timed out") once 90 seconds pass without the condition
     * holding.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 90_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            // The sleep gives background loading time between looper passes.
            Thread.sleep(20)
        }
    }

    companion object {
        private const val SIZE = 40
        /**
         * until excludes 28, so the square covers 12 to 27.
         */
        private val PERSON = 12 until 28
        private lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system choose a free port, so the real address is read back from
            // baseUrl.
            server = ContentServer(ContentServer.defaultRoot(), 0).start()
            // Set before any test opens the editor, so remote catalogues load from this server.
            AppVersionProvider.baseUrl = server.baseUrl
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}

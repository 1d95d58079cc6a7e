/*
 * Robolectric tests, drawn with native graphics, of SegmentationFragment started with a 40×40
 * photo that has a red centre square on dark grey. Each test opens a tab, taps a catalogue cell by
 * its label, and polls the SegmentationView's result bitmap at chosen pixels until they show the
 * expected colour. Saving is checked through the result listener and the decoded saved file.
 * Download failures are caused with LocalContentServer.whileStopped, and then the same cell is
 * tapped again.
 */
package segmentation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.SegmentationAdsConfig
import com.elvalia.segmentationuilib.SegmentationFragment
import com.elvalia.segmentationuilib.SegmentationTabConfig
import com.elvalia.segmentationuilib.SegmentationView
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import content.LocalContentServer
import lib.editor.segmentation.SegmentationResult
import lib.editor.segmentation.feature.spiral.SpiralViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The older segmentation screen started in a plain host Activity with a photo (newInstance, then
 * setPicture), as a host adding it would: the photo is a red square (the person) on dark grey, the
 * person mask comes from the segmentation stand-in, the catalogues from the assets and the local
 * content server. Items are picked by tapping their cells.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OldSegmentationScreenTest {

    private val grey = Color.rgb(40, 40, 40)
    private val red = Color.rgb(220, 30, 30)
    /**
     * Pixels with both x and y in 12..27 are red, which makes a 16×16 person square. (20, 20)
     * falls inside it, and (2, 2) falls in the grey corner that backgrounds replace.
     */
    private val photo = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888).apply {
        for (y in 0 until SIZE) for (x in 0 until SIZE) setPixel(x, y, if (x in PERSON && y in PERSON) red else grey)
    }

    /**
     * These are filled by the listeners start() installs; JUnit makes a new instance for each
     * test, so both begin null.
     */
    private var result: SegmentationResult? = null
    private var error: Throwable? = null

    @Test
    fun pickedSpiralIsInTheResult() {
        val fragment = open(DeepLinkSegmentationType.SPIRAL)
        tapItem(fragment, R.id.spiralSelectionView, "circle")
        // The circle's front layer (an arc across the lower part) lies over the photo; the person shows inside the ring.
        waitUntil { resultBitmap(fragment)?.getPixel(FRONT_X, FRONT_Y) == CIRCLE_FRONT }
        // (20, 20) is inside the person square, so it must stay red with the spiral applied.
        assertEquals(red, resultBitmap(fragment)!!.getPixel(20, 20))
    }

    @Test
    fun pickedContentServerSpiralIsInTheResult() {
        val fragment = open(DeepLinkSegmentationType.SPIRAL)
        tapItem(fragment, R.id.spiralSelectionView, "star")
        // The star's layers are downloaded from the content server; its front layer lies over the photo.
        waitUntil { resultBitmap(fragment)?.getPixel(FRONT_X, FRONT_Y) == STAR_FRONT }
    }

    @Test
    fun aSpiralThatFailedToDownloadIsDownloadedWhenTappedAgain() {
        val fragment = open(DeepLinkSegmentationType.SPIRAL)
        // ViewModelProvider on the fragment returns the SpiralViewModel kept for it. The wait for
        // star to be listed comes before the server stops, so only the download started by the tap
        // meets the stopped server.
        val model = ViewModelProvider(fragment)[SpiralViewModel::class.java]
        waitUntil { model.getListViewStateLiveData().value?.itemList?.any { it.shapeDataModel.shape.shapeId == "star" } == true }
        LocalContentServer.whileStopped {
            tapItem(fragment, R.id.spiralSelectionView, "star")
            waitUntil { model.getChangeViewStateLiveData().value?.itemList?.any { it.shapeLoadResult is ShapeLoadResult.Error } == true }
        }
        tapItem(fragment, R.id.spiralSelectionView, "star")
        waitUntil { resultBitmap(fragment)?.getPixel(FRONT_X, FRONT_Y) == STAR_FRONT }
    }

    @Test
    fun pickedBackgroundIsBehindThePerson() {
        val fragment = open(DeepLinkSegmentationType.BACKGROUND)
        tapItem(fragment, R.id.backgroundSelectionView, "sunset")
        // (2, 2) is grey in the photo, so SUNSET there means the background replaced it.
        waitUntil { resultBitmap(fragment)?.getPixel(2, 2) == SUNSET }
        assertEquals(red, resultBitmap(fragment)!!.getPixel(20, 20))
    }

    @Test
    fun saveHandsTheSavedPictureToTheResultListener() {
        val fragment = open(DeepLinkSegmentationType.BACKGROUND)
        tapItem(fragment, R.id.backgroundSelectionView, "sunset")
        waitUntil { resultBitmap(fragment)?.getPixel(2, 2) == SUNSET }
        fragment.requireView().requireViewById<View>(R.id.saveButton).performClick()
        waitUntil { result != null }
        // The listener gets back the very bitmap passed to setPicture, so the edited image is
        // checked through the saved file.
        assertSame(photo, result!!.bitmap)
        val saved = BitmapFactory.decodeFile(File(result!!.savedPath!!).path)
        // distance sums the absolute RGB channel differences: (100,100,100) against (110,95,100)
        // gives 10 + 5 + 0 = 15, under the tolerance of 30.
        assertTrue(distance(saved.getPixel(2, 2), SUNSET) < 30)
        assertTrue(distance(saved.getPixel(20, 20), red) < 30)
    }

    @Test
    fun proBackgroundKeepsTheSaveBackForAFreeUser() {
        val fragment = open(DeepLinkSegmentationType.BACKGROUND)
        // There is no wait for the grass background to render: save is pressed at once and must be
        // refused.
        tapItem(fragment, R.id.backgroundSelectionView, "grass")
        fragment.requireView().requireViewById<View>(R.id.saveButton).performClick()
        idle()
        assertEquals(fragment.getString(R.string.segmentation_pro_locked), ShadowToast.getTextOfLatestToast())
        // A real-time wait followed by another drain gives any late result the chance to arrive
        // before result is checked to be null.
        Thread.sleep(300)
        idle()
        assertNull(result)
    }

    @Test
    fun withoutAPictureTheErrorListenerIsTold() {
        // With tab null, no picture is set; start still opens the spiral tab, and the fragment
        // must report IllegalArgumentException.
        start(null)
        idle()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun removedBackgroundIsSavedTransparent() {
        val fragment = open(DeepLinkSegmentationType.BACKGROUND)
        // The removal cell ("-2") leaves the person on transparency; the saved file keeps it.
        tapItem(fragment, R.id.backgroundSelectionView, "-2")
        waitUntil { resultBitmap(fragment)?.let { Color.alpha(it.getPixel(2, 2)) } == 0 }
        fragment.requireView().requireViewById<View>(R.id.saveButton).performClick()
        waitUntil { result != null }
        val saved = BitmapFactory.decodeFile(result!!.savedPath!!)
        // Alpha 0 read back from the decoded file means the transparency survived saving, while
        // the person stays within 30 of red.
        assertEquals(0, Color.alpha(saved.getPixel(2, 2)))
        assertTrue(distance(saved.getPixel(20, 20), red) < 30)
    }

    @Test
    fun aBackgroundThatFailedToDownloadIsDownloadedWhenTappedAgain() {
        val fragment = open(DeepLinkSegmentationType.BACKGROUND)
        val model = fragment.backgroundViewModel
        // Waits for sky to be listed so that stopping the server fails only the download started
        // by the tap.
        waitUntil { model.getListViewStateLiveData().value?.itemList?.any { it.backgroundItem.backgroundId == "sky" } == true }
        LocalContentServer.whileStopped {
            tapItem(fragment, R.id.backgroundSelectionView, "sky")
            waitUntil { model.getChangeViewStateLiveData().value?.itemList?.any { it.isLoadFailed } == true }
        }
        // The same, still selected cell tapped again downloads the background now that the server answers.
        tapItem(fragment, R.id.backgroundSelectionView, "sky")
        waitUntil { resultBitmap(fragment)?.getPixel(2, 2) == SKY }
    }

    private fun open(tab: DeepLinkSegmentationType): SegmentationFragment {
        val fragment = start(tab)
        // The person mask is there once the photo's background no longer shows through the person.
        waitUntil { resultBitmap(fragment).let { it != null && it !== photo } }
        return fragment
    }

    private fun start(tab: DeepLinkSegmentationType?): SegmentationFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SegmentationFragment.newInstance(
            SegmentationTabConfig.default(),
            SegmentationDeepLinkData(tab = tab ?: DeepLinkSegmentationType.SPIRAL),
            SegmentationAdsConfig()
        ).apply {
            if (tab != null) setPicture(photo, null)
            setResultListener { result = this }
            setErrorListener { error = it }
        }
        // commitNow adds the fragment synchronously, so requireView works as soon as this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun resultBitmap(fragment: SegmentationFragment): Bitmap? =
        fragment.requireView().requireViewById<SegmentationView>(R.id.segmentationView).getResultBitmap()

    /**
     * Taps the cell of the panel's item list that shows the item's name (the list is laid out wide
     * enough to hold every cell).
     */
    private fun tapItem(fragment: SegmentationFragment, panelId: Int, name: String) {
        val panel = fragment.requireView().requireViewById<View>(panelId)
        // Takes the first RecyclerView in a preorder walk of the panel, counting the panel itself.
        val list = descendants(panel).filterIsInstance<RecyclerView>().first()
        waitUntil {
            // The list is measured and laid out at 4000×300 on every poll, because cells only
            // become children once the adapter has data and a layout pass has run.
            list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 4000, 300)
            cells(list).any { it.text.startsWith(name) }
        }
        // Matching is by label prefix, and the first cell that matches is clicked.
        cells(list).first { it.text.startsWith(name) }.performClick()
        idle()
    }

    private fun cells(list: RecyclerView): List<TextView> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    private fun distance(a: Int, b: Int): Int =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Drains the main looper before each check, polls every 20 ms, and fails with
     * IllegalStateException after 30 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
        }
    }

    companion object {
        private const val SIZE = 40
        private val PERSON = 12 until 28
        /** A pixel under both front layers (the circle's lower arc, the star's middle star), below the person. */
        private const val FRONT_X = SIZE / 2
        /**
         * FRONT_X = 20 and FRONT_Y = 40 * 7 / 8 = 35, which is below row 27, the last row of the
         * person square.
         */
        private const val FRONT_Y = SIZE * 7 / 8
        private val CIRCLE_FRONT = Color.rgb(0xe6, 0x8c, 0xd2)
        private val STAR_FRONT = Color.rgb(250, 230, 120)
        private val SUNSET = Color.rgb(0xeb, 0x78, 0x32)
        private val SKY = Color.rgb(0x46, 0x82, 0xdc)

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalContentServer.baseUrl()
        }
    }
}

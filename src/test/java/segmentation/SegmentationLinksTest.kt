package segmentation

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elvalia.photoeditorlib.main.PhotoEditorActivity
import com.elvalia.photoeditorlib.main.PhotoEditorFragment
import com.elvalia.portraitlib.ImagePortraitFragment
import com.elvalia.portraitlib.PortraitOverlayView
import com.elvalia.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.SegmentationMainFragment
import com.elvalia.segmentationuilib.SegmentationView
import content.LocalContentServer
import editorhost.HostedEditor
import editorhost.LinkedPick
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The segmentation and portrait links as the program opens them: the editor host starts on a photo (a red person on
 * dark grey) with the link, the link's editor opens on it, and its result becomes the host's photo. Catalogues come
 * from the local content server; the person mask from the segmenter.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SegmentationLinksTest {

    /**
     * The person and background colours differ most in the red channel, so tests tell a trail or
     * blur from the background by red rising more than 20 above this grey.
     */
    private val grey = Color.rgb(40, 40, 40)
    private val red = Color.rgb(220, 30, 30)
    /**
     * A 40 by 40 photo. The person is the square where both x and y fall in 12..27, so (20, 20) is
     * inside it and (2, 2) lies well outside.
     */
    private val photo = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888).apply {
        for (y in 0 until SIZE) for (x in 0 until SIZE) {
            setPixel(x, y, if (x in PERSON && y in PERSON) red else grey)
        }
    }

    @Test
    fun spiralLinkPutsTheLinkedShapeOverThePhoto() {
        // The star's front layer (stars across the lower part) lies over the photo; the person shows above it.
        val result = segmentation("segmentation?tab=spiral&spiralId=star") { it.getPixel(SIZE / 2, SIZE * 7 / 8) == Color.rgb(250, 230, 120) }
        assertEquals(Color.rgb(250, 230, 120), result.getPixel(SIZE / 2, SIZE * 7 / 8))
        assertEquals(red, result.getPixel(20, 20))
    }

    @Test
    fun backgroundLinkPutsTheLinkedBackgroundBehindThePerson() {
        // An outdoor photo: the person between a light sky above and dark ground below; both give way.
        val outdoor = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888).apply {
            // Sky covers rows 0..19 and ground covers rows 20..39, so the person spans both
            // halves.
            for (y in 0 until SIZE) for (x in 0 until SIZE) setPixel(x, y, when {
                x in PERSON && y in PERSON -> red
                y < SIZE / 2 -> Color.rgb(170, 210, 240)
                else -> Color.rgb(70, 90, 40)
            })
        }
        val result = segmentation("segmentation?tab=background&backgroundId=sky", outdoor) { it.getPixel(2, 2) == Color.rgb(70, 130, 220) }
        // (2, 2) is sky and (2, 37) is ground. Both must take the same background colour, so
        // neither half survives.
        assertEquals(Color.rgb(70, 130, 220), result.getPixel(2, 2))
        assertEquals(Color.rgb(70, 130, 220), result.getPixel(2, SIZE - 3))
        assertEquals(red, result.getPixel(20, 20))
    }

    @Test
    fun blurLinkBlursThePhotosOwnBackground() {
        // Column 10 is two pixels left of the person, close enough for the blur to pull red into
        // it.
        val result = segmentation("segmentation?tab=background&hasBlur=true") { it.getPixel(PERSON.first - 2, 20) != grey }
        // The person's colour bleeds into the background next to it; the person stays sharp.
        assertTrue(Color.red(result.getPixel(PERSON.first - 2, 20)) > Color.red(grey) + 20)
        assertEquals(red, result.getPixel(20, 20))
    }

    /** From the program's start: the main Activity has the photo picked, then starts the editor host with the link. */
    @Test
    fun motionLinkFromTheMainActivityTrailsFadingCopiesOfThePersonToItsLeft() {
        // The picked photo is handed over as a file Uri, so it is written to the cache dir first.
        val file = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "picked.png")
        // PNG is lossless and ignores the quality argument, so the exact grey and red survive the
        // round trip.
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val main = LinkedPick.open(LINK + "segmentation?tab=motion", Uri.fromFile(file))
        // The main Activity may start other Activities first. Intents are skipped until the one
        // for the editor host.
        var started = shadowOf(main).nextStartedActivity
        while (started != null && started.component?.className != PhotoEditorActivity::class.java.name) started = shadowOf(main).nextStartedActivity
        // The host is built from that intent, so it receives the link and the photo just as the
        // program would pass them.
        val host = Robolectric.buildActivity(PhotoEditorActivity::class.java, started).setup().get()
        // Re-read on each call. It gives null once no visible segmentation editor is left, which
        // is how closing is detected.
        val editor = { host.supportFragmentManager.fragments.lastOrNull { it is SegmentationMainFragment && !it.isHidden } }
        waitFor { editor() != null }
        val view = editor()!!.requireView()
        // Column 9 lies left of the person. It stops being grey once the motion trail is drawn
        // there.
        waitFor { view.requireViewById<SegmentationView>(R.id.segmentationView).getResultBitmap()!!.getPixel(PERSON.first - 3, 20) != grey }
        view.requireViewById<View>(R.id.imageViewSegmentationApply).performClick()
        val photoEditor = host.supportFragmentManager.findFragmentByTag("PhotoEditorFragment") as PhotoEditorFragment
        // The result becomes the host's photo (a history step) and the editor closes.
        waitFor { editor() == null && photoEditor.currentBitmap!!.getPixel(PERSON.first - 3, 20) != grey }
        val result = photoEditor.currentBitmap!!
        assertTrue(Color.red(result.getPixel(PERSON.first - 3, 20)) > Color.red(grey) + 20)
        // Column 30 lies right of the person. The trail only goes left, so this pixel stays grey.
        assertEquals(grey, result.getPixel(PERSON.last + 3, 20))
    }

    @Test
    fun proBackgroundOfALinkIsLockedForAFreeUser() {
        val host = HostedEditor.open(LINK + "segmentation?tab=background&backgroundId=grass", photo)
        val view = host.editor()!!.requireView()
        // Null counts as not ready. A non-grey (2, 2) means the linked background is already
        // showing.
        waitFor { view.requireViewById<SegmentationView>(R.id.segmentationView).getResultBitmap()?.getPixel(2, 2).let { it != null && it != grey } }
        // Cleared just before the click, so the assertion below sees only the opens caused by
        // applying.
        com.telriro.premiumhelper.b_2.opened.clear()
        view.requireViewById<View>(R.id.imageViewSegmentationApply).performClick()
        idle()
        // The editor stays open and the host keeps its photo; the paywall opens.
        assertTrue(host.editor() is SegmentationMainFragment)
        // Exactly one entry: the paywall opened once and nothing else did.
        assertEquals(listOf("premium"), com.telriro.premiumhelper.b_2.opened)
    }

    @Test
    fun portraitLinkSavesTheOverlayInThePickedColourAsThePhoto() {
        val host = HostedEditor.open(LINK + "portrait", photo)
        val editor = host.editor() as ImagePortraitFragment
        val root = editor.requireView()
        val portraits = root.requireViewById<RecyclerView>(com.elvalia.portraitlib.R.id.portraitRecyclerView)
        // Both portraits must be laid out as children before child 1 can be clicked.
        waitFor { portraits.adapter!!.itemCount == 2 && portraits.childCount == 2 }
        portraits.getChildAt(1).performClick()
        val colours = root.requireViewById<RecyclerView>(com.elvalia.portraitlib.R.id.recyclerViewColorSelection)
        // More than three children are needed so index 3 exists.
        waitFor { colours.childCount > 3 }
        colours.getChildAt(3).performClick()
        val list = root.requireViewById<ImagePortraitSelectionView>(com.elvalia.portraitlib.R.id.imagePortraitSelectionView)
        // The overlay only reflects the picked portrait after item 1 is both the selected index
        // and loaded as selected.
        waitFor {
            list.selectedItemViewState?.let { it.selectedIndex == 1 && it.portraitSelectionState.items[1].loadResult?.isSelected == true } == true
        }
        val overlay = root.requireViewById<PortraitOverlayView>(com.elvalia.portraitlib.R.id.overlayView)
        // (37, 1) is a corner away from the person. It leaves grey once the overlay's gradient
        // covers it.
        waitFor { overlay.getSourceBitmap().blockingGet().data!!.getPixel(SIZE - 3, 1) != grey }
        // This view is looked up on the host Activity, not in the fragment's view. host.result()
        // afterwards expects the editor's output.
        editor.requireActivity().requireViewById<View>(com.elvalia.portraitlib.R.id.layoutTop).performClick()
        val result = host.result()
        // The person keeps the photo; the rest takes the colour's outer gradient.
        assertEquals(red, result.getPixel(20, 20))
        // An exact value, so any change to the colour at index 3 or to its gradient fails here.
        assertEquals(0xFFC84646.toInt(), result.getPixel(SIZE - 3, 1))
    }

    /** Opens the segmentation [link] on [picture], waits until its result is [ready], applies it and returns the host's photo. */
    private fun segmentation(link: String, picture: Bitmap = photo, ready: (Bitmap) -> Boolean): Bitmap {
        val host = HostedEditor.open(LINK + link, picture)
        val editor = host.editor()
        assertTrue(editor is SegmentationMainFragment)
        val view = editor!!.requireView()
        val segmentationView = view.requireViewById<SegmentationView>(R.id.segmentationView)
        // A null result counts as not ready, so the wait covers the time before segmentation
        // finishes.
        waitFor { segmentationView.getResultBitmap()?.let(ready) == true }
        view.requireViewById<View>(R.id.imageViewSegmentationApply).performClick()
        val result = host.result()
        return result
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Real sleeps let work on other threads (segmenter, content server) progress. idleFor moves
     * the paused main looper's clock so delayed posts run. After 60 s, check throws "Timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    companion object {
        private const val LINK = "https://elvalia.net/"
        private const val SIZE = 40
        /**
         * 12..27 inclusive, a 16-pixel square centred in the 40-pixel photo.
         */
        private val PERSON = 12 until 28

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Called only for its side effect before any test; the returned URL is not used.
            LocalContentServer.baseUrl()
        }
    }
}

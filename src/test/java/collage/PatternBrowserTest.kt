/*
 * Drives a collage screen end to end against a local content server. It opens the online pattern
 * list, downloads one pattern through its detail page, applies it as the collage background and
 * then deletes it. Each step waits with await until the expected fragment or state appears,
 * because downloads and fragment changes finish after the clicks that start them. The server is
 * started once for the whole class, and its URL becomes the app's base URL before any test runs.
 */
package collage

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import collage.CollageScreen.app
import collage.CollageScreen.await
import collage.CollageScreen.bundle
import collage.CollageScreen.photo
import collage.CollageScreen.save
import collage.CollageScreen.start
import com.elvalia.collagelib.R
import config.AppVersionProvider
import contentserver.ContentServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pattern.SelectedPatterns
import java.io.File

/**
 * The pattern browser, opened from the collage's background page: a pattern is downloaded from the
 * content server into the background list, paints the background, and is deleted again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PatternBrowserTest {

    @Test
    fun downloadsAPatternIntoTheBackgroundListThenDeletesIt() {
        // Uses two photos of opposite orientation, giving the collage two cells to space apart.
        val activity = start(bundle(listOf(photo("red", 300, 200, Color.RED), photo("blue", 200, 300, Color.BLUE))))
        val fragments = activity.supportFragmentManager
        activity.findViewById<View>(R.id.button_collage_pattern_download)!!.performClick()
        await { fragments.findFragmentByTag("PatternOnlineFragment")?.view != null }
        val online = fragments.findFragmentByTag("PatternOnlineFragment")!!.requireView().findViewById<RecyclerView>(R.id.my_recycler_view)!!
        // Six patterns are offered before any download, and the count drops to five once one is
        // downloaded.
        assertEquals(6, online.adapter!!.itemCount)
        await { online.findViewHolderForAdapterPosition(0) != null }
        online.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        await { fragments.findFragmentByTag("PatternDetailFragment")?.view != null }
        fragments.findFragmentByTag("PatternDetailFragment")!!.requireView().findViewById<View>(R.id.pattern_detail_download)!!.performClick()
        // The download counts as done once the detail page has closed and the pattern's id is in
        // the selected set.
        await { fragments.findFragmentByTag("PatternDetailFragment") == null && SelectedPatterns.selected.contains("pattern_denim") }
        assertTrue(File(app.filesDir, "patterns/pattern_denim/denim_1.jpg").isFile)

        // Back on the list, which no longer offers it; the background list has its tile after none, colour, gradient.
        await { fragments.findFragmentByTag("PatternOnlineFragment")?.view != null }
        val browser = fragments.findFragmentByTag("PatternOnlineFragment")!!.requireView()
        assertEquals(5, browser.findViewById<RecyclerView>(R.id.my_recycler_view)!!.adapter!!.itemCount)
        val backgrounds = activity.findViewById<RecyclerView>(R.id.recyclerView_pattern)!!
        assertEquals(4, backgrounds.adapter!!.itemCount)

        // The tile paints the background, which shows between spaced cells.
        activity.onBackPressedDispatcher.onBackPressed()
        await { fragments.findFragmentByTag("PatternOnlineFragment") == null }
        activity.findViewById<View>(R.id.button_collage_background)!!.performClick()
        // Index 3 is the downloaded pattern's tile.
        await { backgrounds.findViewHolderForAdapterPosition(3) != null }
        backgrounds.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // A padding of 30 puts pixel (512, 512) of the saved image in a gap between cells.
        activity.findViewById<SeekBar>(R.id.seekbar_padding)!!.progress = 30
        val saved = save(activity)
        val gap = saved.getPixel(512, 512)
        // Green is not checked. Red must lie within 39 of 0x3F (24 to 102) and blue within 39 of
        // 0x8F (104 to 182).
        assertTrue("%08x".format(gap), Math.abs(Color.red(gap) - 0x3F) < 40 && Math.abs(Color.blue(gap) - 0x8F) < 40)

        // Delete: the folder goes, and the pattern is offered again.
        activity.findViewById<View>(R.id.button_collage_pattern_download)!!.performClick()
        await { fragments.findFragmentByTag("PatternOnlineFragment")?.view != null }
        fragments.findFragmentByTag("PatternOnlineFragment")!!.requireView().findViewById<View>(R.id.button_pattern_delete)!!.performClick()
        await { fragments.findFragmentByTag("PatternDeleteFragment")?.view != null }
        fragments.findFragmentByTag("PatternDeleteFragment")!!.requireView().findViewWithTag<View>("pattern_denim")!!.performClick()
        // Deletion takes effect within the click, so these checks hold without an await, and the
        // background list is back to its three fixed entries.
        assertFalse(File(app.filesDir, "patterns/pattern_denim").exists())
        assertTrue(SelectedPatterns.selected.isEmpty())
        assertEquals(3, backgrounds.adapter!!.itemCount)
    }

    companion object {
        private lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server take any free port, and baseUrl carries the port it chose.
            server = ContentServer(ContentServer.defaultRoot(), 0).start()
            AppVersionProvider.baseUrl = server.baseUrl
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}

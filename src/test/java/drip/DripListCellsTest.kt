package drip

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.deeplinklib.model.DeepLinkResult.DripDeepLinkData
import com.elvalia.imagedriplib.DripOverlayView
import com.elvalia.imagedriplib.DripSegmentationTabConfig
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.ZenlaNiaFragment
import com.elvalia.imagedriplib.ZenlaNiaResult
import com.elvalia.imagedriplib.view.main.DripControllerView
import content.LocalContentServer
import contentserver.ContentServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The drip editor's lists are the drip module's own cells (its mapper's item_drip_image_*,
 * drip_item_background_* and item_color_picker_* bindings): tapping the remote drip's cell, the
 * remote background's cell and a colour's cell repaints the result (a green person on grey; the
 * drip covers the lower half, the background the upper half).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DripListCellsTest {

    private val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply {
        // This is the same photo as in the editor test: the person covers 12..27, (2, 36) lies in
        // the lower half, (2, 2) in the upper half and (20, 20) on the person.
        for (y in 0 until 40) for (x in 0 until 40) setPixel(x, y, if (x in 12..27 && y in 12..27) Color.rgb(30, 200, 60) else Color.rgb(40, 40, 40))
    }
    private var result: ZenlaNiaResult? = null

    @Test
    fun tappedDripBackgroundAndColourCellsRepaintTheResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ZenlaNiaFragment.newInstance(DripDeepLinkData(), DripSegmentationTabConfig.createDefault()).apply {
            setBitmap(photo)
            setResultListener { result = it }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val edit = fragment.childFragmentManager.fragments.single().requireView()
        val overlay = edit.requireViewById<DripOverlayView>(R.id.overlayView)
        // The binding's list fields are nullable, hence the !! on each of them.
        val controller = edit.requireViewById<DripControllerView>(R.id.dripControllerView).binding
        // The test starts once the asset red drip is drawn, so each later change comes from a tap.
        waitUntil { overlay.getResultBitmap()?.getPixel(2, 36) == Color.rgb(230, 50, 50) }

        // The drip list: the asset drip (red), then the catalogue's teal.
        tap(controller.dripSelection!!, 1)
        waitUntil { overlay.getResultBitmap()?.getPixel(2, 36) == Color.rgb(0, 150, 136) }

        // The background tab's list: the empty background, the asset one, the catalogue's violet last.
        controller.tabLayout!!.getTabAt(1)!!.select()
        val backgrounds = controller.backgroundSelection!!
        // The catalogue's background is last and may arrive after the local ones, so position 2 is
        // tapped only once all three are listed.
        waitUntil { (backgrounds.adapter?.itemCount ?: 0) == 3 }
        tap(backgrounds, 2)
        val violet = BitmapFactory.decodeFile(File(ContentServer.defaultRoot(), "drip_background_v4/bg_violet.png").path).getPixel(0, 0)
        waitUntil { overlay.getResultBitmap()?.getPixel(2, 2) == violet }

        // The colour row (overlay tab): "cl_1" is a plain pink.
        controller.tabLayout!!.getTabAt(0)!!.select()
        // Position 30 in the colour row is "cl_1".
        tap(controller.colorPicker!!, 30)
        edit.requireViewById<android.view.View>(R.id.imageViewApply).performClick()
        waitUntil { result != null }
        assertEquals(0xFFFFC0CB.toInt(), result!!.bitmap!!.getPixel(2, 36))
        assertEquals(violet, result!!.bitmap!!.getPixel(2, 2))
        assertEquals(Color.rgb(30, 200, 60), result!!.bitmap!!.getPixel(20, 20))
    }

    private fun tap(list: RecyclerView, position: Int) {
        // A cell off screen has no view holder. Scrolling, then waiting for it, makes the holder
        // exist before the click.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 90_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The returned URL is ignored; the call is made before any test so the catalogue lists
            // can load.
            LocalContentServer.baseUrl()
        }
    }
}

package effects

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.magiclib.downloader.client.MagicDownloaderClient
import com.elvalia.magiclib.ui.MagicImageFragment
import com.elvalia.magiclib.ui.magic.MagicView
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.telriro.premiumhelper.b_2
import config.AppVersionProvider
import contentserver.ContentServer
import magicserver.MagicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The magic screen as its deep link opens it: the catalogue from the content server, a free style
 * applied through the magic server's stand-in (greyscale) and mixed at the seek bar's strength,
 * the result saved and shared; a PRO style tapped by a free user opens the paywall (the catalogue's proType)
 * and leaves the result as it was; with proType card it shows the rewarded/plus card, whose watched ad selects it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MagicTest {

    private lateinit var server: ContentServer
    private lateinit var magicServer: MagicServer

    @Before
    fun startServers() {
        // The program's start creates Picasso's provider (the manifest names it); a bare test creates it here.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Port 0 makes the server take a free port, so the base URL is read only after start.
        server = ContentServer(ContentServer.defaultRoot(), 0).start()
        AppVersionProvider.baseUrl = server.baseUrl
        magicServer = MagicServer(0).start()
        // The magic downloader reads its server address from this system property.
        System.setProperty(MagicDownloaderClient.SERVER_URL_PROPERTY, magicServer.url)
    }

    @After
    fun stopServers() {
        server.stop()
        magicServer.stop()
        System.clearProperty(MagicDownloaderClient.SERVER_URL_PROPERTY)
        // Puts back the global state this class changes so a later test starts from the defaults.
        b_2.a_2.fill = false
        RewardManager.resetModule("magiclib")
    }

    @Test
    fun appliesAFreeStyleAtTheChosenStrengthAndLocksProStyles() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val photo = File(activity.cacheDir, "photo.png")
        // Every pixel is (100, 150, 200), so any pixel can be read to check the mix.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(100, 150, 200)) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        val fragment = MagicImageFragment.newInstance(photo.path, 100, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Printed on a timeout by await.
        diagnostics = { "list=" + fragment.viewModel.listObservable.value + " bitmap=" + fragment.viewModel.bitmapState.value + " state=" + fragment.viewModel.stateObservable.value }
        val view = fragment.requireView()
        val magicView = view.findViewById<MagicView>(magiclib.R.id.magicView)!!
        val list = view.findViewById<RecyclerView>(magiclib.R.id.recyclerViewMagics)!!

        // The none row and the two styles; "ink" comes back from the server in grey (brightness 141).
        await { list.adapter!!.itemCount == 3 }
        click(list, 1)
        await { magicView.magicBitmap != null }
        // At full strength the result is the server's grey.
        assertEquals(Color.rgb(141, 141, 141), magicView.resultBitmap!!.getPixel(5, 5))
        (view as android.view.ViewGroup).findSeekBar()!!.progress = 25
        // At strength 25: 0.75 * 100 + 0.25 * 141 = 110.25, 0.75 * 150 + 35.25 = 147.75, and 0.75
        // * 200 + 35.25 = 185.25, rounded to (110, 148, 185).
        assertEquals(Color.rgb(110, 148, 185), magicView.resultBitmap!!.getPixel(5, 5))
        view.findViewById<android.view.View>(magiclib.R.id.imageViewApply)!!.performClick()
        await { fragment.savedFile.value != null }
        // Apply opens the share screen on the saved file.
        assertEquals(fragment.savedFile.value!!.path, sharedFilePath(fragment.requireActivity()))
        val saved = BitmapFactory.decodeFile(fragment.savedFile.value!!.path).getPixel(10, 10)
        // The tolerance of 3 allows for the save and decode round trip.
        assertTrue(Math.abs(Color.red(saved) - 110) <= 3 && Math.abs(Color.blue(saved) - 185) <= 3)

        // The PRO style "gold" opens the paywall for a free user; the result stays ink's.
        b_2.opened.clear()
        // Kept so assertSame can show the bitmap was not replaced.
        val styled = magicView.magicBitmap
        click(list, 2)
        idle()
        assertEquals(listOf("premium"), b_2.opened)
        assertSame(styled, magicView.magicBitmap)
        assertEquals("ink", fragment.viewModel.selectedItemName)
    }

    @Test
    fun aCardCatalogueCountsProStylesAndAWatchedAdSelectsTheTappedOne() {
        // The catalogue with proType card, on a content server of its own.
        val root = File(System.getProperty("java.io.tmpdir"), "magic-card-" + System.nanoTime())
        File(ContentServer.defaultRoot(), "magic").copyRecursively(File(root, "magic"))
        // Only the copy's "paywall" becomes "card"; the default root is left as it was.
        File(root, "magic/magic_v1.json").apply { writeText(readText().replace("\"paywall\"", "\"card\"")) }
        // The first server is stopped before another takes its place.
        server.stop()
        server = ContentServer(root, 0).start()
        AppVersionProvider.baseUrl = server.baseUrl
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val photo = File(activity.cacheDir, "photo.png")
        // A blank photo; this test reads no pixels of it.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        val fragment = MagicImageFragment.newInstance(photo.path, 100, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(magiclib.R.id.recyclerViewMagics)!!
        val card = fragment.requireView().findViewById<View>(magiclib.R.id.rewardedAndPlusView)!!
        await { list.adapter!!.itemCount == 3 }

        // "gold", the one PRO style: the card reads PRO (1) beside Watch ad.
        click(list, 2)
        assertEquals(View.VISIBLE, card.visibility)
        val pro = card.findViewById<android.view.ViewGroup>(com.elvalia.rewardedandplusuilib.R.id.proHolder)!!
        assertEquals("PRO (1)", (pro.getChildAt(0) as TextView).text.toString())
        val watchAd = card.findViewById<View>(com.elvalia.rewardedandplusuilib.R.id.rewardedHolder)!!
        assertEquals(View.VISIBLE, watchAd.visibility)

        // A filled rewarded ad, watched: gold is selected and the card hides.
        b_2.a_2.fill = true
        watchAd.performClick()
        idle()
        assertEquals("gold", fragment.viewModel.selectedItemName)
        assertEquals(View.INVISIBLE, card.visibility)
    }

    /**
     * Depth-first search; returns the first SeekBar found, or null when there is none.
     */
    private fun android.view.ViewGroup.findSeekBar(): SeekBar? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is SeekBar) return child
            if (child is android.view.ViewGroup) child.findSeekBar()?.let { return it }
        }
        return null
    }

    private fun click(list: RecyclerView, position: Int) {
        // The raw 2000 is an unspecified measure spec of size 2000; laying the list out that wide
        // creates holders for the first positions, which the lookup below needs to find.
        list.measure(2000, 200)
        list.layout(0, 0, 2000, 200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private var diagnostics: () -> String = { "" }

    /**
     * Unlike idleUntil, a timeout throws with the diagnostics text.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: " + diagnostics() }
            idle()
            Thread.sleep(20)
        }
    }
}

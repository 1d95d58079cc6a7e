/*
 * Drives the poster fragment inside a bare Robolectric activity against a local ContentServer, so
 * template lists and lookup tables come from that server. The server's base URL is written into
 * AppVersionProvider before each test. Each UI test builds a 40×40 photo, attaches the fragment
 * with commitNow, and then polls with await. await idles the main looper until a pixel of the
 * view's result bitmap or a view-model value reaches the expected state. Pixel (2, 2) lies in the
 * photo's grey surround and must show the template background, while (20, 20) lies in the red
 * square. The last test parses and maps a template response with no UI.
 */
package effects

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imageposterlib.R
import com.elvalia.imageposterlib.ui.ImagePosterFragment
import com.elvalia.imageposterlib.ui.ImagePosterRequestData
import com.elvalia.imageposterlib.ui.ImagePosterView
import com.telriro.premiumhelper.b_2
import config.AppVersionProvider
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The poster screen as its deep link opens it: the person of the photo (a red square on grey) placed
 * in front of the bundled blue template; a remote template downloaded with its lookup table, which
 * turns the photo sepia, saved and shared; a PRO template shows the rewarded/plus card and a free user's apply
 * opens the premium screen and saves nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PosterTest {

    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        // The program's start creates Picasso's provider (the manifest names it); a bare test creates it here.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The second test reads the port back from this server's baseUrl. That lets it restart on
        // the same address that AppVersionProvider.baseUrl already holds.
        server = ContentServer(ContentServer.defaultRoot(), 0).start()
        // Set before any fragment is created, so every template request in a test goes to this
        // server.
        AppVersionProvider.baseUrl = server.baseUrl
    }

    /**
     * A fixture method returning Unit; it runs after every test, including the one that stopped
     * and restarted the server.
     */
    @After
    fun stopServer() = server.stop()

    @Test
    fun placesThePersonInTheTemplateAndSavesThePoster() {
        // setup() takes the activity to the resumed state, so the fragment transaction below can
        // be committed at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val photo = File(activity.cacheDir, "photo.png")
        // Grey everywhere, with a 20×20 red square over x and y from 10 to 29. So (2, 2) is grey
        // photo and (20, 20) is red photo.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.rgb(128, 128, 128))
            for (x in 10 until 30) for (y in 10 until 30) setPixel(x, y, Color.rgb(200, 30, 30))
        }.compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        // The photo reaches the fragment only as a file path, so the bitmap must be written before
        // this call.
        val fragment = ImagePosterFragment.newInstance(ImagePosterRequestData(null, photo.path, null, 100))
        // commitNow runs the transaction synchronously, so requireView below already has the
        // fragment's view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val posterView = view.findViewById<ImagePosterView>(R.id.imagePosterView)!!
        val list = view.findViewById<RecyclerView>(R.id.maskSelectionView)!!
        // Only evaluated when await times out. It reports the corner pixel, then re-applies the
        // current asset's filtered bitmap and mask to the view and reports the corner again. It
        // also gives the mask's config, width and its pixels at (2, 2) and (20, 20), plus the
        // item, photo and poster states. runCatching keeps an error in that re-apply from
        // replacing the timeout message.
        diagnostics = {
            val layers = fragment.selectionViewModel.poster.value
            val asset = layers?.itemLoadResult as? com.elvalia.imageposterlib.itemloader.ItemLoadResult.Asset
            "pixel=" + posterView.resultBitmap?.getPixel(2, 2)?.let { Integer.toHexString(it) } + " redo=" +
                runCatching { posterView.setPoster(asset!!.filteredBitmap, asset.mask, layers!!.bitmapLoadResult); Integer.toHexString(posterView.resultBitmap!!.getPixel(2, 2)) } +
                " mask=" + asset?.mask?.let { it.config.toString() + " " + it.width + " " + Integer.toHexString(it.getPixel(2, 2)) + " " + Integer.toHexString(it.getPixel(20, 20)) } + " items=" + fragment.selectionViewModel.items.value?.items?.map { it.itemLoadResult } + " photo=" + fragment.viewModel.state.value + " poster=" + fragment.selectionViewModel.poster.value }

        // The bundled template: the person in front of its blue background.
        await { posterView.resultBitmap?.getPixel(2, 2) == Color.BLUE }
        // The centre keeps the photo's exact red, so the person is drawn unfiltered over the
        // template.
        assertEquals(Color.rgb(200, 30, 30), posterView.resultBitmap!!.getPixel(20, 20))

        // The remote template: green background, the photo through the sepia lookup table (red 200, 30, 30 turns
        // sepia 105, 93, 73: the table maps each colour, not all to one brown); saved.
        await { list.adapter!!.itemCount == 3 }
        // Position 1 is the remote template; the list's three entries are the bundled, remote and
        // PRO templates, in that order.
        click(list, 1)
        await { posterView.resultBitmap?.getPixel(2, 2) == Color.GREEN }
        // Exact equality works because the filtered bitmap is read straight from the view, not
        // from an encoded file.
        assertEquals(Color.rgb(105, 93, 73), posterView.resultBitmap!!.getPixel(20, 20))
        // Apply on a free template saves the poster and shares it.
        view.findViewById<View>(R.id.imageViewApply)!!.performClick()
        await { fragment.savedFile.value != null }
        val saved = fragment.savedFile.value!!
        // The shared file is the one just saved.
        assertEquals(saved.path, sharedFilePath(fragment.requireActivity()))
        val centre = BitmapFactory.decodeFile(saved.path).getPixel(20, 20)
        // The decoded file is checked within 6 per channel, and only red and green, rather than by
        // exact equality as on the view's bitmap.
        assertTrue(Math.abs(Color.red(centre) - 105) <= 6 && Math.abs(Color.green(centre) - 93) <= 6)

        // The PRO template: the card shows with the list's PRO count, apply opens the premium screen for a free user.
        b_2.opened.clear()
        // Position 2 is the PRO template.
        click(list, 2)
        // The wait ends only once the PRO template's background colour is drawn at the corner.
        await { posterView.resultBitmap?.getPixel(2, 2) == Color.rgb(212, 175, 55) }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rewardedAndPlusView)!!.visibility)
        val proHolder = view.findViewById<ViewGroup>(com.elvalia.rewardedandplusuilib.R.id.proHolder)!!
        // The first child of the holder shows the count of PRO items in the list, here one.
        assertEquals("PRO (1)", (proHolder.getChildAt(0) as TextView).text.toString())
        view.findViewById<View>(R.id.imageViewApply)!!.performClick()
        // Apply's effects are posted, so the looper is run once before checking.
        idle()
        // The only screen opened for the free user is the premium one.
        assertEquals(listOf("premium"), b_2.opened)
        // The saved file is still the one from the free template, so the PRO apply saved nothing.
        assertEquals(saved, fragment.savedFile.value)
    }

    @Test
    fun aRemoteTemplateThatFailedToLoadIsLoadedWhenTappedAgain() {
        // Same photo and fragment setup as the first test.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val photo = File(activity.cacheDir, "photo.png")
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.rgb(128, 128, 128))
            for (x in 10 until 30) for (y in 10 until 30) setPixel(x, y, Color.rgb(200, 30, 30))
        }.compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        val fragment = ImagePosterFragment.newInstance(ImagePosterRequestData(null, photo.path, null, 100))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val posterView = fragment.requireView().findViewById<ImagePosterView>(R.id.imagePosterView)!!
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.maskSelectionView)!!
        // The list must be loaded before the server is stopped, so only the template's own
        // download fails.
        await { list.adapter!!.itemCount == 3 }

        // The remote template is tapped while the server does not answer, and again once it does.
        val port = server.baseUrl.substringAfterLast(':').toInt()
        // Tapping now makes the remote template's download fail.
        server.stop()
        click(list, 1)
        // Waits until item 1 records an error rather than a pending load, so the second tap
        // retries a failed item.
        await { fragment.selectionViewModel.items.value?.items?.get(1)?.itemLoadResult?.isError() == true }
        // Same port, so AppVersionProvider.baseUrl still points at the server.
        server = ContentServer(ContentServer.defaultRoot(), port).start()
        // A second tap on the failed item starts a fresh download, which now succeeds and draws
        // the green background.
        click(list, 1)
        await { posterView.resultBitmap?.getPixel(2, 2) == Color.GREEN }
    }

    /**
     * RecyclerView binds view holders only during layout, so it is measured and laid out first.
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, and the
     * !! then fails the test.
     */
    private fun click(list: RecyclerView, position: Int) {
        list.measure(2000, 200)
        list.layout(0, 0, 2000, 200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Runs every task already queued on the paused main looper, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Empty until the first test replaces it, so the second test's timeouts carry no extra detail.
     */
    private var diagnostics: () -> String = { "" }

    /**
     * Polls for up to 20 s, checking the condition first, so a condition that already holds costs
     * no idle. Each round idles the main looper for posted results, then sleeps 20 ms so
     * background loads and the server can progress. On the deadline, check throws
     * IllegalStateException with the diagnostics text.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: " + diagnostics() }
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aRemoteTemplateWithoutForegroundsIsRead() {
        // The background has a URL and blend mode but there is no foreground key at all.
        val json = """{"urlPrefix": "p/", "items": [{"id": "plain", "iconUrl": "i.png", "data": {"background": {"url": "b.png", "blendMode": "NORMAL"}}}]}"""
        val response = com.google.gson.Gson().fromJson(json, com.elvalia.imageposterlib.zalvevex.PosterResponse::class.java)
        // single() also asserts that the mapping yields exactly one item.
        val item = com.elvalia.imageposterlib.zalvevex.PosterCombineMapper().combine(null, response, com.elvalia.japperlib.data.Status.SUCCESS).items.single()
        // The response's urlPrefix is prepended to the relative URL: "p/" plus "b.png" gives
        // "p/b.png".
        assertEquals("p/b.png", item.data.backgroundData.url)
        // A missing foreground list maps to an empty list rather than failing the mapping.
        assertTrue(item.data.foregroundLayers.isEmpty())
    }
}

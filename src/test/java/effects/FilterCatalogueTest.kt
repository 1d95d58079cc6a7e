/*
 * Checks the filter catalogue end to end against one shared content server. FilterRepository
 * merges the bundled and server lists, and a remote lookup table is fetched by its downloader and
 * rendered at several strengths. ImageFilterDataProvider counts the PRO items, and a failed
 * download is retried once a server is listening. Each test points AppVersionProvider.baseUrl at
 * the shared server first and puts the old value back in a finally block, so a failing assertion
 * cannot leave the address changed for later tests. Rendering always starts from a fresh photo, so
 * results at different strengths are compared against the same input.
 */
package effects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.filter.FilterRepository
import app.filter.callback.FilterPipeline
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filterdatalib.zalvevex.model.AvailableType
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterTypeContainer
import com.elvalia.filterdatalib.zalvevex.model.LookUpFilterModel
import com.elvalia.filterdatalib.zalvevex.model.Origin
import com.elvalia.imagefilterlib.ui.FilterValue
import app.filter.FilterState
import com.elvalia.japperlib.data.Status
import config.AppVersionProvider
import contentserver.ContentServer
import filter.FilterItem
import filter.provider.FilterDownloaderList
import android.os.Looper
import com.elvalia.filterdatalib.ImageFilterDataProvider
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** One content server for the catalogue tests: FilterRepository reads its address once. */
internal object FilterContentServer {
    /**
     * Lazy inside an object: the server starts on the first read, and every test in the run reuses
     * it, so the address stays the same for anything that has already read it.
     */
    val baseUrl: String by lazy { ContentServer(ContentServer.defaultRoot(), 0).start().baseUrl }
}

/**
 * The asset and server catalogues combined by FilterRepository, a remote
 * lookup filter downloaded by its downloader, then applied at its strength.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterCatalogueTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * An 8x8 gradient: red and green step by 32 from 0 to 224, and blue is fixed at 90, so the red
     * sum is 8 rows × 32 × (0+1+…+7) = 7168.
     */
    private fun photo(): Bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until 8) for (y in 0 until 8) setPixel(x, y, Color.rgb(x * 32, y * 32, 90))
    }

    /**
     * Builds a new FilterItem per call and sets the slider through FilterPipeline with the model's
     * own metadata, then applies the item to a fresh photo; progress is on the 0 to 100 slider
     * scale the tests use.
     */
    private fun render(model: BaseFilterModel, progress: Float): Bitmap {
        val item = FilterItem(model, context.assets)
        FilterPipeline.applyFilters(item, FilterValue.Progress(progress), model.filterMetaData)
        return item.apply(photo())
    }

    @Test
    fun remoteLookUpFilterIsDownloadedAndAppliedAtItsStrength() {
        // Saved so the finally block can restore it.
        val baseUrl = AppVersionProvider.baseUrl
        try {
            AppVersionProvider.baseUrl = FilterContentServer.baseUrl
            val fileBox = FileBoxProvider.create(context, FileBoxConfig.createDefault())

            // blockingLast waits for the stream to complete and keeps only its final emission, the
            // fully merged result.
            val result = FilterRepository(context, fileBox).getFilters().blockingLast()

            assertEquals(Status.SUCCESS, result.status)
            val filters = result.data!!.filterList
            // Remote order first (rose is new, warm matches the asset), then the other assets.
            assertEquals(listOf("filter_rose", "filter_warm", "filter_cool"), filters.take(3).map { it.filterId })
            assertEquals(listOf(Origin.REMOTE, Origin.ASSET), filters.take(2).map { it.origin })
            assertTrue(filters.all { it.filterTypeContainer == FilterTypeContainer.FILTER })
            assertEquals(AvailableType.PRO, filters.first { it.filterId == "filter_mono" }.availableType)

            val rose = filters[0] as LookUpFilterModel
            // The remote entry's table path is the shared server's address plus the path it
            // listed, so it depends on baseUrl having been switched above.
            assertEquals(FilterContentServer.baseUrl + "/imagefilterdata/lut/rose.png", rose.filterLutPath)
            // Blocks until the download stream ends; the assertion after it expects the model to
            // carry a local file path from then on.
            FilterDownloaderList(fileBox).findDownloader(rose)!!.getFilterStream(rose).blockingLast()
            assertNotNull(rose.filterLutFilePath)

            // The rose table adds red: none at strength 0, most at full strength.
            val red = { b: Bitmap -> (0 until 64).sumOf { Color.red(b.getPixel(it % 8, it / 8)) } }
            assertEquals(red(photo()), red(render(rose, 0f)))
            // Half strength must add at least one unit of red over the photo and must stay
            // strictly below full strength.
            assertTrue(red(render(rose, 50f)) in (red(photo()) + 1) until red(render(rose, 100f)))
        } finally {
            AppVersionProvider.baseUrl = baseUrl
        }
    }

    @Test
    fun proItemsOfAllFourListsAreCountedOnceTheCatalogueLoads() {
        val baseUrl = AppVersionProvider.baseUrl
        try {
            AppVersionProvider.baseUrl = FilterContentServer.baseUrl
            // Created after baseUrl is switched, so its catalogue load reads the shared server.
            val provider = ImageFilterDataProvider(context)

            // The catalogue loads on an io thread; the count is set on the main thread.
            val deadline = System.currentTimeMillis() + 10_000
            // Polls for up to 10 seconds: each pass runs the tasks posted to the main looper, then
            // sleeps 20 ms while the io thread works; if time runs out, the assertion below sees
            // the stale count.
            while (provider.getProCount().value == 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            // filter_mono, glitch_lines and overlay_frame.
            assertEquals(3, provider.getProCount().value)
            provider.dispose()
        } finally {
            AppVersionProvider.baseUrl = baseUrl
        }
    }

    @Test
    fun aFilterWhoseDownloadFailedIsDownloadedWhenAskedAgain() {
        val baseUrl = AppVersionProvider.baseUrl
        try {
            AppVersionProvider.baseUrl = FilterContentServer.baseUrl
            val fileBox = FileBoxProvider.create(context, FileBoxConfig.createDefault())
            // The first entry of the merged list is the remote rose table, as the first test
            // asserts.
            val rose = FilterRepository(context, fileBox).getFilters().blockingLast().data!!.filterList[0] as LookUpFilterModel
            // The table's server is not up yet: the first download fails.
            val port = java.net.ServerSocket(0).use { it.localPort }
            rose.filterLutPath = "http://127.0.0.1:$port/imagefilterdata/lut/rose.png"
            val provider = ImageFilterDataProvider(context)
            // Subscribes to one download and returns the loading state of the last model emitted
            // once that state is Idle or Error, or whatever it holds after 10 seconds. While
            // nothing has been emitted, last is null, so let sees null, which is neither Idle nor
            // Error, and the loop keeps waiting.
            val download = {
                var last: BaseFilterModel? = null
                provider.downloadFilterDetail(rose).subscribe { last = it }
                val deadline = System.currentTimeMillis() + 10_000
                while (last?.filterLoadingState.let { it != FilterState.Idle && it !is FilterState.Error } && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                last?.filterLoadingState
            }
            // The first attempt against the closed port must end in Error rather than stay in a
            // loading state.
            assertTrue(download() is FilterState.Error)

            // Uses the same port as the table path, so the second request for the same model
            // reaches a server.
            val server = ContentServer(ContentServer.defaultRoot(), port).start()
            try {
                // Asking again for the model whose download failed must now finish Idle, with the
                // table stored.
                assertEquals(FilterState.Idle, download())
                assertNotNull(rose.filterLutFilePath)
            } finally {
                // Stopped and disposed even if the retry assertions fail.
                server.stop()
                provider.dispose()
            }
        } finally {
            AppVersionProvider.baseUrl = baseUrl
        }
    }
}

/*
 * Tests the CysaTix view model and view. The view model is built with a requested filter id and
 * polled until its selection event reaches that filter's index. The view is fed a photo and mask
 * directly, and its result bitmap is read after each setter.
 */
package effects

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elvalia.popartlib.hdr.SegmentationState
import com.elvalia.popartlib.model.FilterDataModel
import com.elvalia.popartlib.model.Origin
import com.elvalia.popartlib.ui.CysaTixFilterViewModel
import com.elvalia.popartlib.ui.CysaTixRequestData
import com.elvalia.popartlib.ui.view.CysaTixFilterType
import com.elvalia.popartlib.ui.view.CysaTixView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CysaTixTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun requestedFilterIsSelectedFromTheBundledCatalogue() {
        // The requested id is the second filter in the bundled list, so selection is expected to
        // end on index 1.
        val viewModel = CysaTixFilterViewModel(app, CysaTixRequestData("pop_art_sunset", "", null, 2000))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, sleeping 20 ms and idling the main looper each round, until the
        // selection event reports index 1. On timeout the asserts below fail.
        while (viewModel.selectionEvent.value?.selectedIndex != 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("pop_art_classic", "pop_art_sunset", "pop_art_mono"), viewModel.filterState.value!!.items.map { it.filter.id })
        // Index 0 first by default, then the requested filter.
        assertEquals(0, viewModel.selectionEvent.value!!.previousIndex)
        assertEquals("pop_art_sunset", viewModel.getSelectedFilterId())
        assertEquals(listOf(false, true, false), viewModel.filterState.value!!.items.map { it.isSelected })
    }

    @Test
    fun personIsDrawnInTheTileColoursByFilterType() {
        // Left half dark and masked as the person, right half light and outside the mask.
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // ALPHA_8 keeps only alpha, so setting BLACK marks full coverage on the left four columns
        // and leaves the rest transparent.
        val mask = Bitmap.createBitmap(8, 8, Bitmap.Config.ALPHA_8)
        for (x in 0 until 8) for (y in 0 until 8) {
            photo.setPixel(x, y, if (x < 4) Color.rgb(51, 51, 51) else Color.WHITE)
            if (x < 4) mask.setPixel(x, y, Color.BLACK)
        }
        val view = CysaTixView(app)
        view.setSegmentationMask(SegmentationState.Success(photo, mask, null))
        // The first colour list appears outside the person and the second inside it, as the two
        // checks below show.
        view.setFilter(FilterDataModel("f", "F", "", listOf("#FFEB3B", "#00BCD4"), listOf("#E91E63", "#3F51B5"), Origin.ASSET))

        var result = view.resultBitmapObservable.blockingGet().data!!
        assertEquals(Color.parseColor("#E91E63"), result.getPixel(1, 4))
        assertEquals(Color.parseColor("#FFEB3B"), result.getPixel(6, 4))

        // Clicking the selected filter again switches the type to THRESHOLD_MULTIPLY.
        view.onSelectedFilterClicked()
        assertEquals(CysaTixFilterType.THRESHOLD_MULTIPLY, view.filterType)
        result = view.resultBitmapObservable.blockingGet().data!!
        // The person's grey 51 is a fifth of 255, so multiplying the tile colour by it divides
        // each channel by 5 with truncation; for example, 0xE9 = 233 gives 46.
        assertEquals(Color.rgb(0xE9 / 5, 0x1E / 5, 0x63 / 5), result.getPixel(1, 4))

        // Two tiles side by side: the second tile takes the second background colour.
        view.setCount(2)
        result = view.resultBitmapObservable.blockingGet().data!!
        assertEquals(Color.parseColor("#00BCD4"), result.getPixel(6, 0))
        assertEquals(Color.parseColor("#FFEB3B"), result.getPixel(1, 0))
    }
}

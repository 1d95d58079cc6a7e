/*
 * Checks the filter row strip on its own: three asset-backed filters are bound with the first
 * selected, and the strip is laid out so its rows exist as children. A tap on the third row must
 * reach the click listener as index 2 with id f2. After the selection flags move to the third item
 * and updateSelection is called, only that row's marker, the second child of its item container,
 * may stay visible.
 */
package effects

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import android.view.ViewGroup
import app.ui.ids.CysaTixIds
import app.mask2.FilterItemViewState
import com.elvalia.popartlib.model.FilterDataModel
import com.elvalia.popartlib.model.Origin
import com.elvalia.popartlib.ui.FilterState
import com.elvalia.popartlib.ui.selection.FilterSelectionView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.squareup.picasso.PicassoProvider
import org.robolectric.Shadows.shadowOf
import selection.MaskPresenter

@RunWith(RobolectricTestRunner::class)
class FilterSelectionViewTest {

    @Test
    fun tappedRowIsReportedAndOnlyTheSelectedRowShowsItsMarker() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The program's start creates Picasso's provider (the manifest names it); a bare test creates it here.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val items = (0 until 3).map {
            // Only the first row starts selected, so the final check shows that the marker moved
            // rather than that it was already there.
            FilterItemViewState(FilterDataModel("f$it", "F$it", "pop_art/pop_art_mono.png", emptyList(), emptyList(), Origin.ASSET), it == 0)
        }
        val view = FilterSelectionView(app).apply { itemAnimator = null }
        var clicked: Pair<Int, String>? = null
        view.setItemClickListener { index, item -> clicked = index to item.filter.id }
        view.setFilters(FilterState(0, items))
        // An exact 1000x200 measure and layout create the row children; without them getChildAt
        // would return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 200)
        // Runs posted main-thread work so that binding and click wiring finish before the tap.
        shadowOf(Looper.getMainLooper()).idle()

        view.getChildAt(2).performClick()
        assertEquals(2 to "f2", clicked)

        // The flags are changed on the same item objects the view already holds, so the rows read
        // the new selection when rebound.
        items.forEachIndexed { index, item -> item.isSelected = index == 2 }
        view.updateSelection(MaskPresenter(FilterState(2, items), 0, 2, false))
        // Lays out again so the rebound rows show the new flags before their markers are read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 200)
        val markers = (0 until 3).map {
            view.getChildAt(it).findViewById<ViewGroup>(CysaTixIds.containerItem)!!.getChildAt(1).visibility
        }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), markers)
    }
}

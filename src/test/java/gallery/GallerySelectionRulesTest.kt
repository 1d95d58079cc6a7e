/*
 * Drives the gallery's multiple-selection view model directly, with no screen, to check how it
 * caps, trims and returns selections. Each test builds its own view model through a fresh store.
 * Each result handed to the view model is then followed by idling the main looper, because the
 * view model applies results there and the state read next would otherwise be stale. The first
 * test follows one selection through overflow, full, removal, refill and completion. The second
 * checks that once camera results have filled the selection, a gallery pick adds nothing and
 * throws nothing.
 */
package gallery

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.GalleryFragmentViewModel
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import gallery.result.PickResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The multiple selection the gallery keeps: capacity, overflow, removal and the parcelled result. */
@RunWith(RobolectricTestRunner::class)
class GallerySelectionRulesTest {

    /**
     * Builds a view model for the given selection type, passing every other initializer argument
     * exactly as shown for all tests in this class.
     */
    private fun viewModel(type: GallerySelectionType): GalleryFragmentViewModel {
        // The Application entry in the creation extras is what lets the provider create a view
        // model that needs the Application.
        val extras = MutableCreationExtras().apply {
            set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, ApplicationProvider.getApplicationContext<Application>())
        }
        val factory = ViewModelProvider.Factory.from(GalleryFragmentViewModel.getInitializer(null, type, emptyList(), null, 60))
        // A new ViewModelStore per call means no view model or state is shared between tests or
        // between calls.
        return ViewModelProvider(ViewModelStore(), factory, extras)[GalleryFragmentViewModel::class.java]
    }

    @Test
    fun anotherAppsPicksFillOnlyTheFreeSlotsAndCompleteAsOneParcelledResult() {
        val viewModel = viewModel(GallerySelectionType.Multiple(minCount = 2, maxCount = 3))
        val picks = (1..4).map { Uri.parse("content://media/external/images/media/$it") }
        // Four picks against a maximum of three give an overflow of one.
        assertEquals(1, viewModel.calculateOverflowCount(picks))
        viewModel.onNativeGalleryResult(picks)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(picks.take(3), viewModel.getSelectedMediaState().uris.map { it.uri })
        // The first three picks fill the selection to its maximum of three.
        assertTrue(viewModel.isMultipleSelectionFull())

        // Removing index 0 twice drops picks 1 and 2 and leaves only pick 3, so one item is below
        // the minimum of two.
        viewModel.removeSelectedItem(viewModel.getSelectedMediaState().uris[0])
        viewModel.removeSelectedItem(viewModel.getSelectedMediaState().uris[0])
        assertFalse(viewModel.isSelectionCountReached())
        // Adding pick 1 back appends it after pick 3, so two items reach the minimum.
        viewModel.onNativeGalleryResult(picks.take(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.isSelectionCountReached())

        viewModel.onMultipleMediaSelectionCompleted()
        shadowOf(Looper.getMainLooper()).idle()
        // Completion publishes a Success event whose result is sent through a Parcel and read
        // back. The copy must keep the order pick 3 then pick 1.
        val result = (viewModel.getMediaEventState().value as PickResult.Success).result
        val parcel = Parcel.obtain()
        parcel.writeParcelable(result, 0)
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<GalleryFragmentResult.Selected.MultipleSelection>(javaClass.classLoader)!!
        assertEquals(listOf(picks[2], picks[0]), copy.selectedItems.map { it.uri })
    }

    @Test
    fun anotherAppsPicksAfterCameraPhotosFilledTheSelectionAddNothing() {
        val viewModel = viewModel(GallerySelectionType.Multiple(minCount = 1, maxCount = 1))
        val picks = (1..3).map { Uri.parse("content://media/external/images/media/$it") }
        // Errors thrown on the main looper while idling are collected here instead of failing the
        // run, then the earlier handler is put back.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // Both camera results are kept even though the maximum is one. The assertion below expects
        // exactly those two items.
        viewModel.onCameraResult(picks[0])
        viewModel.onCameraResult(picks[1])
        viewModel.onNativeGalleryResult(picks.drop(2))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(picks.take(2), viewModel.getSelectedMediaState().uris.map { it.uri })
    }
}

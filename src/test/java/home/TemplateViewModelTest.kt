/*
 * Checks the template page's view model and its gallery loader without any fragment. The view
 * model is built through its own factory with only the application in the creation extras. setup
 * then starts loading, and the test polls the widgets flow's replay cache while advancing the main
 * looper. The gallery test launches content loading, delivers a permission result while that load
 * is suspended, and then reads the loader's state.
 */
package home

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.data.controller.GalleryControllerConfig
import com.elvalia.gallerylib.ui.GalleryPermissionState
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.HomePageTemplateFragmentRequest
import com.elvalia.homepagelib.template.internal.HomePageTemplateFragmentViewModel
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.PermissionState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryStateLoader
import common.state.WidgetIdGenerator
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.GalleryPermissionTracker
import java.time.Duration

/** The template page's view model, built by its own factory as the page does, turns the bundled template into its widget list. */
@RunWith(RobolectricTestRunner::class)
class TemplateViewModelTest {

    @Test
    fun bundledTemplateBecomesThePagesWidgets() {
        // Only the application is supplied, under AndroidViewModelFactory's APPLICATION_KEY.
        val extras = MutableCreationExtras().apply {
            set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, ApplicationProvider.getApplicationContext<Application>())
        }
        val factory = ViewModelProvider.Factory.from(
            HomePageTemplateFragmentViewModel.factory(HomePageTemplateFragmentRequest("key", "home_page_template.json"))
        )
        val viewModel = factory.create(HomePageTemplateFragmentViewModel::class.java, extras)
        viewModel.setup()

        var widgets: List<HomeWidget>? = null
        // Up to 100 rounds, each of 50 ms looper time plus a 20 ms sleep. The replay cache stays
        // empty until a list is emitted, and the cast relies on the exposed flow being a
        // SharedFlow.
        for (step in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            widgets = (viewModel.widgetsItemLoader.widgets as SharedFlow<List<HomeWidget>>).replayCache.firstOrNull()
            if (widgets != null) break
            Thread.sleep(20)
        }
        // Every group except the carousel and tools is preceded by its own title widget, and the
        // features group expands into three Feature widgets. That gives 13 widgets, the same count
        // the page's list shows.
        assertEquals(
            listOf("Carousel", "Tools", "Title", "Gallery", "Title", "Feature", "Feature", "Feature",
                "Title", "Horizontal", "Title", "HorizontalSquare", "SingleCardWithTransitiveImages"),
            widgets!!.map { it.javaClass.simpleName.removeSuffix("Widget") }
        )
        // The ids are compared as a set, so any id given to two widgets makes the set smaller than
        // the list.
        assertEquals("every widget has its own id", widgets.size, widgets.map { it.widgetId }.toSet().size)
    }

    @Test
    fun galleryWidgetTakesAGrantThatArrivesWhileItsPageLoads() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val loader = GalleryStateLoader(
            WidgetIdGenerator(),
            GalleryController(context, GalleryControllerConfig(GalleryMediaType.IMAGE, null, emptyList())),
            GalleryPermissionTracker(context)
        )
        val widget = loader.loadInitialState(HomePageTemplate.HomePageTemplateGallery(HomePageTemplate.HomePageTemplateTitle("", "", 0, 0), 0, 0, 0))!!
        // launch runs on runBlocking's single thread, so yield lets the load start and suspend
        // before the permission result is handled. The assertion then shows that the grant
        // survives when the load resumes.
        val load = launch { loader.loadWidgetContent(widget) }
        yield()
        loader.handleAction(PermissionState.Result.PermissionResult(StoragePermissionState.FULL_ACCESS, false))
        load.join()
        assertEquals(GalleryPermissionState.GRANTED, loader.state.first().state.permissionState)
    }
}

/*
 * Drives the main Activity and single home-page views under Robolectric to check that the template
 * page fills its widget list, draws its pictures, and sends taps on tools, titles, carousel cards
 * and the settings PRO card to their links. The helpers work together. waitFor advances the main
 * looper's clock and polls a condition. find walks a view tree and collects the views of one
 * class. drawnAtCentre renders a view into a bitmap to see whether anything opaque sits at its
 * middle. The tests that use drawnAtCentre run in native graphics mode with the choreographer
 * paused, so frames come only when waitFor moves the clock.
 */
package home

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.HomePageType
import com.elvalia.homepagelib.ViewIds
import com.elvalia.homepagelib.settings.SettingsDataSource
import com.elvalia.homepagelib.settings.SettingsFragment
import com.elvalia.homepagelib.template.HomePageTemplateFragment
import com.elvalia.homepagelib.template.internal.downloader.DownloadState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter.ToolsWidgetIconView
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter.CarouselWidgetAnimatedImageView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleWidgetViewHolder
import common.state.TextSource
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState
import com.elvalia.mirrorfree.MirrorFreeActivity
import common.state.ImageSource
import deeplink.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The main Activity with the template home page switched on (the type the settings toggle saves): the page renders
 * the template's widgets with their pictures (the tools' icons, the single card's picture), and a tapped tool hands its
 * link to the main Activity, which
 * opens the gallery for the editor's photo as it does for the old page's buttons. Also: a settings screen restored
 * with the recreated main Activity still hands its PRO card's link to the Activity.
 */
@RunWith(RobolectricTestRunner::class)
class TemplateHomePageTest {

    /**
     * Polls up to 300 times. Each round moves the main looper's clock 20 ms and then sleeps 20 ms
     * of real time, so work on background threads can finish; that is about 6 s of looper time in
     * all. It returns as soon as the condition holds and otherwise throws an AssertionError
     * carrying the description.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            // The clock runs on: with the choreographer paused, frames come only as it does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    /**
     * Walks the tree depth-first, adding the view itself before its descendants in child order. A
     * view that is not a ViewGroup contributes at most itself.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        if (type.isInstance(view)) found.add(type.cast(view)!!)
        if (view is ViewGroup) for (i in 0 until view.childCount) found.addAll(find(view.getChildAt(i), type))
        return found
    }

    /**
     * Renders the view off screen into a bitmap of its own size and checks whether the centre
     * pixel has any alpha; for a 100×100 view that is pixel (50, 50). A view that has not been
     * laid out counts as not drawn, because a zero-sized bitmap cannot be created.
     */
    private fun drawnAtCentre(view: View): Boolean {
        if (view.width == 0 || view.height == 0) return false
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return Color.alpha(bitmap.getPixel(view.width / 2, view.height / 2)) != 0
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun templatePageRendersItsWidgetsAndATappedToolOpensItsLink() {
        // The type the settings toggle saves (the application starts HomePageInitializer on the old page by default).
        // The page's before/after pictures fade in a loop that never ends: frames come only as the clock runs on.
        ShadowChoreographer.setPaused(true)
        // Saves the NEW type before the Activity is built, so the Activity finds it when it sets
        // up its page. The copy keeps every other saved setting.
        val settings = SettingsDataSource.create(ApplicationProvider.getApplicationContext<Application>())
        runBlocking { settings.saveSettings(settings.settingsFlow().first().copy(homePageType = HomePageType.NEW)) }
        val main = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup().get()
        // The template fragment is a child of one of the Activity's fragments, so it is searched
        // for in each top-level fragment's child manager. The lambda returns null until that
        // fragment is attached.
        val page = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomePageTemplateFragment>().firstOrNull() }
        waitFor("the template page is shown") { page() != null }
        val widgets = page()!!.requireView().findViewById<View>(ViewIds.widgetsView)!!
        val list = find(widgets, RecyclerView::class.java).first()
        // The adapter may still be missing or empty right after the page appears, so its count
        // reads as zero until the widgets arrive.
        waitFor("the template's widgets are listed") { (list.adapter?.itemCount ?: 0) > 0 }
        // Carousel, tools, gallery, three features, horizontals, horizontal square, single card and four titles.
        assertEquals(13, list.adapter!!.itemCount)

        // Searches the whole window rather than the list alone; four icon views means the tools
        // row is fully bound.
        val tools = { find(main.window.decorView, ToolsWidgetIconView::class.java) }
        waitFor("the tools row is laid out") { tools().size == 4 }
        // The template's pictures are PNGs that Coil decodes: each tool shows its icon.
        waitFor("the tools' icons") { tools().all { it.findViewById<ImageView>(ViewIds.imageViewIcon)?.drawable != null } }
        // Scrolled down to the single card: its picture is drawn (its loader threw on the main thread when Coil failed).
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("the single card draws its picture") {
            find(list, View::class.java).filter { it.javaClass.simpleName == "SingleCardWithTransitiveImagesWidgetView" }
                .map { it.findViewById<View>(ViewIds.imageViewBeforeAfterItem)!! }.any { drawnAtCentre(it) }
        }
        // Scrolling back lays out the tools row again, and the tap below needs its views on
        // screen.
        list.scrollToPosition(0)
        waitFor("the tools row is back") { tools().size == 4 }
        // No gallery fragment exists before the tap, so the later check shows that the tap itself
        // opened it.
        assertNull(main.supportFragmentManager.findFragmentByTag("gallery_lib_fragment_tag"))
        // The first tool is the editor's (https://elvalia.net/edit), whose screen opens on a photo.
        (tools().first().getChildAt(0)).performClick()
        waitFor("the gallery opens for the editor's photo") {
            main.supportFragmentManager.findFragmentByTag("gallery_lib_fragment_tag") != null
        }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("gallery_lib_fragment_tag"))
    }

    @Test
    fun settingsRestoredWithTheMainActivityStillHandOnTheProCardsLink() {
        // Opens settings through the router, then drains the looper so the settings fragment is
        // committed before the Activity is recreated. The recreation then exercises restoring that
        // fragment from saved state.
        val controller = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup()
        assertTrue(DeepLinkRouter.open(controller.get(), DeepLinkResult.AppSettingsDeepLinkData))
        shadowOf(Looper.getMainLooper()).idle()
        // The settings screen comes back with the recreated Activity, which listens to it again.
        controller.recreate()
        val main = controller.get()
        // Looks the fragment up in the recreated Activity's manager on every call; single() fails
        // if the restore left none or more than one.
        val proCard = { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            .requireView().findViewById<View>(ViewIds.layoutSettingsItemRemoveAd)!! }
        waitFor("the restored settings show the PRO card") { proCard().visibility == View.VISIBLE }
        proCard().performClick()
        // The subscription fragment is looked for in the recreated Activity's manager, so this
        // passes only if the restored card reaches the new Activity.
        waitFor("the subscription screen opens") { main.supportFragmentManager.fragments.any { it is SubscriptionFragment } }
    }

    @Test
    fun aTappedTitleHandsOnItsLink() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val taps = mutableListOf<String>()
        // A bare FrameLayout is enough as the parent. The lambda records each tapped item's
        // deeplink, so the assertion can check that exactly one tap arrived.
        val holder = TitleWidgetViewHolder.create(android.widget.FrameLayout(context)) { taps += it.deeplink }
        val title = TitleState("https://elvalia.net/collage", TextSource.PlainText("Collage"), R.color.hpt_container_color, R.dimen.hpt_top_bar_text_size)
        holder.bind(HomeWidget.TitleWidget(1, true, title))
        holder.itemView.performClick()
        assertEquals(listOf("https://elvalia.net/collage"), taps)
    }

    @Test
    fun anAnimatedCarouselCardHandsOnItsTap() {
        val view = CarouselWidgetAnimatedImageView(ApplicationProvider.getApplicationContext<Application>())
        val taps = mutableListOf<String>()
        // The listener receives the item and the tapped area. The expected entry pairs the link
        // with the area name "card", so a click on the first child must report that area.
        view.setItemClickListener { item, area -> taps += "${item.deeplink} $area" }
        val text = TextSource.PlainText("Spiral")
        val media = ImageSource.ResourceSource(R.drawable.hpt_media_placeholder)
        view.bindState(CarouselState.CarouselItem.AnimatedMedia(1, "https://elvalia.net/spiral", true, media, media, text, text, text,
            0, 0, 0, 0, 0, 0, R.drawable.hpt_carousel_animated_image_cta_background))
        view.getChildAt(0).performClick()
        assertEquals(listOf("https://elvalia.net/spiral card"), taps)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTransitionPictureWhosePlaceholderFailsToLoadStillDrawsItsImages() {
        // The red PNG is written to the cache directory as a real file the loader can decode,
        // while missing.png is never written.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val red = File(activity.cacheDir, "red.png")
        red.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Wraps a path as a file source already in the Completed download state, using the same
        // path for both fields.
        val file = { path: String -> ImageSource.FileSource(path, DownloadState.Completed(path, path)) }
        val view = BeforeAfterImageView(activity)
        // The fixed 100×100 size gives drawnAtCentre a non-empty bitmap to sample.
        activity.setContentView(view, ViewGroup.LayoutParams(100, 100))
        // The placeholder's file is missing, so Coil answers with no drawable.
        view.setViewState(BeforeAfterViewState.MultipleImageFadeTransitionState(
            file(File(activity.cacheDir, "missing.png").path), file(red.path), listOf(file(red.path))))
        waitFor("the transition draws its images") { drawnAtCentre(view) }
    }
}

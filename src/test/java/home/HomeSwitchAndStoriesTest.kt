/*
 * Starts the main Activity as the program does and exercises the home page through its own views
 * and fragments. The helpers find the fragment inside the home container, and the tests poll with
 * a moving clock until each expected fragment or view state appears. One test checks that the
 * settings switch changes the home page, and that a new main Activity reads the stored type back.
 * One checks that the PRO button opens a paywall that back closes. The last follows a story from
 * the feed through its timer, then to the try-now link the Activity keeps in its saved state.
 */
package home

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.HomePageFragment
import com.elvalia.homepagelib.ViewIds
import com.elvalia.homepagelib.container.HomePageContainerFragment
import com.elvalia.homepagelib.settings.SettingsFragment
import com.elvalia.homepagelib.template.HomePageTemplateFragment
import com.elvalia.mirrorfree.MirrorFreeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * From the program's start (the Application starts HomePageInitializer): the home container shows the
 * old page, whose settings icon opens the settings (each row titled), where the toggle switches it to the template page
 * and the saved type is read back by the next main Activity; its PRO button opens the paywall, which back closes; a story of the
 * old page's story feed (icons, pictures and avatars decoded by Picasso) opens the stories viewer, which plays on its
 * timer to the next story, whose "try now" hands its link to the main Activity.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSwitchAndStoriesTest {

    /**
     * Polls up to 300 times, moving the main looper clock 20 ms and sleeping 20 ms of real time
     * each round so background work such as settings reads and image loads can land. It throws
     * with the label if the condition never holds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            // The clock runs on: frames come only as it does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    /**
     * The fragment inside the home page container. It is null while there is no single container
     * fragment or nothing is in the container yet.
     */
    private fun page(controller: ActivityController<MirrorFreeActivity>): Fragment? =
        controller.get().supportFragmentManager.fragments.filterIsInstance<HomePageContainerFragment>().singleOrNull()
            ?.childFragmentManager?.findFragmentById(ViewIds.homePageContainer)

    @Test
    fun theSettingsToggleSwitchesTheHomePageAndTheTypeIsReadBack() {
        // The template page's before/after pictures fade in a loop that never ends: frames come only as the clock runs on.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup()
        // With no stored type, the container shows the old page.
        waitFor("the old page by default") { page(controller) is HomePageFragment }

        // The old page's settings icon hands on the settings link.
        page(controller)!!.requireView().findViewById<android.view.View>(ViewIds.buttonSettings)!!.performClick()
        // The settings screen is added to the Activity's own fragment manager, not the
        // container's.
        waitFor("the settings screen") { controller.get().supportFragmentManager.fragments.any { it is SettingsFragment } }
        val settings = controller.get().supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        // Each row shows its title.
        for (id in listOf(ViewIds.layoutSettingsItemRemoveAd, ViewIds.layoutSettingsItemHomePageType,
                ViewIds.layoutSettingsItemManageSubscription, ViewIds.layoutSettingsItemShare, ViewIds.layoutSettingsItemRateReview,
                ViewIds.layoutSettingsItemTermsOfUse, ViewIds.layoutSettingsItemPrivacyPolicy, ViewIds.layoutSettingsItemConsent)) {
            val row = settings.requireView().findViewById<ViewGroup>(id)!!
            // Each row must hold at least one TextView child with non-blank text.
            assertTrue("row title", (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text?.isNotBlank() == true })
        }
        val toggle = settings.requireView().findViewById<android.view.View>(ViewIds.layoutSettingsItemHomePageType)!!
        // Shown as the application configured the switch (switchable), once the stored settings are read.
        waitFor("the home page type row") { toggle.visibility == android.view.View.VISIBLE }
        toggle.performClick()
        // The switch shows checked only once the new type has been saved.
        waitFor("the switch shows the saved type") {
            settings.requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(ViewIds.switchHomePageType)!!.isChecked
        }
        // Back from the settings screen: the home page the toggle chose.
        settings.requireView().findViewById<android.view.View>(ViewIds.imageViewBack)!!.performClick()
        // Back returns to the container, which now swaps in the template page.
        waitFor("the template page after the toggle") { page(controller) is HomePageTemplateFragment }

        // The next start reads the saved type back.
        val next = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup()
        waitFor("the template page read back") { page(next) is HomePageTemplateFragment }
    }

    @Test
    fun theOldPagesProButtonOpensThePaywall() {
        val controller = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup()
        waitFor("the old page") { page(controller) is HomePageFragment }
        // The PRO button adds the subscription fragment on top of the page.
        page(controller)!!.requireView().findViewById<android.view.View>(ViewIds.buttonPro)!!.performClick()
        waitFor("the paywall opens") { controller.get().supportFragmentManager.fragments.any { it is SubscriptionFragment } }
        // Back closes the paywall and shows the page under it; the Activity stays.
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor("the paywall closes") { controller.get().supportFragmentManager.fragments.none { it is SubscriptionFragment } }
        // Back removes only the paywall. The old page is still in the container and the Activity
        // is not finishing.
        assertTrue(page(controller) is HomePageFragment && !controller.get().isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as on a device (the legacy mode makes one of any resource)
    fun aStoryOfTheFeedPlaysToTheNextStoryWhoseTryNowOpensItsLink() {
        // The program's start creates Picasso's provider (the manifest names it); a bare test creates it here.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val controller = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup()
        waitFor("the old page") { page(controller) is HomePageFragment }
        val feed = page(controller)!!.requireView().findViewById<RecyclerView>(ViewIds.recyclerViewStories)!!
        // The feed has five stories, and more than one child must be laid out before the first one
        // is clicked.
        waitFor("the story feed") { feed.adapter?.itemCount == 5 && feed.childCount > 1 }
        // Picasso hands its pictures to the main thread a little later on the clock.
        waitFor("the story's icon") { ((feed.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView).drawable != null }
        feed.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val main = controller.get()
        // The viewer is the fragment tagged story_detail and opens at story 0.
        val viewer = main.supportFragmentManager.findFragmentByTag("story_detail")!!
        val pager = viewer.requireView().findViewById<ViewPager>(ViewIds.viewPagerStories)!!
        assertEquals(0, pager.currentItem)
        // Only the story on screen is resumed, which is how the playing story is picked out.
        val first = viewer.childFragmentManager.fragments.single { it.isResumed }.requireView()
        waitFor("the story's picture and avatar") {
            listOf(ViewIds.imageViewStory, ViewIds.imageViewAvatar).all { first.findViewById<ImageView>(it)!!.drawable != null }
        }

        // The first story's two items, 5 s each, then the pager moves to the second story.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_300))
        assertEquals(1, pager.currentItem)

        val second = viewer.childFragmentManager.fragments.single { it.isResumed }
        // Try now hands the story's link to the main Activity, which closes the stories and opens
        // the gallery.
        second.requireView().findViewById<android.view.View>(ViewIds.storyTryNow)!!.performClick()
        waitFor("the gallery opens for the story's screen") {
            main.supportFragmentManager.findFragmentByTag("gallery_lib_fragment_tag") != null
        }
        assertNull("stories closed", main.supportFragmentManager.findFragmentByTag("story_detail"))
        val state = Bundle()
        // The deep link the Activity is holding is read through its saved instance state, under
        // the key it uses there. The second story's link must select the background tab.
        controller.saveInstanceState(state)
        val link = state.getParcelable<DeepLinkResult>("KEY_EDITOR_DEEP_LINK")
        assertEquals("BACKGROUND", (link as DeepLinkResult.SegmentationDeepLinkData).tab.name)
    }
}

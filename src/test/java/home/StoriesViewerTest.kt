package home

import android.os.Looper
import android.view.MotionEvent
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.ViewIds
import com.elvalia.homepagelib.stories.StoriesPagerAdapter
import com.elvalia.homepagelib.stories.StoryLauncher
import com.elvalia.homepagelib.stories.detail.ModuleStoryItem
import com.elvalia.homepagelib.stories.detail.StoryData
import com.elvalia.homepagelib.stories.detail.StoryItemFragment
import com.elvalia.mirrorfree.MirrorFreeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The stories viewer plays each story's items on a 5 s timer, pages to the next story and "try now" gives the item's link;
 * a tap past a story's end pages on, and only the story then on the page plays.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesViewerTest {

    private fun story(id: String, vararg links: String) = StoryData.ModuleStory(
        id, "Story $id", links.map { ModuleStoryItem(R.drawable.hometpl_settings_icon, it) }, R.drawable.hometpl_settings_icon
    )

    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun storiesPlayOnTheirTimerPageOnAndTryNowGivesTheLink() {
        // The program's start creates Picasso's provider (the manifest names it); a bare test creates it here.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup().get()
        val results = mutableListOf<DeepLinkResult>()
        StoryLauncher.openStories(
            activity, android.R.id.content,
            listOf(story("a", "https://elvalia.net/filter", "https://elvalia.net/crop"), story("b", "https://elvalia.net/mirror?mirrorId=14")),
            0
        ) { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        val pagerFragment = activity.supportFragmentManager.findFragmentByTag("story_detail")!!
        val pager = pagerFragment.requireView().findViewById<ViewPager>(ViewIds.viewPagerStories)!!
        val adapter = pager.adapter as StoriesPagerAdapter
        val first = adapter.getActiveFragment(0) as StoryItemFragment
        val bars = first.requireView().findViewById<android.view.ViewGroup>(ViewIds.layoutStoryProgress)!!
        assertEquals(2, bars.childCount)

        // Half of the first item's 5 s: its bar is half full.
        advance(2_500)
        val firstBar = bars.getChildAt(0).findViewById<ProgressBar>(ViewIds.progressBar)!!
        assertTrue("progress ${firstBar.progress}", firstBar.progress in 45..55)
        assertEquals(0, first.storyVideoController.currentIndex)
        advance(3_000)
        assertEquals(1, first.storyVideoController.currentIndex)

        // The story's last item ends: the pager moves on to the next story.
        advance(5_100)
        assertEquals(1, pager.currentItem)

        val second = adapter.getActiveFragment(1) as StoryItemFragment
        second.requireView().findViewById<android.view.View>(ViewIds.storyTryNow)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("result: $results", results.single() is DeepLinkResult.MirrorDeepLinkData)
        assertNull("stories closed", activity.supportFragmentManager.findFragmentByTag("story_detail"))
    }

    @Test
    fun aTapPastTheStorysEndMovesOnAndTheNextStoryPlaysOnItsOwnTimer() {
        val activity = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup().get()
        StoryLauncher.openStories(
            activity, android.R.id.content,
            listOf(story("a", "https://elvalia.net/filter"), story("b", "https://elvalia.net/crop", "https://elvalia.net/edit"),
                story("c", "https://elvalia.net/text")),
            0
        ) { }
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.supportFragmentManager.findFragmentByTag("story_detail")!!.requireView()
            .findViewById<ViewPager>(ViewIds.viewPagerStories)!!
        // A tap on the right of the first story's only item: past its end, the pager moves to the second story.
        val (x, y) = pager.width * 0.8f to pager.height / 2f
        val now = android.os.SystemClock.uptimeMillis()
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        advance(100)
        assertEquals(1, pager.currentItem)

        // The second story plays its two items, 5 s each, then moves on by itself; the first does not play on behind it.
        advance(5_100)
        assertEquals(1, pager.currentItem)
        assertEquals(1, ((pager.adapter as StoriesPagerAdapter).getActiveFragment(1) as StoryItemFragment).storyVideoController.currentIndex)
        advance(5_100)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun aQuickSwipePagesToTheNextStoryWithoutAlsoSteppingTheStoryAsATap() {
        val activity = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup().get()
        StoryLauncher.openStories(
            activity, android.R.id.content,
            listOf(story("a", "https://elvalia.net/filter", "https://elvalia.net/crop"), story("b", "https://elvalia.net/text")), 0
        ) { }
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.supportFragmentManager.findFragmentByTag("story_detail")!!.requireView()
            .findViewById<ViewPager>(ViewIds.viewPagerStories)!!
        // An 80 ms swipe to the left, ending right of the left third: the pager pages, the first story keeps its item.
        val now = android.os.SystemClock.uptimeMillis()
        val y = pager.height / 2f
        listOf(0.9f, 0.8f, 0.65f, 0.5f).forEachIndexed { i, f ->
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20L, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, pager.width * f, y, 0))
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, pager.width * 0.4f, y, 0))
        advance(1_000)
        assertEquals(1, pager.currentItem)
        assertEquals(0, ((pager.adapter as StoriesPagerAdapter).getActiveFragment(0) as StoryItemFragment).storyVideoController.currentIndex)
    }

    @Test
    fun aStoryWaitsWhileTheAppIsPausedAndPlaysOnOnResume() {
        val controller = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup()
        StoryLauncher.openStories(
            controller.get(), android.R.id.content, listOf(story("a", "https://elvalia.net/filter"), story("b", "https://elvalia.net/crop")), 0
        ) { }
        shadowOf(Looper.getMainLooper()).idle()
        val pager = controller.get().supportFragmentManager.findFragmentByTag("story_detail")!!.requireView()
            .findViewById<ViewPager>(ViewIds.viewPagerStories)!!
        // Paused past the story's 5 s: it has not run on unseen; resumed, it plays on to the next story.
        controller.pause()
        advance(6_000)
        controller.resume()
        assertEquals(0, pager.currentItem)
        advance(5_100)
        assertEquals(1, pager.currentItem)
    }
}

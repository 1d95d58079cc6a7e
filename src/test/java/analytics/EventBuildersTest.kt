/*
 * Robolectric tests that the app's event builders log their events to Firebase with the expected
 * parameters. Each test sends through the builders, flushes EventBox, and reads Firebase's logged
 * events.
 */
package analyticstest

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics2.AnalyticsEvents
import app.zenlania.analytics.DripAnalytics
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.google.firebase.analytics.FirebaseAnalytics
import magic.MagicSaveTracker
import net.elvalia.analyticslib.eventbox.EventBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The event builders send the events they name, with the data they describe. */
@RunWith(RobolectricTestRunner::class)
class EventBuildersTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AnalyticsSetup.awaitEventBox()
    }

    @Test
    fun homeClickAndStoryNavigateEvents() {
        AnalyticsEvents.trackHomeClick(moduleName = null, buttonType = "main", screenPosition = 3)
        AnalyticsEvents.trackHomeClick(moduleName = "collage", buttonType = "story", screenPosition = 1)
        AnalyticsEvents.trackStoryNavigate(DeepLinkResult.CollageDeepLinkData)
        AnalyticsEvents.trackStoryNavigate(null)
        EventBox.flush()

        val logged = FirebaseAnalytics.getInstance(app).loggedEvents
        // takeLast(2) depends on the two calls above running in this order; the pair is
        // destructured by position.
        val (noModule, withModule) = logged.filter { it.name == "home_click" }.takeLast(2).map { it.params }
        assertEquals("main", noModule.getString("button"))
        // The screen position is logged under "type" as a Long.
        assertEquals(3L, noModule.getLong("type"))
        // A null module is left out, not sent as an empty value.
        assertFalse(noModule.containsKey("module"))
        assertEquals("collage", withModule.getString("module"))

        val navigations = logged.filter { it.name == "story_navigate" }.takeLast(2).map { it.params.getString("module") }
        // A null deep link is logged as "unknown".
        assertEquals(listOf("collage", "unknown"), navigations)
    }

    @Test
    fun saveEventsCarryTheRewardStateOfTheirModule() {
        // Builds the event without sending it and checks its data directly.
        assertEquals(false, DripAnalytics.dripColorSaveEvent("c4").eventData["is_rewarded"])

        MagicSaveTracker.trackSave("magic7")
        EventBox.flush()

        val save = FirebaseAnalytics.getInstance(app).loggedEvents.last { it.name == "magic_save" }.params
        assertEquals("magic7", save.getString("item_id"))
    }
}

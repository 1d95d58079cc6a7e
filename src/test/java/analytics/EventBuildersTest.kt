package analyticstest

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics2.AnalyticsEvents
import com.elvalia.deeplinklib.model.DeepLinkResult
import net.elvalia.analyticslib.eventbox.EventBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: the event builders send the events they name, with the data they describe. */
@RunWith(RobolectricTestRunner::class)
class EventBuildersTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AnalyticsSetup.initEventBox(app)
    }

    @Test
    fun homeClickAndStoryNavigateEvents() {
        val recorded = AnalyticsSetup.secondary.events
        recorded.clear()

        AnalyticsEvents.trackHomeClick(moduleName = null, buttonType = "main", screenPosition = 3)
        AnalyticsEvents.trackHomeClick(moduleName = "collage", buttonType = "story", screenPosition = 1)
        AnalyticsEvents.trackStoryNavigate(DeepLinkResult.CollageDeepLinkData)
        AnalyticsEvents.trackStoryNavigate(null)
        EventBox.flush()

        val (noModule, withModule) = recorded.filter { it.eventName == "home_click" }
        assertEquals("main", noModule.eventData["button"])
        assertEquals(3, noModule.eventData["type"])
        assertFalse(noModule.eventData.containsKey("module"))
        assertEquals("collage", withModule.eventData["module"])

        val navigations = recorded.filter { it.eventName == "story_navigate" }.map { it.eventData["module"] }
        assertEquals(listOf("collage", "unknown"), navigations)
    }
}

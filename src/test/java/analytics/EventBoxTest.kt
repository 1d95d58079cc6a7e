package analyticstest

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.amplitude.android.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import magic.MagicSelectTracker
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventSender
import net.elvalia.analyticslib.eventbox.ReadinessChecker
import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: a caller's event goes through the interceptors to every reporter that takes it. */
@RunWith(RobolectricTestRunner::class)
class EventBoxTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val firebase get() = FirebaseAnalytics.getInstance(app)

    @Before
    fun setUp() {
        AnalyticsSetup.initEventBox(app)
    }

    @Test
    fun callerEventReachesEveryReporterWithSessionParams() {
        MagicSelectTracker.trackSelect("magic-42")
        EventBox.flush()

        val logged = firebase.loggedEvents.last { it.name == "magic_selected" }
        assertEquals("magic-42", logged.params.getString("item_id"))
        assertEquals(EventBox.sessionId(), logged.params.getString("mySessionId"))
        assertTrue(logged.params.getLong("mySessionCnt") >= 1L)

        val amplitude = amplitude()
        val (_, properties) = amplitude.trackedEvents.last { it.first == "magic_selected" }
        assertEquals("magic-42", properties!!["item_id"])
        assertEquals(EventBox.sessionId(), properties["mySessionId"])

        val recorded = AnalyticsSetup.secondary.events.last { it.eventName == "magic_selected" }
        assertEquals("magic-42", recorded.eventData["item_id"])
    }

    @Test
    fun sessionInterceptorRunsLastAndFirebaseRulesDropOnlyFromFirebase() {
        // The caller's own interceptor runs first; the session interceptor overwrites its mySessionId.
        val appInterceptor = object : EventInterceptor {
            override suspend fun intercept(eventDataBuilder: Event.EventBuilder): Event.EventBuilder =
                eventDataBuilder.addDataItems("common_param" to "on", "mySessionId" to "from-app")
        }
        val recorder = AnalyticsSetup.RecordingReporter()
        val sender = EventSender.EventSenderBuilder(app)
            .addInterceptor(appInterceptor)
            .addReporter(Reporter(Reporter.ReporterData.EmptyReporterData()))
            .addReporter(Reporter(Reporter.ReporterData.SecondaryReporterData(recorder)))
            .build()
        sender.initialize()

        sender.send(Event.EventBuilder("rules_check").addDataItem("ga_reserved" to "x").build())
        sender.send(Event.EventBuilder("rules_ok").addDataItem("item_id" to "1").build())
        sender.flush()

        val ok = recorder.events.single { it.eventName == "rules_ok" }
        assertEquals("on", ok.eventData["common_param"])
        assertEquals(EventBox.sessionId(), ok.eventData["mySessionId"])
        // A param with a reserved Firebase prefix keeps the event away from Firebase only.
        assertTrue(recorder.events.any { it.eventName == "rules_check" })
        assertFalse(firebase.loggedEvents.any { it.name == "rules_check" })
        assertTrue(firebase.loggedEvents.any { it.name == "rules_ok" })
    }

    @Test
    fun reporterWhoseSetupIsNotReadyGetsNothing() {
        val notReady = object : ReadinessChecker {
            override suspend fun isReady(): Boolean = false
        }
        val recorder = AnalyticsSetup.RecordingReporter()
        val sender = EventSender.EventSenderBuilder(app)
            .addReporter(Reporter(Reporter.ReporterData.EmptyReporterData(), setupConditions = listOf(notReady)))
            .addReporter(Reporter(Reporter.ReporterData.SecondaryReporterData(recorder)))
            .build()
        sender.initialize()

        sender.send(Event.EventBuilder("unavailable_check").build())
        sender.flush()

        assertFalse(firebase.loggedEvents.any { it.name == "unavailable_check" })
        assertEquals(1, recorder.events.count { it.eventName == "unavailable_check" })
    }

    private fun amplitude(): Amplitude =
        Amplitude.clients.last { it.configuration.apiKey == AnalyticsSetup.AMPLITUDE_TOKEN }
}

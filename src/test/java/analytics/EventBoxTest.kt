/*
 * Robolectric tests of how events travel through EventBox and EventSender. Each test waits for
 * AnalyticsSetup.awaitEventBox, then sends events through the global EventBox or through a sender
 * it builds with chosen interceptors and reporters. It flushes, then checks what each reporter
 * received: Firebase's logged events, Amplitude's tracked events, Mixpanel's database queue, the
 * recording reporter, or the "EventBox" log tag. Logs can hold events from other sends, so the
 * checks pick events by name.
 */
package analyticstest

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.amplitude.android.Amplitude
import android.database.sqlite.SQLiteDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MPConfig
import config.LoggerConfig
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
import org.robolectric.shadows.ShadowLog

/**
 * A caller's event goes through the interceptors (the app's, then the session one) to every reporter that
 * takes it.
 */
@RunWith(RobolectricTestRunner::class)
class EventBoxTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The getter fetches the instance on each use.
     */
    private val firebase get() = FirebaseAnalytics.getInstance(app)

    @Before
    fun setUp() {
        AnalyticsSetup.awaitEventBox()
    }

    @Test
    fun callerEventReachesTheProgramsReporterWithSessionParams() {
        MagicSelectTracker.trackSelect("magic-42")
        // The flush comes before the log is read, so the tracked event has been delivered by then.
        EventBox.flush()

        val logged = firebase.loggedEvents.last { it.name == "magic_selected" }
        assertEquals("magic-42", logged.params.getString("item_id"))
        assertEquals(EventBox.sessionId(), logged.params.getString("mySessionId"))
        // Only "at least one" is checked, because the count depends on how many starts the store
        // has seen.
        assertTrue(logged.params.getLong("mySessionCnt") >= 1L)
    }

    @Test
    fun sessionInterceptorRunsLastAndFirebaseRulesDropOnlyFromFirebase() {
        // Uses the same token that amplitude() looks up, so the assertions find this sender's
        // Amplitude client.
        val amplitudeData = Reporter.ReporterData.AmplitudeReporterData().apply { token = AnalyticsSetup.AMPLITUDE_TOKEN }
        // The caller's own interceptor runs first; the session interceptor overwrites its mySessionId.
        val appInterceptor = object : EventInterceptor {
            override suspend fun intercept(eventDataBuilder: Event.EventBuilder): Event.EventBuilder =
                eventDataBuilder.addDataItems("common_param" to "on", "mySessionId" to "from-app")
        }
        val recorder = AnalyticsSetup.RecordingReporter()
        // The EmptyReporterData reporter is the one whose deliveries show up in Firebase's logged
        // events below.
        val sender = EventSender.EventSenderBuilder(app)
            .addInterceptor(appInterceptor)
            .addReporter(Reporter(Reporter.ReporterData.EmptyReporterData()))
            .addReporter(Reporter(amplitudeData))
            .addReporter(Reporter(Reporter.ReporterData.SecondaryReporterData(recorder)))
            .build()
        sender.initialize()

        // "ga_reserved" is the reserved-prefix case. "rules_ok" below is the control event that
        // every reporter should receive.
        sender.send(Event.EventBuilder("rules_check").addDataItem("ga_reserved" to "x").build())
        sender.send(Event.EventBuilder("rules_ok").addDataItem("item_id" to "1").build())
        sender.flush()

        val ok = recorder.events.single { it.eventName == "rules_ok" }
        assertEquals("on", ok.eventData["common_param"])
        assertEquals(EventBox.sessionId(), ok.eventData["mySessionId"])
        // The second element of each tracked pair is the event's properties map; the !! fails the
        // test if it is missing.
        assertEquals(EventBox.sessionId(), amplitude().trackedEvents.last { it.first == "rules_ok" }.second!!["mySessionId"])
        // A param with a reserved Firebase prefix keeps the event away from Firebase only.
        assertTrue(recorder.events.any { it.eventName == "rules_check" })
        assertTrue(amplitude().trackedEvents.any { it.first == "rules_check" })
        assertFalse(firebase.loggedEvents.any { it.name == "rules_check" })
        assertTrue(firebase.loggedEvents.any { it.name == "rules_ok" })
    }

    @Test
    fun reporterWhoseSetupIsNotReadyGetsNothing() {
        val notReady = object : ReadinessChecker {
            // This reporter's readiness check never passes.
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
        // Exactly one delivery: the reporter that is not ready does not hold back the other one,
        // and nothing is sent twice.
        assertEquals(1, recorder.events.count { it.eventName == "unavailable_check" })
    }

    @Test
    fun debuggerReporterLogsEventsOnlyWhenTheLoggerConfigIsOn() {
        val builder = EventSender.EventSenderBuilder(app)
        // With the session logger on, this sender writes each event to the "EventBox" log tag.
        builder.sessionConfig = LoggerConfig(isSessionEnabled = true)
        val sender = builder.build()
        sender.initialize()
        sender.send(Event.EventBuilder("debug_check").addDataItem("item_id" to "5").build())
        sender.flush()

        // A sender built with defaults, used to show that nothing is logged without the config.
        val quiet = EventSender.EventSenderBuilder(app).build()
        quiet.initialize()
        quiet.send(Event.EventBuilder("debug_quiet").build())
        quiet.flush()

        val logged = ShadowLog.getLogsForTag("EventBox").map { it.msg }
        // single also fails if the event was logged twice.
        val message = logged.single { it.startsWith("Event Name: debug_check") }
        assertTrue(message.contains("item_id=5"))
        assertTrue(message.contains("User Properties: {") && message.contains("mUserId="))
        assertFalse(logged.any { it.startsWith("Event Name: debug_quiet") })
    }

    @Test
    fun mixPanelReporterQueuesOnlyEventsItsRulesAccept() {
        // A setting points Mixpanel at this machine, so nothing the test queues can reach Mixpanel's servers.
        MPConfig.getInstance(app).setServerURL("http://127.0.0.1:9")
        val token = "test-mixpanel-token"
        val sender = EventSender.EventSenderBuilder(app)
            .addReporter(Reporter(Reporter.ReporterData.MixPanelReporterData().apply { this.token = token }))
            .build()
        sender.initialize()

        sender.send(Event.EventBuilder("mixpanel_check").addDataItem("item_id" to "7").build())
        sender.send(Event.EventBuilder("mixpanel_reserved").addDataItem("mp_lib" to "x").build())
        sender.flush()

        var queued = emptyList<String>()
        // Reads the queue up to 100 times, 20 ms apart, because the queue may be written after
        // flush returns.
        repeat(100) {
            queued = mixpanelQueue(token)
            if (queued.any { it.contains("mixpanel_check") }) return@repeat
            Thread.sleep(20)
        }
        assertTrue(queued.any { it.contains("mixpanel_check") && it.contains("\"item_id\":\"7\"") })
        // "mp_lib" is the reserved-name case that Mixpanel's rules turn away.
        assertFalse(queued.any { it.contains("mixpanel_reserved") })
    }

    /** The events Mixpanel holds for sending, read from its own database. */
    private fun mixpanelQueue(token: String): List<String> {
        val file = app.getDatabasePath("mixpanel")
        // There is no Mixpanel database until Mixpanel has written something, so the queue counts
        // as empty.
        if (!file.exists()) return emptyList()
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        return try {
            db.rawQuery("SELECT data FROM events WHERE token = ?", arrayOf(token)).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
            }
        } catch (e: android.database.sqlite.SQLiteException) {
            emptyList()
        } finally {
            db.close()
        }
    }

    private fun amplitude(): Amplitude =
        Amplitude.clients.last { it.configuration.apiKey == AnalyticsSetup.AMPLITUDE_TOKEN }
}

/*
 * Robolectric tests of EventBox's user data, each one run after AnalyticsSetup.awaitEventBox. They
 * check that the generated id has the shape of 32 lowercase hex digits and that a fresh
 * UserDataSource on the same store keeps it. They also check that setUserId reaches the id flow,
 * the store and Firebase, and that user properties set through a built sender are saved merged and
 * passed to Firebase and Amplitude.
 */
package analyticstest

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.amplitude.android.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventSender
import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user id is generated once and kept; user properties are merged and saved, then handed to the tools. */
@RunWith(RobolectricTestRunner::class)
class UserDataTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AnalyticsSetup.awaitEventBox()
    }

    @Test
    fun userIdIsGeneratedOnceAndKeptAcrossStarts() = runBlocking {
        val userId = EventBox.userIdFlow().first()
        // The same form as newId in the next test: 32 characters, each 0 to 9 or a to f.
        assertTrue(userId.matches(Regex("[0-9a-f]{32}")))

        // A later start sets up its own data source over the same store: the stored id is kept.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // A scope of its own, so its coroutines can be cancelled after the check without touching
        // EventBox's.
        val nextStart = UserDataSource.create(app, scope, null)
        // The stored id must survive this call; the assertion that follows fails if a new one is
        // made.
        nextStart.setupInitialUserID()
        assertEquals(userId, nextStart.getUserID().first())
        scope.cancel()

        // The tool was given that id.
        assertEquals(userId, FirebaseAnalytics.getInstance(app).userId)
    }

    @Test
    fun aUserIdSetLaterIsStoredForTheIdFlowAndTheNextStart() = runBlocking {
        val newId = "0123456789abcdef0123456789abcdef"
        EventBox.setUserId(newId)
        // flush waits until the queued setUserId has run, so the reads that follow see the new id.
        EventBox.flush()

        assertEquals(newId, EventBox.userIdFlow().first())
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val nextStart = UserDataSource.create(app, scope, null)
        nextStart.setupInitialUserID()
        assertEquals(newId, nextStart.getUserID().first())
        scope.cancel()
        assertEquals(newId, FirebaseAnalytics.getInstance(app).userId)
    }

    @Test
    fun userPropertiesAreMergedSavedAndHandedToTheTools() = runBlocking {
        val userId = EventBox.userIdFlow().first()
        // A sender with the Amplitude reporter beside Firebase, as EventSenderBuilder gives it.
        val sender = EventSender.EventSenderBuilder(app)
            .addReporter(Reporter(Reporter.ReporterData.EmptyReporterData()))
            .addReporter(Reporter(Reporter.ReporterData.AmplitudeReporterData().apply { token = AnalyticsSetup.AMPLITUDE_TOKEN }))
            .build()
        // The sender is initialized before its properties are set; the flush below waits for setup
        // as well as for the update.
        sender.initialize()
        @Suppress("UNCHECKED_CAST")
        sender.setUserProperties(mapOf("plan" to "free", "age_group" to null) as Map<String, Any>)
        sender.flush()

        // Saved: the new values beside the provider's mUserId, a null kept so the tools can unset it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // A fresh source reads the store after flush; the !! fails the test if no properties were
        // saved.
        val saved = UserDataSource.create(app, scope, null).getUserProperties().first().properties!!
        scope.cancel()
        // mUserId was not in the map passed in, so it must come from the sender's default
        // provider.
        assertEquals(userId, saved["mUserId"])
        assertEquals("free", saved["plan"])
        assertTrue(saved.containsKey("age_group"))

        val firebase = FirebaseAnalytics.getInstance(app)
        assertEquals("free", firebase.userProperties["plan"])
        // Firebase holds no value for the key whose value was null.
        assertNull(firebase.userProperties["age_group"])
        val identify = amplitude().identifies.last().properties
        // Amplitude's identify puts non-null values under $set and null ones under $unset.
        assertEquals("free", identify["\$set"]!!["plan"])
        assertTrue(identify["\$unset"]!!.containsKey("age_group"))
    }

    /**
     * Takes the last client in Amplitude.clients that has the test token.
     */
    private fun amplitude(): Amplitude =
        Amplitude.clients.last { it.configuration.apiKey == AnalyticsSetup.AMPLITUDE_TOKEN }
}

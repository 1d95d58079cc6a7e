/*
 * Robolectric test of PushTokenSyncer against Firestore's document map. Each sync() uses a new
 * syncer built over the same UserDataSource, so whatever the syncer stores about the last send
 * carries over between calls. The test checks the first write and the analytics event reporting
 * its state, then checks that an unchanged token within the interval and any token with the config
 * off are not written again.
 */
package analyticstest

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenConfig
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenProvider
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenSyncer
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push token is fetched and written to Firestore under the acceptance policy. */
@RunWith(RobolectricTestRunner::class)
class PushTokenSyncTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Cancelled in tearDown so that the data source's jobs do not outlive the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var userDataSource: UserDataSource

    @Before
    fun setUp() {
        AnalyticsSetup.awaitEventBox()
        userDataSource = UserDataSource.create(app, scope, null)
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    /**
     * The interval is one day, so a second sync within the test always falls inside it.
     */
    private fun syncer(enabled: Boolean) = PushTokenSyncer.create(
        context = app,
        userDataSource = userDataSource,
        pushTokenProvider = PushTokenProvider(userDataSource, null),
        pushTokenConfig = PushTokenConfig(enabled = enabled, intervalMillis = TimeUnit.DAYS.toMillis(1)),
        dispatcher = null
    )

    private fun tokens(): MutableMap<String, Any> =
        FirebaseFirestore.getInstance().documents.getOrPut("fcmTokens") { mutableMapOf() }

    @Test
    fun newTokenIsSentOnceAndAnUnchangedOneWaitsForTheInterval() {
        val userId = runBlocking { userDataSource.getUserID().first() }
        val token = "token-" + UUID.randomUUID()
        // A random token, so a token stored by an earlier run can never match it.
        FirebaseMessaging.getInstance().deviceToken = token

        AnalyticsSetup.runWithMainLooper { syncer(enabled = true).sync() }
        @Suppress("UNCHECKED_CAST")
        val document = tokens()[userId] as Map<String, Any>
        assertEquals(token, document["pushToken"])
        // assertSame shows the write used Firestore's server-timestamp marker rather than a clock
        // value from the device.
        assertSame(FieldValue.serverTimestamp(), document["timestamp"])
        EventBox.flush()
        val state = FirebaseAnalytics.getInstance(app).loggedEvents.last { it.name == "firestore_push_token_state" }
        // State 1 is the value logged after this successful write.
        assertEquals(1L, state.params.getLong("state"))

        // Same user, same token, within the interval: nothing is written.
        tokens().remove(userId)
        AnalyticsSetup.runWithMainLooper { syncer(enabled = true).sync() }
        assertFalse(tokens().containsKey(userId))

        // A new token is not sent while the config is off.
        FirebaseMessaging.getInstance().deviceToken = "token-" + UUID.randomUUID()
        // The token has changed, so only the disabled config keeps it from being written.
        AnalyticsSetup.runWithMainLooper { syncer(enabled = false).sync() }
        assertFalse(tokens().containsKey(userId))
    }
}

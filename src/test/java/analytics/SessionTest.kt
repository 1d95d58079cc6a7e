/*
 * Robolectric test of the session data behind EventBox. It reads the current session, then builds
 * a second SessionDataSource over the same store to act as the next start. It waits for that
 * source's migration and checks that the count rose by one while the id stayed.
 */
package analyticstest

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session id holds for the process; each start counts one more session. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AnalyticsSetup.awaitEventBox()
    }

    @Test
    fun sessionIdStaysAndTheCountRollsOverOnTheNextStart() = runBlocking {
        val session = EventBox.sessionFlow().first()
        assertEquals(EventBox.sessionId(), session.sessionId)
        // The session id is 12 lowercase hexadecimal characters.
        assertTrue(EventBox.sessionId().matches(Regex("[0-9a-f]{12}")))
        // isFirstSession has to agree with a count of exactly 1, whichever run this is.
        assertEquals(session.sessionCount == 1L, EventBox.isFirstSession())

        // The next start counts itself once its migration is done.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val nextStart = SessionDataSource(app, scope, null)
        // Reading before migrationState turns true could still return the old count.
        nextStart.migrationState.first { it }
        val next = EventBox.sessionFlow().first()
        scope.cancel()

        assertEquals(session.sessionCount + 1, next.sessionCount)
        // The second source shares this process, so the id does not change.
        assertEquals(session.sessionId, next.sessionId)
        assertEquals(false, EventBox.isFirstSession())
    }
}

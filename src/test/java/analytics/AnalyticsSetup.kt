package analyticstest

import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import org.robolectric.Shadows.shadowOf

/**
 * EventBox as the program's Application (MyApplicationForGoogleAnalytics) sets it up, and a recorder that a sender
 * built by a test takes as its secondary reporter (how an app hands EventBox a reporter of its own).
 */
object AnalyticsSetup {

    /**
     * Tests pick their own Amplitude client out of Amplitude.clients by this key.
     */
    const val AMPLITUDE_TOKEN = "test-amplitude-key"

    class RecordingReporter : Reporter.ReporterData.SecondaryReporterData.SecondaryReporterConfig, EventReporter {
        /**
         * A thread-safe list, so adds from report and reads by the test need no lock.
         */
        val events = CopyOnWriteArrayList<Event>()

        override suspend fun report(event: Event) {
            events.add(event)
        }
    }

    /** Waits until the EventBox that the Application initialized has finished its setup. */
    fun awaitEventBox() {
        // Fails at once when EventBox is not ready instead of waiting. flush runs only after that
        // check.
        check(EventBox.senderReady.value) { "The Application initializes EventBox" }
        EventBox.flush()
    }

    /** Runs a block off the main thread while the main looper (where Task listeners run) is kept going. */
    fun <T> runWithMainLooper(block: suspend () -> T): T {
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        // Blocking on await here would stop main-looper callbacks the block may wait on. So the
        // looper is idled every 5 ms until the block completes.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The block has already finished. runBlocking just returns its value or rethrows its
        // exception.
        return runBlocking { result.await() }
    }
}

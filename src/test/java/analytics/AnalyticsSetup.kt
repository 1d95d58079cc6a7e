package analyticstest

import android.content.Context
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventSender
import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import org.robolectric.Shadows.shadowOf

/**
 * Sets EventBox up the way the program's Application does (until the start-up issue brings it): one sender with the
 * reporters the code names. The secondary reporter's config is a recorder, which is how an app hands EventBox a
 * reporter of its own.
 */
object AnalyticsSetup {

    const val AMPLITUDE_TOKEN = "test-amplitude-key"

    class RecordingReporter : Reporter.ReporterData.SecondaryReporterData.SecondaryReporterConfig, EventReporter {
        val events = CopyOnWriteArrayList<Event>()

        override suspend fun report(event: Event) {
            events.add(event)
        }
    }

    val secondary = RecordingReporter()

    private var recording = false

    fun reporters(): List<Reporter> = listOf(
        Reporter(Reporter.ReporterData.EmptyReporterData()),
        Reporter(Reporter.ReporterData.AmplitudeReporterData().apply { token = AMPLITUDE_TOKEN }),
        Reporter(Reporter.ReporterData.SecondaryReporterData(secondary)),
    )

    fun initEventBox(context: Context) {
        // The program's Application has set EventBox up with its own sender; the tests put theirs (with the
        // recorder) in its place, once.
        val sender = EventBox::class.java.getDeclaredField("sender").apply { isAccessible = true }
        if (!recording) {
            sender.set(EventBox, null)
            recording = true
            val builder = EventSender.EventSenderBuilder(context)
            reporters().forEach { builder.addReporter(it) }
            EventBox.initialize(builder.build())
        }
        EventBox.flush()
    }

    /** Runs a block off the main thread while the main looper (where Task listeners run) is kept going. */
    fun <T> runWithMainLooper(block: suspend () -> T): T {
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }
}

package monetization

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (PayBox works on background threads too). */
internal fun waitUntil(condition: () -> Boolean) {
    // Fifteen-second limit. The looper is drained after every sleep, so callbacks posted from
    // background threads run before each recheck.
    val end = System.currentTimeMillis() + 15_000
    shadowOf(Looper.getMainLooper()).idle()
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

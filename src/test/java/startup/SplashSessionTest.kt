package startup

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdFill
import com.elvalia.mirrorfree.MirrorFreeActivity
import com.elvalia.mirrorfree.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.internal.session.SessionPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The splash's session rules: with a session-start paywall configured, the first session skips a
 * loaded app-open ad; a later session shows it. Either way the splash opens the main activity.
 */
@RunWith(RobolectricTestRunner::class)
class SplashSessionTest {

    @Test
    fun firstSessionSkipsTheLoadedAppOpenAdLaterSessionsShowIt() {
        // The same process runs both sessions in this order, the count being overwritten before
        // each splash.
        assertFalse("first session shows no app-open ad", splashShowsLoadedAd(sessionCount = 1))
        assertTrue("a later session shows the app-open ad", splashShowsLoadedAd(sessionCount = 2))
    }

    /** Runs the splash with a loaded app-open ad in the given session; true when it asked to show the ad. */
    private fun splashShowsLoadedAd(sessionCount: Long): Boolean {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        runBlocking {
            EventBox.sessionFlow().first() // the session of this process is counted first
            // Written after the process's own session is counted, so the splash reads exactly this
            // count.
            SessionPreferences.getSessionDataStore(app).edit { it[SessionPreferences.sessionCountKey] = sessionCount }
        }
        // An app-open ad fills: the splash's preload loads it.
        AdFill.fill = true
        // The shown list is shared by both calls; clearing it means only this splash's ads are
        // counted.
        AdFill.shown.clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // Up to 60 steps of 250 ms, 15 s of clock time; the 10 ms real sleep lets background
        // loading deliver.
        for (step in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(10)
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
        }
        // Turned off before the assertion, so a failing check still leaves no fill for later
        // tests.
        AdFill.fill = false
        assertEquals(MirrorFreeActivity::class.java.name, next?.component?.className)
        return AdFill.shown.contains("app_open")
    }
}

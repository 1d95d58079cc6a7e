/*
 * Builds a remote config source from in-app defaults only, waits until its sync status leaves
 * PROCESSING, then reads typed values. The two withDefaults calls together supply a long, a
 * string, a JSON string and a blank string. Readers are checked on known keys, on unknown keys,
 * and on a blank value parsed as an object.
 */
package core

import android.os.Looper
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigSource
import com.elvalia.remoteconfiglib.SyncStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Remote-config values with their in-app defaults (nothing is fetched). */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor.
     */
    class AdConfig(val interval: Int = 0, val name: String? = null)

    @Test
    fun readersAnswerWithTheDefaultsOnceSynced() {
        val manager = RemoteConfigSource.Builder(RuntimeEnvironment.getApplication())
            .withDefaults("force_update_min_version" to 120L, "home_title" to "Hello")
            .withDefaults("ad_config_v6" to """{"interval":3,"name":"inter"}""", "blank" to " ")
            .build(FetchType.RealTime)

        /**
         * Each round idles the main looper so posted work runs, reads the current status, and
         * sleeps 20 ms if it is still PROCESSING. withTimeout ends the wait after ten seconds with
         * a TimeoutCancellationException.
         */
        val status = runBlocking {
            withTimeout(10_000) {
                var synced: SyncStatus
                do {
                    shadowOf(Looper.getMainLooper()).idle()
                    synced = manager.getSyncStatus().first()
                    if (synced == SyncStatus.PROCESSING) Thread.sleep(20)
                } while (synced == SyncStatus.PROCESSING)
                synced
            }
        }

        assertEquals(SyncStatus.COMPLETED, status)
        assertEquals(120L, manager.getLong("force_update_min_version"))
        assertEquals("Hello", manager.getString("home_title"))
        /**
         * The JSON default {"interval":3,...} parses into AdConfig, so interval is 3.
         */
        assertEquals(3, manager.getObject("ad_config_v6", AdConfig::class.java)!!.interval)
        // Unknown keys give Firebase's empty values; a blank value parses to no object.
        assertEquals(0L, manager.getLong("unknown"))
        assertEquals("", manager.getString("unknown"))
        assertNull(manager.getObject("blank", AdConfig::class.java))
    }
}

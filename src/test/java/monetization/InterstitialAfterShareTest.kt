/*
 * Opens the filter screen on a 20×20 PNG, with content served by a local ContentServer. It then
 * delivers three share results through onActivityResult: one with no ad fill, one with fill, and
 * one after purchase. The shown list records each ad shown. fill and purchased are changed between
 * results, and reset() restores them and the base URL after the test.
 */
package monetization

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.elvalia.imagefilterlib.ImageFilterActivity
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.b_2
import config.AppVersionProvider
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The filter screen back from its share screen shows an interstitial through the premium helper's ads to a free
 * user only; with no fill (no ad network) none shows.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialAfterShareTest {

    /**
     * Port 0 lets the server take any free port. It starts when the test instance is built.
     */
    private val server = ContentServer(ContentServer.defaultRoot(), 0).start()
    /**
     * Kept so reset() can restore the shared base URL.
     */
    private val baseUrl = AppVersionProvider.baseUrl

    @After
    fun reset() {
        server.stop()
        AppVersionProvider.baseUrl = baseUrl
        b_2.a_2.fill = false
        b_2.a_2.shown.clear()
        PremiumHelper.C.a().purchased = false
    }

    @Test
    fun backFromShareShowsAnInterstitialToAFreeUserOnly() {
        AppVersionProvider.baseUrl = server.baseUrl
        val file = File.createTempFile("input", ".png")
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageFilterActivity::class.java)
            .putExtra("KEY_BUNDLE_FILE_PATH", file.absolutePath)
            .putExtra("KEY_BUNDLE_MAX_SIZE", 20)
        val activity = Robolectric.buildActivity(ImageFilterActivity::class.java, intent).setup().get()
        // Cleared after setup so that only entries from the share results below are counted.
        b_2.a_2.shown.clear()

        shadowOf(activity).callOnActivityResult(SHARE, Activity.RESULT_OK, null)
        assertEquals(emptyList<String>(), b_2.a_2.shown)

        b_2.a_2.fill = true
        shadowOf(activity).callOnActivityResult(SHARE, Activity.RESULT_OK, null)
        assertEquals(listOf("interstitial"), b_2.a_2.shown)

        PremiumHelper.C.a().purchased = true
        shadowOf(activity).callOnActivityResult(SHARE, Activity.RESULT_OK, null)
        // Still one entry: after purchase, the third result adds nothing.
        assertEquals(listOf("interstitial"), b_2.a_2.shown)
    }

    private companion object {
        /** ImageFilterActivity's share request code. */
        const val SHARE = 32
    }
}

/*
 * Drives the poster editor's PRO template unlock with a rewarded ad, on a real fragment with
 * native graphics. Before each test, the content URL is pointed at a local content server and
 * Picasso's content provider is registered so image loading can start. Afterwards the server
 * stops, and the fill flag and the module's reward are reset so no unlock carries over. The
 * helpers drive the main looper: resultDialog idles before looking up the newest result dialog,
 * and await polls a condition for up to 20 seconds, idling between tries.
 */
package monetization

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.dialogslib.rewarded.RewardedResultDialogFragment
import com.elvalia.imageposterlib.R
import com.elvalia.imageposterlib.ui.ImagePosterFragment
import com.elvalia.imageposterlib.ui.ImagePosterRequestData
import com.elvalia.imageposterlib.ui.ImagePosterView
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.squareup.picasso.PicassoProvider
import com.telriro.premiumhelper.b_2
import config.AppVersionProvider
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * A PRO poster template unlocked with a rewarded ad: the rewarded/plus card's rewarded holder plays the ad; with no
 * ad the result dialog says the unlock failed and the template stays locked; a watched ad unlocks the module, hides
 * the card, the result dialog congratulates, and apply saves the poster.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PosterRewardedUnlockTest {
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        // Registered so Picasso can obtain its context when the fragment loads template images.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        server = ContentServer(ContentServer.defaultRoot(), 0).start()
        AppVersionProvider.baseUrl = server.baseUrl
    }

    @After
    fun stop() {
        server.stop()
        // Puts the fill flag back to false, the state the first unlock attempt relies on.
        b_2.a_2.fill = false
        RewardManager.resetModule("imageposterlib")
    }

    @Test
    fun aWatchedRewardedAdUnlocksTheProTemplate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val photo = File(activity.cacheDir, "photo.png")
        // A 40x40 gray PNG in the cache directory is the photo the poster is built from.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        val fragment = ImagePosterFragment.newInstance(ImagePosterRequestData(null, photo.path, null, 100))
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.maskSelectionView)!!
        val card = view.findViewById<View>(R.id.rewardedAndPlusView)!!
        // Three templates must be listed before the third, at adapter position 2, can be clicked.
        await { list.adapter!!.itemCount == 3 }
        // Raw ints passed as measure specs carry no mode bits, so they act as UNSPECIFIED sizes of
        // 2000 and 200; layout then binds the view holders findViewHolderForAdapterPosition needs.
        list.measure(2000, 200)
        list.layout(0, 0, 2000, 200)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Selecting the locked template brings up the rewarded and plus card.
        await { card.visibility == View.VISIBLE }

        // No ad fills: the unlock fails.
        card.findViewById<View>(com.elvalia.rewardedandplusuilib.R.id.rewardedHolder)!!.performClick()
        assertEquals(fragment.getString(com.elvalia.dialogslib.R.string.segmentationuilib_oops), resultTitle(fragment))
        assertFalse(RewardManager.isRewarded("imageposterlib"))
        // Dismissed so the next lookup returns the dialog from the second attempt.
        resultDialog(fragment)!!.dismissNow()

        // The ad fills, is watched and rewards.
        b_2.a_2.fill = true
        card.findViewById<View>(com.elvalia.rewardedandplusuilib.R.id.rewardedHolder)!!.performClick()
        assertEquals(fragment.getString(com.elvalia.dialogslib.R.string.segmentationuilib_congrats), resultTitle(fragment))
        assertTrue(RewardManager.isRewarded("imageposterlib"))
        // INVISIBLE rather than GONE, so the hidden card still keeps its space in the layout.
        assertEquals(View.INVISIBLE, card.visibility)

        // Waits until the unlocked template is drawn, sampling pixel (2, 2) of the result bitmap
        // for the expected color, before apply saves it.
        await { view.findViewById<ImagePosterView>(R.id.imagePosterView)!!.resultBitmap?.getPixel(2, 2) == Color.rgb(212, 175, 55) }
        view.findViewById<View>(R.id.imageViewApply)!!.performClick()
        await { fragment.savedFile.value != null }
    }

    private fun resultDialog(fragment: ImagePosterFragment): RewardedResultDialogFragment? {
        idle()
        // Idles first so a dialog shown through a pending transaction is attached; lastOrNull
        // takes the newest and yields null when none is showing.
        return fragment.childFragmentManager.fragments.filterIsInstance<RewardedResultDialogFragment>().lastOrNull()
    }

    /**
     * The !! fails the test if no result dialog is open when the title is read.
     */
    private fun resultTitle(fragment: ImagePosterFragment): String =
        resultDialog(fragment)!!.requireView().findViewById<TextView>(app.ids.ViewIds.tvTitle)!!.text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        // With a 20 ms sleep per round, the 20 s deadline allows about a thousand checks before
        // check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }
}

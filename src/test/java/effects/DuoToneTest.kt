package effects

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.duotone.R
import com.elvalia.duotonelib.ui.DuoToneFragment
import com.elvalia.duotonelib.ui.DuoToneRequestData
import com.elvalia.duotonelib.ui.view.DuoToneView
import com.telriro.premiumhelper.b_2
import config.AppVersionProvider
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The duotone screen as its deep link opens it: a grey photo mapped through the bundled gradient,
 * a remote item's gradient downloaded from the content server and the result saved and shared; a PRO item can
 * be tried but a free user's apply opens the premium screen and saves nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DuoToneTest {

    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        // The program's start creates Picasso's provider (the manifest names it); a bare test creates it here.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The address handed on is read from the started server, not built from the port passed
        // in.
        server = ContentServer(ContentServer.defaultRoot(), 0).start()
        // Set before the fragment is created, so the remote items and their gradients come from
        // this server.
        AppVersionProvider.baseUrl = server.baseUrl
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun mapsThePhotoThroughTheChosenGradientAndSavesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val photo = File(activity.cacheDir, "photo.png")
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(100, 100, 100)) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        val fragment = DuoToneFragment.newInstance(DuoToneRequestData(photo.path, 100))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val duoToneView = view.findViewById<DuoToneView>(R.id.duoToneView)!!
        val list = view.findViewById<RecyclerView>(R.id.itemSelectionView)!!

        // Brightness 100/255 along the bundled gradient (0,0,100) -> (255,255,0).
        await { duoToneView.bitmap?.getPixel(5, 5) == Color.rgb(100, 100, 61) }

        // The remote items arrive; mint (0,50,0) -> (200,255,200) is downloaded, shown and saved.
        await { list.adapter!!.itemCount == 3 }
        click(list, 1)
        // Mint at 100/255 (about 0.392): red 0 + 200 * 0.392 = 78, green 50 + 205 * 0.392 = 130,
        // blue as red.
        await { duoToneView.bitmap?.getPixel(5, 5) == Color.rgb(78, 130, 78) }
        view.findViewById<android.view.View>(R.id.layoutApply)!!.performClick()
        await { fragment.savedFile.value != null }
        val saved = fragment.savedFile.value!!
        assertEquals(saved.path, sharedFilePath(fragment.requireActivity()))
        val pixel = BitmapFactory.decodeFile(saved.path).getPixel(10, 10)
        // Checked within 3 of the shown colour rather than exactly, so small rounding in saving
        // and decoding still passes.
        assertTrue(Math.abs(Color.red(pixel) - 78) <= 3 && Math.abs(Color.green(pixel) - 130) <= 3)

        // The PRO item rose is shown, but apply opens the premium screen for a free user.
        b_2.opened.clear()
        // The PRO item is tried on the same photo; selecting it alone must not ask for premium.
        click(list, 2)
        await { duoToneView.bitmap?.getPixel(5, 5) == Color.rgb(149, 78, 111) }
        view.findViewById<android.view.View>(R.id.layoutApply)!!.performClick()
        idle()
        // Exactly one screen, the premium one, opened by this apply alone, since the list was
        // cleared just before.
        assertEquals(listOf("premium"), b_2.opened)
        // The saved file is still the mint one: the refused apply wrote nothing new.
        assertEquals(saved, fragment.savedFile.value)
    }

    private fun click(list: RecyclerView, position: Int) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list is
        // measured and laid out before each tap.
        list.measure(2000, 200)
        list.layout(0, 0, 2000, 200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Runs every task queued on the main looper, which is where background results are delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 30 seconds, running main-looper tasks between checks so posted results can
     * land.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition()) {
            // Fails with "timed out" instead of hanging when the condition never holds.
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }
}

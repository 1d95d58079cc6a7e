/*
 * Runs the FX editor through HostedEditor as the app does. A link with a filterId opens
 * ImageFxFragment over a flat grey photo, and the test waits until the strength slider shows. It
 * then sets the slider, taps apply and reads the host's result photo at its centre. The bundled
 * and server FX lists, the none row and the PRO lock are each checked through the views the
 * fragment inflates. Each open builds a new host, so the tests share no editor state.
 */
package effects

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.SeekBar
import com.elvalia.imagefxlib.ImageFxFragment
import com.elvalia.imagefxlib.R
import com.squareup.picasso.PicassoProvider
import content.LocalContentServer
import editorhost.HostedEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * As the program runs it: the editor host started on a photo with a `light_fx` link
 * (EditorNavigator.openFx), the link's FX loaded by its loader and laid over the photo at the
 * slider's strength, apply; the host's photo becomes the result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostedLightFxTest {

    @Before
    fun setUp() {
        // Called only for its side effect; the returned address is dropped.
        LocalContentServer.baseUrl()
        // Creates PicassoProvider under Robolectric so Picasso has its context when the editor
        // loads FX images.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** 20x20 dark grey. */
    private fun photo(): Bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(GREY) }

    /** Opens the host on the link of [fxId] and waits until the FX shows over the photo. */
    private fun open(fxId: String): Pair<HostedEditor, ImageFxFragment> {
        // The photo's grey (60, 60, 60) is where every blend starts.
        val host = HostedEditor.open("https://elvalia.net/fx?filterId=$fxId", photo())
        val editor = host.editor() as ImageFxFragment
        // The slider layout becomes visible once the link's FX is shown, so waiting on it means
        // the FX has loaded.
        host.await { editor.view?.findViewById<View>(R.id.layoutSeekBar)?.visibility == View.VISIBLE }
        return host to editor
    }

    private fun applyAt(editor: ImageFxFragment, progress: Int) {
        // The alpha seek bar sets the strength that apply uses; the tests give it values on a 0 to
        // 100 scale.
        editor.requireView().findViewById<SeekBar>(R.id.seekBarAlpha)!!.progress = progress
        editor.requireView().findViewById<View>(R.id.imageViewApply)!!.performClick()
    }

    private fun resultAt(fxId: String, progress: Int): Int {
        val (host, editor) = open(fxId)
        applyAt(editor, progress)
        return host.result().getPixel(10, 10)
    }

    @Test
    fun lightFxLinkBlendsItsFxByItsStrength() {
        // The bundled orange sun screened over grey: red rises most, blue least, more at full strength.
        val weak = resultAt("fx_sun", 30)
        val full = resultAt("fx_sun", 100)
        // Grey's red is 60, so a floor of 61 means strictly brighter than the photo.
        assertTrue(Color.red(weak) in 61 until Color.red(full))
        assertEquals(255, Color.red(full))
        assertTrue(Color.green(full) > Color.blue(full))
    }

    @Test
    fun serverFxIsDownloadedAndBlended() {
        // Only the server's catalogue has the green glow (40, 220, 60): it comes through FileBox. The
        // list is "none", the three bundled FX, and the server's FX the bundle lacks (its sun is not doubled).
        val (host, editor) = open("fx_green_glow")
        val list = editor.requireView().findViewById<ViewGroup>(R.id.fxSelectionView)!!.getChildAt(0) as RecyclerView
        // 5 = the none row, the 3 bundled FX and the one FX only the server has.
        assertEquals(5, list.adapter!!.itemCount)
        applyAt(editor, 100)
        val full = host.result().getPixel(10, 10)
        assertTrue(Color.green(full) > 200)
        // These ranges fit the usual screen formula 255 − (255 − a)(255 − b)/255 over grey 60: red
        // 40 gives about 91, green 220 about 228, and blue 60 about 106.
        assertTrue(Color.red(full) in 61..120 && Color.blue(full) in 61..120)
    }

    @Test
    fun theNoneRowDropsTheLinksFx() {
        val (host, editor) = open("fx_sun")
        val list = editor.requireView().findViewById<ViewGroup>(R.id.fxSelectionView)!!.getChildAt(0) as RecyclerView
        // Position 0 is the none row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The slider hides once no FX is chosen; applying then must return the untouched grey.
        host.await { editor.requireView().findViewById<View>(R.id.layoutSeekBar)!!.visibility == View.INVISIBLE }
        applyAt(editor, 100)
        assertEquals(GREY, host.result().getPixel(10, 10))
    }

    @Test
    fun proFxStaysLockedForAFreeUser() {
        // The PRO flare shows, but apply asks for premium: the editor stays and nothing is handed on.
        val (host, editor) = open("fx_flare")
        applyAt(editor, 100)
        host.await { true }
        // The same fragment is still hosted, so apply did not hand a result on.
        assertSame(editor, host.editor())
        assertEquals(View.VISIBLE, editor.requireView().findViewById<View>(R.id.rewardedAndPlusView)!!.visibility)
    }

    private companion object {
        val GREY = Color.rgb(60, 60, 60)
    }
}

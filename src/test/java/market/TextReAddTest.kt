/*
 * Puts the text editor on a black 800x400 bitmap and waits until its text view holds that bitmap.
 * It then adds two texts under one id and compares how many white pixels each result has. The wait
 * uses FontMarketTest's waitFor.
 */
package market

import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import app.resources3.ViewIds
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.texteditorlib.sticker.IdGenerator
import com.elvalia.texteditorlib.sticker.StyleableTextView
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment
import market.FontMarketTest.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A text put in under an id already used (the controller replaces it in place) draws its own letters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextReAddTest {
    @Test
    fun aTextReplacedUnderItsIdDrawsTheNewText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TextEditorMainFragment.newInstance(DeepLinkResult.TextDeepLinkData("", null, null, null, null, null, null, null, null, null))
        fragment.setBitmap(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val textView = fragment.requireView().findViewById<StyleableTextView>(ViewIds.styleableTextView)!!
        waitFor { textView.getBitmap() != null }

        val id = IdGenerator.instance.nextId()
        // Both texts use this id, so the second addText goes in place of the first; only the text
        // field is given.
        textView.addText(id, TextStyleData(null, text = "WWWWWW"))
        val wide = white(textView.getResultBitmap()!!)
        textView.addText(id, TextStyleData(null, text = "I"))
        val narrow = white(textView.getResultBitmap()!!)
        // Six W's against one I: narrow must be at least 1 and below a third of wide. For example,
        // wide 3000 allows 1 to 999, so a result still drawing the W's fails.
        assertTrue("white pixels: $wide, then $narrow", narrow in 1 until wide / 3)
    }

    private fun white(bitmap: Bitmap): Int {
        var n = 0
        // Only exact opaque white counts, so anti-aliased edges are left out.
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) if (bitmap.getPixel(x, y) == Color.WHITE) n++
        return n
    }
}

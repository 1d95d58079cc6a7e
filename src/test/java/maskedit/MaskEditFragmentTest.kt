/*
 * Drives the mask editor fragment in a bare activity. The request carries one stroke to undo and
 * one to redo, and the photo, mask and result callback are set before the fragment is added. Each
 * check reads one pixel's alpha from the view's current mask. Buttons go through click(), touches
 * go straight to the view, and apply ends the run by handing over the strokes and a mask file.
 */
package maskedit

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elvalia.maskeditlib.ui.MaskEditFragment
import com.elvalia.maskeditlib.ui.MaskEditFragmentRequestData
import com.elvalia.maskeditlib.ui.MaskEditFragmentResultData
import com.elvalia.maskeditlib.ui.view.MaskEditView
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.maskeditlib.ui.view.data.DrawingData
import com.elvalia.opencvlib.OpenCVLib
import com.elvalia.segmentationuilib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The mask editor reopened with the strokes of an earlier edit: they are replayed on the mask,
 * undo and redo walk them, a finger stroke paints, and apply saves the mask and the strokes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaskEditFragmentTest {

    @Test
    fun strokesAreReplayedUndoneRedoneAndSavedWithTheMask() {
        // BLACK is fully opaque, so every mask pixel starts at alpha 255 and a cleared pixel reads
        // 0.
        val mask = Bitmap.createBitmap(40, 40, Bitmap.Config.ALPHA_8).apply { eraseColor(Color.BLACK) }
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Each stroke is a single point: clearLeft is in the undo list and is replayed on open,
        // while clearRight waits in the redo list until redo is clicked.
        val clearLeft = DrawingData(BrushType.CLEAR, 6f, floatArrayOf(5f, 5f))
        val clearRight = DrawingData(BrushType.CLEAR, 6f, floatArrayOf(35f, 5f))
        var result: MaskEditFragmentResultData? = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MaskEditFragment.newInstance(
            MaskEditFragmentRequestData(null, null, BrushType.CLEAR, 0.3f, listOf(clearLeft), listOf(clearRight))
        ).apply {
            setBitmap(photo)
            setMask(mask)
            setResultCallback { result = it }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView().requireViewById<MaskEditView>(R.id.maskEditView)
        // Reads the mask afresh on each call, so it sees what the last action changed.
        fun alpha(x: Int, y: Int) = Color.alpha(view.getMaskBitmap()!!.getPixel(x, y))

        assertEquals(0, alpha(5, 5))
        assertEquals(255, alpha(35, 5))
        click(fragment, R.id.imageViewMaskRedo)
        assertEquals(0, alpha(35, 5))
        // Two undos step back past both strokes: first the redone right one, then the replayed
        // left one.
        click(fragment, R.id.imageViewMaskUndo)
        click(fragment, R.id.imageViewMaskUndo)
        assertEquals(255, alpha(5, 5))
        assertEquals(255, alpha(35, 5))

        // A finger stroke across the middle clears it; it drops what redo held.
        view.layout(0, 0, 40, 40)
        // With the view sized like the mask, a size 6 brush dragged along y = 20 clears (20, 20)
        // but not (20, 35), which is 15 pixels away.
        view.brushSize = 6f
        touch(view, MotionEvent.ACTION_DOWN, 5f, 20f)
        touch(view, MotionEvent.ACTION_MOVE, 35f, 20f)
        touch(view, MotionEvent.ACTION_UP, 35f, 20f)
        assertEquals(0, alpha(20, 20))
        assertEquals(255, alpha(20, 35))
        // Painting brings the mask back.
        click(fragment, R.id.textViewMaskMode)
        view.paintAt(20f, 20f)
        assertEquals(255, alpha(20, 20))

        click(fragment, R.id.imageViewMaskApply)
        val saved = result!!
        assertEquals(BrushType.PAINT, saved.brushType)
        assertEquals(0.3f, saved.brushOpacity)
        // The two undos emptied the undo list and filled redo. The finger stroke then dropped
        // redo, so the stroke and the paint make the 2 undo entries.
        assertEquals(2, saved.undoDrawings.size)
        assertEquals(emptyList<DrawingData>(), saved.redoDrawings)
        val fromFile = Bitmap.createBitmap(40, 40, Bitmap.Config.ALPHA_8)
        OpenCVLib.readBitmapFromFile(saved.maskFilePath!!, fromFile)
        // Column 10 lies on the stroke but away from the painted point, so it stays cleared in the
        // file while (20, 20) was painted back.
        assertEquals(0, Color.alpha(fromFile.getPixel(10, 20)))
        assertEquals(255, Color.alpha(fromFile.getPixel(20, 20)))
        assertEquals(255, Color.alpha(fromFile.getPixel(20, 35)))
    }

    /**
     * Idles the main looper after the click so work the click posted has run before the next
     * assertion.
     */
    private fun click(fragment: MaskEditFragment, id: Int) {
        fragment.requireView().requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The down time and the event time are the same instant, and the event carries no meta state.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
}

/*
 * Drives the crop editor opened through HostedEditor on a 200x100 photo with a red left half and a
 * blue right half. Helpers pick an entry in the editor's ratio list, click apply, and read the
 * result back from the host; apply also checks that the crop wrote files under the cache's
 * CropRectLib folder. The tests then check size and pixel colours for a 1:1 crop, for a free crop
 * made by dragging the crop view's corner, and for the unchanged photo after choosing no crop. The
 * Rx io scheduler is swapped for a trampoline around each test.
 */
package crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.croppylib.R
import com.elvalia.croppylib.cropview.CropView
import editorhost.HostedEditor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The crop editor, opened by the crop link in the editor host, crops to a ratio, to a free rectangle, or not at all. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropEditorTest {

    @Before
    fun setUp() {
        // Work scheduled on the io scheduler runs synchronously on the calling thread, so the
        // result is ready when apply's click returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so later tests are unaffected.
        RxJavaPlugins.reset()
    }

    /** 200x100: left half red, right half blue. */
    private fun photo(): Bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
        val canvas = Canvas(this)
        canvas.drawColor(Color.RED)
        canvas.drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
    }

    /**
     * Set by openCrop and read by apply, so openCrop must run first in every test.
     */
    private lateinit var hosted: HostedEditor

    /** The crop editor as the crop link opens it in the editor host. */
    private fun openCrop(bitmap: Bitmap): ImageCropFragment {
        hosted = HostedEditor.open("https://elvalia.net/crop", bitmap)
        return hosted.editor() as ImageCropFragment
    }

    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    /** Clicks the list entry at position (0 is "no crop", then the AspectRatio values in order). */
    private fun ImageCropFragment.pick(position: Int) {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerViewAspectRatios)!!
        // Measuring and laying out again at the list's current size binds view holders;
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        list.measure(exactly(list.width), exactly(list.height))
        list.layout(list.left, list.top, list.right, list.bottom)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun ImageCropFragment.apply(): Bitmap {
        requireView().findViewById<android.view.View>(R.id.imageViewApply)!!.performClick()
        val cropped = hosted.result()
        // File.list gives null for a missing folder, so a crop that wrote nothing fails here.
        assertTrue(File(hosted.activity.cacheDir, "CropRectLib").list()!!.isNotEmpty())
        return cropped
    }

    @Test
    fun cropsToChosenAspectRatio() {
        val fragment = openCrop(photo())
        // Position 0 is "no crop", so each ratio sits one past its ordinal.
        fragment.pick(1 + AspectRatio.ASPECT_INS_1_1.ordinal)
        val cropped = fragment.apply()
        // A 1:1 crop of 200x100 keeps the full height and is centred on photo columns 50..149.
        // Pixel x 10 maps to photo x 60, which is red, and x 90 maps to photo x 140, which is
        // blue.
        assertEquals(100, cropped.width)
        assertEquals(100, cropped.height)
        assertEquals(Color.RED, cropped.getPixel(10, 50))
        assertEquals(Color.BLUE, cropped.getPixel(90, 50))
    }

    @Test
    fun cropsToFreeRectangleDraggedByItsCorner() {
        val fragment = openCrop(photo())
        fragment.pick(1 + AspectRatio.ASPECT_FREE.ordinal)
        val cropView = fragment.requireView().findViewById<CropView>(R.id.cropView)!!
        // Where the photo's bottom-right corner is drawn: fitted inside the view less the touch margin.
        val margin = 24f * cropView.resources.displayMetrics.density
        // Worked example: a 1000x600 view at density 1 has a margin of 24 and scale min(952/200,
        // 552/100) = 4.76. That gives cornerX = (1000 + 952) / 2 = 976.
        val scale = minOf((cropView.width - 2 * margin) / 200f, (cropView.height - 2 * margin) / 100f)
        val cornerX = (cropView.width + 200f * scale) / 2f
        val cornerY = (cropView.height + 100f * scale) / 2f
        val time = SystemClock.uptimeMillis()
        cropView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, cornerX, cornerY, 0))
        // Moves the corner 100 photo pixels left and 30 up, scaled to view pixels, which shrinks
        // the crop from 200x100 to 100x70.
        cropView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, cornerX - 100f * scale, cornerY - 30f * scale, 0))
        cropView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, cornerX - 100f * scale, cornerY - 30f * scale, 0))
        val cropped = fragment.apply()
        assertEquals(100, cropped.width)
        assertEquals(70, cropped.height)
        // The crop keeps photo columns 0..99, all of them red.
        assertEquals(Color.RED, cropped.getPixel(90, 60))
    }

    @Test
    fun noCropReturnsThePhotoAsItWas() {
        val photo = photo()
        val fragment = openCrop(photo)
        // Choosing 1:1 first and then entry 0 checks that "no crop" undoes a ratio already chosen;
        // sameAs compares both size and pixels.
        fragment.pick(1 + AspectRatio.ASPECT_INS_1_1.ordinal)
        fragment.pick(0)
        val cropped = fragment.apply()
        assertTrue(cropped.sameAs(photo))
    }
}

/*
 * Starts ImageSpiralActivity from its createIntent with a generated photo file and reads pixels of
 * ImageSpiralView's resultBitmap. The tests cover spiral picking, saving, sharing, load errors and
 * the PRO lock. open writes the photo and waits for the spiral list to fill. pick scrolls through
 * the list to find a cell by name and clicks it. waitUntil idles the main looper and polls with a
 * 30 s limit, so work finished on other threads is seen. startServer calls
 * LocalContentServer.baseUrl once before all tests.
 */
package segmentation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elvalia.dialogslib.continueediting.ContinueEditingDialogFragment
import com.elvalia.dialogslib.continueediting.EditAction
import com.elvalia.imagespiralactivity.ImageSpiralActivity
import com.elvalia.imagesavelib.ImageSavedActivity
import com.elvalia.imagespirallib.R
import com.elvalia.imagespirallib.spiralview.ImageSpiralView
import config.AppVersionProvider
import content.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The stand-alone spiral screen as its intent starts it (createIntent with a photo file): a red square (the subject)
 * on grey; the spirals come from the asset and the local content server's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageSpiralActivityTest {

    private val grey = Color.rgb(40, 40, 40)
    private val red = Color.rgb(220, 30, 30)

    @Test
    fun drawsThePickedSpiralOverThePhotoAndReturnsTheSavedPicture() {
        val activity = open()
        pick(activity, "star")
        // The star's front layer (stars across the lower part of the frame) lies over the photo.
        waitUntil { spiralView(activity).resultBitmap?.getPixel(FRONT_X, FRONT_Y) == STAR_FRONT }
        // (30, 30) lies in the subject square (20 to 39 on both axes), so the subject stays red
        // under the spiral.
        assertEquals(red, spiralView(activity).resultBitmap!!.getPixel(30, 30))

        activity.requireViewById<View>(R.id.buttonSave).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is ContinueEditingDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ContinueEditingDialogFragment>().single()
        dialog.requireView().requireViewById<View>(com.elvalia.dialogslib.R.id.continueEditingSave).performClick()
        idle()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = BitmapFactory.decodeFile(result.getStringExtra("savePath"))
        assertNotNull(saved)
        // Compares with a tolerance: the summed channel difference from STAR_FRONT must stay under
        // 12.
        assertTrue(distance(saved.getPixel(FRONT_X, FRONT_Y), STAR_FRONT) < 12)
    }

    @Test
    fun shareCopiesTheSavedPictureIntoThePhotoFolderAndOpensTheSavedScreen() {
        val activity = open()
        pick(activity, "star")
        waitUntil { spiralView(activity).resultBitmap?.getPixel(FRONT_X, FRONT_Y) == STAR_FRONT }
        activity.requireViewById<View>(R.id.buttonSave).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is ContinueEditingDialogFragment } }
        activity.supportFragmentManager.fragments.filterIsInstance<ContinueEditingDialogFragment>().single()
            .requireView().requireViewById<View>(com.elvalia.dialogslib.R.id.continueEditingShare).performClick()

        // peek leaves the intent in the queue, for nextStartedActivity to take on the next line.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val saved = shadowOf(activity).nextStartedActivity
        assertEquals(ImageSavedActivity::class.java.name, saved.component!!.className)
        val savePath = saved.getStringExtra("imagePath")!!
        // The copy is expected at the external storage root plus the directory string plus the
        // saved file's name; equal lengths are the test's check that the whole file was copied.
        val copy = File(Environment.getExternalStorageDirectory().absolutePath + activity.getString(R.string.directory) + File(savePath).name)
        assertTrue(copy.isFile)
        assertEquals(File(savePath).length(), copy.length())
    }

    @Test
    fun aPhotoThatCannotBeReadShowsTheErrorAndBackAsksBeforeLeaving() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The file is never created, so loading it fails; an empty action list is passed here
        // instead of CROP.
        val intent = ImageSpiralActivity.createIntent(context, File(context.cacheDir, "missing.jpg").path, 1024, arrayListOf())
        val activity = Robolectric.buildActivity(ImageSpiralActivity::class.java, intent).setup().get()
        idle()
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast())

        // Back shows the exit layout and keeps the activity open until its OK button is clicked.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.layout_admob_native_exit).visibility)
        assertTrue(!activity.isFinishing)
        activity.requireViewById<View>(R.id.exit_screen_ok).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun proSpiralIsLockedForAFreeUserAndDrawnAroundTheSubjectWhenPro() {
        val activity = open()
        pick(activity, "star")
        waitUntil { spiralView(activity).resultBitmap?.getPixel(FRONT_X, FRONT_Y) == STAR_FRONT }

        pick(activity, "ring")
        // As a free user the pick leaves the drawn shape unchanged: it is still star.
        assertEquals("star", spiralView(activity).shapeResult.shape.shapeId)
        val proBadge = cell(activity, "ring").requireViewById<View>(R.id.textViewSpiralPro)
        assertEquals(View.VISIBLE, proBadge.visibility)

        AppVersionProvider.proStatus(activity).setPro(true)
        try {
            pick(activity, "ring")
            // The ring's front layer frames the photo: the subject shows in the middle, the ring around it.
            waitUntil { spiralView(activity).resultBitmap?.getPixel(2, 2) == RING_FRONT }
            assertEquals(red, spiralView(activity).resultBitmap!!.getPixel(30, 30))
        } finally {
            // Runs in finally so a failed wait still turns PRO off.
            AppVersionProvider.proStatus(activity).setPro(false)
        }
    }

    private fun open(): ImageSpiralActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // 60 by 60 pixels, red where both x and y fall in 20 until 40, grey elsewhere.
        val photo = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888).apply {
            for (y in 0 until SIZE) for (x in 0 until SIZE) setPixel(x, y, if (x in SUBJECT && y in SUBJECT) red else grey)
        }
        // PNG is lossless, so the decoded photo keeps these exact colours and the pixel checks can
        // test for equality.
        val file = File(context.cacheDir, "spiral_photo.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val intent = ImageSpiralActivity.createIntent(context, file.absolutePath, 1024, arrayListOf(EditAction.CROP))
        val activity = Robolectric.buildActivity(ImageSpiralActivity::class.java, intent).setup().get()
        // Three or more list items mark the catalogue as loaded.
        waitUntil { recycler(activity).adapter!!.itemCount >= 3 }
        return activity
    }

    private fun spiralView(activity: Activity): ImageSpiralView = activity.requireViewById(R.id.spiralView)

    private fun recycler(activity: Activity): RecyclerView = activity.requireViewById(lib.image.spiral.R.id.spiralRecyclerView)

    private fun cell(activity: Activity, name: String): View {
        val recycler = recycler(activity)
        // findViewHolderForAdapterPosition is null for positions that are not laid out. Each
        // position is therefore scrolled to, and the main looper idled, before its name is read.
        // first throws if no cell has the name.
        val position = (0 until recycler.adapter!!.itemCount).first { position ->
            recycler.scrollToPosition(position)
            idle()
            recycler.findViewHolderForAdapterPosition(position)?.itemView
                ?.requireViewById<TextView>(R.id.textViewSpiralName)?.text == name
        }
        // Reuses the holder found during the scan, which is still laid out since scrolling stopped
        // at it.
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun pick(activity: Activity, name: String) {
        cell(activity, name).performClick()
        idle()
    }

    /**
     * Sums the absolute red, green and blue differences; for example, (250, 230, 120) against
     * (245, 232, 118) gives 5 + 2 + 2 = 9.
     */
    private fun distance(a: Int, b: Int): Int =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles before each check so the condition sees posted results; check throws
     * IllegalStateException once 30 s have passed.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
        }
    }

    companion object {
        private const val SIZE = 60
        private val SUBJECT = 20 until 40
        /** A pixel under the middle star of the star's front layer, below the subject. */
        private const val FRONT_X = SIZE / 2
        /**
         * 60 * 7 / 8 is 52 in integer division, so with FRONT_X at 30 the point is (30, 52).
         */
        private const val FRONT_Y = SIZE * 7 / 8
        private val STAR_FRONT = Color.rgb(250, 230, 120)
        private val RING_FRONT = Color.rgb(200, 40, 200)

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Called for its effect before any test runs; the returned URL is unused.
            LocalContentServer.baseUrl()
        }
    }
}

/*
 * Runs the pop art screen as an activity on photos written to the cache directory. It reaches into
 * the screen's fragments and view models to wait for segmentation and the linked filter. The main
 * test paints a red square on dark grey, erases its centre in the mask editor, applies, and then
 * checks the saved JPEG's MediaStore row and pixels. The other test checks that back opens an exit
 * dialog whose primary button finishes the activity. Waits idle the main looper in a loop bounded
 * at 30 s.
 */
package maskedit

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetDialog
import app.ids.ViewIds as AppViewIds
import com.elvalia.imagesharelib.ImageShareActivity
import com.elvalia.maskeditlib.ui.MaskEditFragment
import com.elvalia.maskeditlib.ui.view.MaskEditView
import com.elvalia.popartlib.R
import com.elvalia.popartlib.hdr.SegmentationState
import com.elvalia.popartlib.ui.CysaTixActivity
import com.elvalia.popartlib.ui.CysaTixFilterViewModel
import com.elvalia.popartlib.ui.CysaTixFragment
import com.elvalia.popartlib.ui.CysaTixViewModel
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Pop art as the deep-link router starts it (CysaTixActivity.createIntent on a picked photo with
 * the link's filter): the person is segmented, the mask editor erases a spot of it, and apply
 * saves a JPEG through MediaStore and opens the share screen on its file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CysaTixActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun popArtWithTheLinkedFilterAndAMaskEditIsSavedAsJpegToMediaStore() {
        // The program's start creates Picasso's provider (the manifest names it); a bare test creates it here.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // A 20x20 red square at x and y 10 to 29 on dark grey, so the square stands apart from its
        // surround.
        for (y in 0 until 40) for (x in 0 until 40) photo.setPixel(x, y, if (x in 10 until 30 && y in 10 until 30) Color.rgb(220, 30, 30) else Color.rgb(40, 40, 40))
        val photoFile = File(app.cacheDir, "photo.png")
        FileOutputStream(photoFile).use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The shadow resolver records insert calls, which are read after saving.
        val resolver = shadowOf(app.contentResolver)
        val intent = CysaTixActivity.createIntent(app, photoFile.path, 2000, DeepLinkResult.CysaTixDeepLinkData("pop_art_sunset"))
        val activity = Robolectric.buildActivity(CysaTixActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CysaTixFragment>().single()
        // ViewModelProvider on the fragment returns the instances already in the fragment's store
        // for these classes, so the test reads what the screen holds.
        val viewModel = ViewModelProvider(fragment)[CysaTixViewModel::class.java]
        val filterViewModel = ViewModelProvider(fragment)[CysaTixFilterViewModel::class.java]
        // blockingFirst takes the first value of the segmentation stream. Both segmentation and
        // the selected filter must be ready before editing starts.
        waitUntil { viewModel.segmentationResult().blockingFirst() is SegmentationState.Success && filterViewModel.getSelectedFilterId() == "pop_art_sunset" }

        fragment.requireView().requireViewById<android.view.View>(R.id.imageViewEdit).performClick()
        idle()
        val maskEdit = activity.supportFragmentManager.fragments.filterIsInstance<MaskEditFragment>().single()
        // paintAt(20, 20) is meant to hit the square's centre, which the pixel check at (20, 20)
        // below relies on.
        maskEdit.requireView().requireViewById<MaskEditView>(com.elvalia.segmentationuilib.R.id.maskEditView).apply {
            brushSize = 8f
            paintAt(20f, 20f)
        }
        maskEdit.requireView().requireViewById<android.view.View>(com.elvalia.segmentationuilib.R.id.imageViewMaskApply).performClick()
        idle()
        // Applying the mask has to remove the editor and leave the pop art fragment visible.
        assertTrue(activity.supportFragmentManager.fragments.none { it is MaskEditFragment })
        assertTrue(fragment.isVisible)

        fragment.requireView().requireViewById<android.view.View>(R.id.layoutApply).performClick()
        // Saving completes asynchronously; peek leaves the intent queued for the read that
        // follows.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(ImageShareActivity::class.java.name, share.component!!.className)
        // single fails unless exactly one insert was made.
        val insert = resolver.insertStatements.single()
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Pictures", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))

        // The sunset filter: the person in its first foreground colour on its first background
        // colour; the erased spot shows the background.
        val result = BitmapFactory.decodeFile(share.getStringExtra("KEY_FILE_PATH"))
        assertEquals(40, result.width)
        // (14, 14) is inside the square and away from the erased centre, (3, 3) is outside the
        // square, and (20, 20) is the erased spot.
        assertClose(Color.parseColor("#4A148C"), result.getPixel(14, 14))
        assertClose(Color.parseColor("#FF9800"), result.getPixel(3, 3))
        assertClose(Color.parseColor("#FF9800"), result.getPixel(20, 20))
    }

    @Test
    fun backAsksToConfirmAndExitCloses() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val photoFile = File(app.cacheDir, "grey.png")
        // A blank 8x8 bitmap of transparent pixels, with no link data.
        FileOutputStream(photoFile).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = CysaTixActivity.createIntent(app, photoFile.path, 2000, null)
        val activity = Robolectric.buildActivity(CysaTixActivity::class.java, intent).setup().get()
        activity.onBackPressed()
        idle()
        // If no fragment has this tag, or it has another type, the cast fails.
        val dialog = activity.supportFragmentManager.findFragmentByTag("CysaTixExitDialog") as ActionBottomSheetDialog
        assertTrue(!activity.isFinishing)
        dialog.requireView().requireViewById<android.view.View>(AppViewIds.btnPrimary).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    private fun assertClose(expected: Int, actual: Int) {
        // Sums the absolute RGB differences, ignoring alpha. Example: expected FF9800 =
        // (255,152,0) against (250,160,10) gives 5+8+10 = 23, which passes.
        val distance = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual)) +
            Math.abs(Color.blue(expected) - Color.blue(actual))
        assertTrue("expected %08X, got %08X".format(expected, actual), distance < 40)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(condition: () -> Boolean) {
        // The deadline is 30 s of wall-clock time. Each round idles first, so the condition sees
        // posted work. On timeout, check throws IllegalStateException with "Timed out", and the 20
        // ms sleep leaves time for background threads.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
        }
    }
}

/*
 * Starts ImageFilterActivity with intent extras for the input file, the maximum size, the allowed
 * edit actions and PRO access. It applies the warm filter at full strength, picks an action in the
 * continue-editing dialog and reads the result intent. The activity loads its catalogue from the
 * shared content server, so baseUrl is switched before each test and restored after it. idleUntil
 * polls for work that finishes on other threads and posts back to the main looper.
 */
package effects

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import com.elvalia.dialogslib.continueediting.ContinueEditingDialogFragment
import com.elvalia.dialogslib.continueediting.EditAction
import com.elvalia.imagefilterlib.ImageFilterActivity
import com.elvalia.imagefilterlib.ImageFilterFragment
import com.elvalia.imagefilterlib.R
import config.AppVersionProvider
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The filter editor as its own screen, started with its extras; apply shows the
 * continue-editing choice, and choosing an edit action hands the saved file and the action back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageFilterActivityTest {

    /**
     * Holds the address seen before setUp so tearDown can restore it.
     */
    private var baseUrl = ""

    @Before
    fun setUp() {
        baseUrl = AppVersionProvider.baseUrl
        AppVersionProvider.baseUrl = FilterContentServer.baseUrl
    }

    @After
    fun tearDown() {
        AppVersionProvider.baseUrl = baseUrl
    }

    /**
     * Runs main-looper tasks and sleeps 20 ms until the condition holds or 10 seconds pass, then
     * asserts the condition, so a timeout fails the test here.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun filteredPhotoIsSavedAndHandedBackWithTheChosenAction() {
        val file = File.createTempFile("input", ".png")
        // A flat 40x20 image in (120, 120, 200); blue 200 leaves room to see the warm table lower
        // it.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(120, 120, 200)) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ImageFilterActivity::class.java)
            .putExtra("KEY_BUNDLE_FILE_PATH", file.absolutePath)
            .putExtra("KEY_BUNDLE_MAX_SIZE", 20)
            .putIntegerArrayListExtra("KEY_BUNDLE_EDIT_ACTIONS", arrayListOf(EditAction.CROP.ordinal, EditAction.TEXT.ordinal))
            .putExtra("KEY_BUNDLE_PRO_AVAILABLE", true)
        // setup drives the activity through create, start and resume, so its fragment is attached.
        val activity = Robolectric.buildActivity(ImageFilterActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.filterFragmentContainer) as ImageFilterFragment
        // The filter_warm tag appears only after the catalogue has loaded.
        idleUntil { fragment.requireView().findViewWithTag<View>("filter_warm") != null }

        fragment.requireView().findViewWithTag<View>("filter_warm")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireView().findViewById<SeekBar>(R.id.seekBarFilter)!!.progress = 100
        fragment.requireView().findViewById<View>(R.id.imageViewApply)!!.performClick()
        // Waits for the dialog's view, not just the fragment, because the test clicks inside it.
        idleUntil { activity.supportFragmentManager.fragments.any { it is ContinueEditingDialogFragment && it.view != null } }

        val dialog = activity.supportFragmentManager.fragments.first { it is ContinueEditingDialogFragment }
        // Action buttons are tagged with the EditAction value itself.
        dialog.requireView().findViewWithTag<View>(EditAction.TEXT)!!.performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(EditAction.TEXT.ordinal, result.getIntExtra("editAction", -1))
        val saved = BitmapFactory.decodeFile(result.getStringExtra("savePath"))
        // Read at the maximum size, filtered warm: blue lowered.
        assertEquals(20 to 10, saved.width to saved.height)
        // This is the centre pixel of the 20x10 result; blue below 190, down from 200, shows that
        // the filter was applied.
        assertTrue(Color.blue(saved.getPixel(10, 5)) < 190)
        assertTrue(activity.isFinishing)
    }
}

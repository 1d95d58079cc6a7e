/*
 * Tests that drive the collage screen under Robolectric with native graphics. Most tests start it
 * through the CollageScreen helpers with synthetic solid-colour photos, then act on its buttons,
 * seek bars, colour picker or raw touch events. They call save and check the saved bitmap by
 * sampling pixels. Pixel checks pass within a per-channel tolerance through near and assertNear,
 * or count matching pixels on a 4-pixel grid through count. The last test reads the three-photo
 * frames from GlyphBase directly and starts no screen.
 */
package collage

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.ids.ViewIds as AppViewIds
import app.resources3.ViewIds
import com.elvalia.collagelib.CollageView
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetDialog
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment
import com.elvalia.texteditorlib.ui.view.TextControllerType
import com.elvalia.texteditorlib.ui.view.TextControllerView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import collage.CollageScreen.await
import collage.CollageScreen.bundle
import collage.CollageScreen.collageView
import collage.CollageScreen.photo
import collage.CollageScreen.save
import collage.CollageScreen.start
import com.elvalia.collagelib.CollageActivity
import com.elvalia.collagelib.IconAdapter
import com.elvalia.collagelib.R
import com.elvalia.linecolorpicker.LineColorPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import shapes.GlyphBase

/**
 * The collage screen started as the app starts it (CollageActivity with the picked photos in its
 * extras): a red and a blue photo, laid out, switched, bordered, saved; the scrapbook and blur modes
 * from the bundle; the frames offered for three photos.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageTest {
    /**
     * Red and blue differ by 210 in both their red and blue channels, so a 40 tolerance can never
     * mistake one for the other.
     */
    private val red = Color.rgb(230, 20, 20)
    private val blue = Color.rgb(20, 20, 230)
    /**
     * A getter, so each use calls photo again and builds a fresh list of two photos.
     */
    private val photos get() = listOf(photo("red", 300, 200, red), photo("blue", 200, 300, blue))

    /**
     * Alpha is ignored; each colour channel must differ by at most tolerance. For example,
     * expected red (230,20,20) against (200,40,10) gives differences 30, 20 and 10, so it passes
     * at 40.
     */
    private fun near(expected: Int, actual: Int, tolerance: Int = 40) =
        Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance &&
            Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance &&
            Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance

    /**
     * The failure message prints both colours as eight hex digits (ARGB), so a mismatch shows the
     * exact colour sampled.
     */
    private fun assertNear(expected: Int, actual: Int) =
        assertTrue("expected %08x, got %08x".format(expected, actual), near(expected, actual))

    @Test
    fun savesTheCollageAsAJpegInMediaStoreThenOpensTheShareScreen() {
        val activity = start(bundle(photos))
        val saved = save(activity)

        // single() fails unless exactly one insert reached the content resolver.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/jpeg", insert.contentValues.getAsString("mime_type"))
        // Square by default, at the larger photo side raised to 1024; the first frame: red left, blue right.
        assertEquals(1024, saved.width)
        assertEquals(1024, saved.height)
        // 256 and 768 are the centres of the left and right halves of the 1024 square, taken at
        // mid height.
        assertNear(red, saved.getPixel(256, 512))
        assertNear(blue, saved.getPixel(768, 512))
    }

    @Test
    fun switchingTheFrameRearrangesThePhotos() {
        val activity = start(bundle(photos))
        activity.findViewById<View>(R.id.button_collage_layout)!!.performClick()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView_grid)!!
        // The frame grid offers 31 frames for two photos.
        assertEquals(31, grid.adapter!!.itemCount)
        // View holders exist only once the RecyclerView has laid out its children, so the click
        // waits for position 1 to be bound.
        await { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, (grid.adapter as IconAdapter).selectedPosition)

        // The second frame of two: the second photo on top, the first below.
        val saved = save(activity)
        // Here 256 and 768 are y coordinates: the centres of the top and bottom halves.
        assertNear(blue, saved.getPixel(512, 256))
        assertNear(red, saved.getPixel(512, 768))
    }

    @Test
    fun borderWidthColourAndSpacingChangeThePixels() {
        val activity = start(bundle(photos))
        activity.findViewById<View>(R.id.button_collage_border)!!.performClick()
        // Setting progress in code changes the border width without a touch.
        activity.findViewById<SeekBar>(R.id.seekbar_collage_border)!!.progress = 21
        val picker = activity.findViewById<LineColorPicker>(R.id.line_color_picker)!!
        // The tap position below depends on the picker's width, which stays 0 until it is laid
        // out.
        await { picker.width > 0 }
        val green = picker.colors.indexOf(Color.GREEN)
        // This is the centre of the green slot when the width is split evenly into colors.size
        // slots. For example, width 700 with 7 colours and green at index 3 gives 3.5 × 100 = 350.
        // If green were missing, indexOf gives -1 and the selection assertion fails.
        val x = (green + 0.5f) * picker.width / picker.colors.size
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same time and point make a tap; y = 5 stays inside the picker's
        // strip.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 5f, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 5f, 0))
        assertEquals(Color.GREEN, picker.selectedColor)

        // The border runs along the cells' edges: the middle line and the outer edge are green now.
        var saved = save(activity)
        assertNear(Color.GREEN, saved.getPixel(512, 512))
        // x = 2 lies inside the outer border, which is green too.
        assertNear(Color.GREEN, saved.getPixel(2, 512))
        // The cell centre still shows its photo, so the border does not cover it.
        assertNear(red, saved.getPixel(256, 512))

        // Spacing draws the cells in; the white background shows between them.
        activity.findViewById<SeekBar>(R.id.seekbar_collage_border)!!.progress = 1
        activity.findViewById<SeekBar>(R.id.seekbar_padding)!!.progress = 30
        saved = save(activity)
        assertNear(Color.WHITE, saved.getPixel(512, 512))
        assertNear(Color.WHITE, saved.getPixel(3, 3))
        // The right cell's centre still holds the blue photo after spacing.
        assertNear(blue, saved.getPixel(768, 512))
    }

    @Test
    fun scrapbookFromTheBundleLaysThePhotosOutFreely() {
        val activity = start(bundle(photos, scrapBook = true))
        // Scrapbook mode hides the frame button, since it uses no frames.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.button_collage_layout)!!.visibility)
        val saved = save(activity)
        // Free photos on the white background: the corner stays white, both photos are in it.
        assertNear(Color.WHITE, saved.getPixel(saved.width - 3, saved.height - 3))
        // count samples every fourth pixel on each axis, so more than 1000 hits stand for roughly
        // 16000 pixels of that colour.
        assertTrue(count(saved) { near(red, it) } > 1000)
        assertTrue(count(saved) { near(blue, it) } > 1000)
    }

    @Test
    fun blurCollageFromTheBundleShowsTheBlurredPhotoAroundTheCells() {
        val activity = start(bundle(photos, blur = true))
        val saved = save(activity)
        // The cells shrink into the middle; the right edge shows the first photo blurred, not the second.
        assertNear(red, saved.getPixel(1020, 512))
        // x = 700 falls inside the right cell, which holds blue.
        assertNear(blue, saved.getPixel(700, 512))
    }

    @Test
    fun aTextAddedFromTheTextButtonIsSavedOverThePhotos() {
        val activity = start(bundle(photos))
        // A tolerance of 60 counts near-white pixels before any text exists; the later save must
        // add more than 50 such samples.
        val before = count(save(activity)) { near(Color.WHITE, it, 60) }
        activity.findViewById<View>(R.id.button_mirror_text)!!.performClick()
        // Waits until the editor fragment exists and has created its view, since requireView is
        // used next.
        await { activity.supportFragmentManager.fragments.any { it is TextEditorMainFragment && it.view != null } }
        val editor = activity.supportFragmentManager.fragments.first { it is TextEditorMainFragment }.requireView()
        editor.findViewById<TextControllerView>(ViewIds.textControllerView)!!.menuItem(TextControllerType.ADD_TEXT).performClick()
        editor.findViewById<EditText>(ViewIds.editTextNewText)!!.setText("Collage")
        editor.findViewById<View>(ViewIds.applyButton)!!.performClick()
        await { true }
        (editor.findViewById<View>(ViewIds.imgRewarded)!!.parent.parent as View).performClick()

        // The editor closes; its text joins the sticker layer and the saved collage.
        await { activity.supportFragmentManager.fragments.none { it is TextEditorMainFragment } }
        // The sticker container must hold exactly one child: the added text.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.sticker_view_container)!!.childCount)
        assertTrue(count(save(activity)) { near(Color.WHITE, it, 60) } > before + 50)
    }

    @Test
    fun theLastPhotoCannotBeDeletedAndNoPhotosCloseTheScreen() {
        val activity = start(bundle(listOf(photo("red", 300, 200, red))))
        // With a single photo, delete is refused with a toast.
        activity.findViewById<View>(R.id.button_collage_context_delete)!!.performClick()
        assertEquals(activity.getString(R.string.collage_lib_delete_last_image_error_message), ShadowToast.getTextOfLatestToast())

        // Built directly instead of through start, with an empty photo list; setup runs the
        // activity through create, start and resume.
        val empty = org.robolectric.Robolectric.buildActivity(CollageActivity::class.java,
            CollageActivity.newIntent(CollageScreen.app, bundle(emptyList()))).setup().get()
        await { empty.isFinishing }
        // Checks the exact result code the emptied screen finishes with.
        assertEquals(930698, shadowOf(empty).resultCode)
    }

    @Test
    fun theRemoveHandleOfTheSelectedScrapbookPhotoDeletesItOnceConfirmed() {
        val activity = start(bundle(photos, scrapBook = true))
        val view = collageView(activity)!!
        // Selects the first photo, so its handles are the ones hit-tested.
        view.shapeIndex = 0
        // The first photo's remove handle is its top-left corner, 5% into the collage box.
        val box = CollageView::class.java.getDeclaredField("collageRect").apply { isAccessible = true }.get(view) as RectF
        // For example, a box from 0 to 1000 puts the touch at 50.
        val x = box.left + box.width() * 0.05f
        val y = box.top + box.height() * 0.05f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // The UP comes 50 ms after the DOWN at the same point, so it reads as a tap on the handle.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        await { true }
        val collage = activity.supportFragmentManager.findFragmentByTag(CollageActivity.TAG)!!
        // The delete confirmation lives in the child fragment manager of the fragment tagged
        // CollageActivity.TAG, not the activity's.
        val dialog = collage.childFragmentManager.findFragmentByTag("CollageLibDeleteDialog") as ActionBottomSheetDialog
        // The primary button confirms the deletion.
        dialog.requireView().findViewById<View>(AppViewIds.btnPrimary)!!.performClick()
        await { true }
        // One of the two scrapbook photos remains.
        assertEquals(1, view.firstShapeBitmapCount)
    }

    @Test
    fun aGradientChosenAfterTheCascadeAloneFillsTheSavedBackground() {
        val activity = start(bundle(photos, blur = true))
        activity.findViewById<View>(R.id.button_collage_cascade)!!.performClick()
        // The gradient is set after the cascade, so it must replace the cascaded background rather
        // than sit under it.
        collageView(activity)!!.setGradientColors(GradientDrawable.Orientation.LEFT_RIGHT, Color.BLACK, Color.WHITE)
        // Left of the photos, where the cascaded copies were: the gradient's dark start, spread over the saved width.
        val pixel = save(activity).getPixel(60, 512)
        // With tolerance 40, any channel from 0 to 55 passes, so the pixel must be close to the
        // dark end.
        assertNear(Color.rgb(15, 15, 15), pixel)
    }

    @Test
    fun recreatingTheScreenWithTheCropEditorOpenLeavesTheCollage() {
        var activity = start(bundle(photos))
        // Selects the first photo, so the crop button has a photo to open.
        collageView(activity)!!.shapeIndex = 0
        activity.findViewById<View>(R.id.button_collage_context_crop)!!.performClick()
        await { activity.supportFragmentManager.fragments.any { it is ImageCropFragment } }
        // recreate destroys and rebuilds the activity, as on a configuration change.
        activity = CollageScreen.controller.recreate().get()
        await { collageView(activity) != null }
        // The crop editor must not be restored into the rebuilt screen.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ImageCropFragment })
    }

    @Test
    fun theBlurChosenOnTheBarStaysWhenTheBlurButtonIsTappedAgain() {
        val activity = start(bundle(listOf(photo("halves", 300, 200, Color.BLACK, Color.WHITE), photo("blue", 200, 300, blue)), blur = true))
        activity.findViewById<View>(R.id.button_collage_blur)!!.performClick()
        val bar = activity.findViewById<SeekBar>(R.id.seekbar_collage_blur)!!
        await { bar.width > 0 }
        val time = SystemClock.uptimeMillis()
        // A touch at the last pixel of the bar sets the blur near its maximum.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bar.width - 1f, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, bar.width - 1f, bar.height / 2f, 0))
        // Above the cells, left of the black and white halves' edge: grey once blurred.
        val blurred = save(activity).getPixel(480, 40)
        activity.findViewById<View>(R.id.button_collage_blur)!!.performClick()
        // Tapping the blur button again must leave the sampled pixel within tolerance of the first
        // save.
        assertNear(blurred, save(activity).getPixel(480, 40))
    }

    @Test
    fun everyFrameForThreePhotosHasThreeCells() {
        // The call returns a frame set for three photos on a 1000 by 1000 area; !! fails the test
        // if there is none. The message names the frame index that fails.
        GlyphBase.forCount(3, 1000, 1000)!!.frames.forEachIndexed { i, frame -> assertEquals("frame $i", 3, frame.polygons.size) }
    }

    /**
     * Samples a grid stepping 4 pixels on both axes; a 1024 square gives 256 × 256 = 65536
     * samples.
     */
    private fun count(bitmap: Bitmap, test: (Int) -> Boolean): Int {
        var n = 0
        for (y in 0 until bitmap.height step 4) for (x in 0 until bitmap.width step 4) if (test(bitmap.getPixel(x, y))) n++
        return n
    }
}

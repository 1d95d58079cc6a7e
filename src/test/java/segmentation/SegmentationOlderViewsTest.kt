/*
 * Drives a SegmentationView and a SegmentationControllerView inside a plain activity, calling
 * their setters and clicking their child views directly instead of going through a screen. The
 * first test builds a 20×20 photo with a red square and a matching mask, wraps them in a
 * successful DataResource, then checks the composited result after a custom background, a
 * saturation change and a removal. The second test clicks the tab TextViews and the adjustment
 * button and records every listener callback in local lists and a counter. The two tests share
 * nothing but the activity field.
 */
package segmentation

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.japperlib.data.Status
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.SegmentationType
import com.elvalia.segmentationuilib.SegmentationView
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem
import com.elvalia.segmentationuilib.views.main.SegmentationControllerView
import com.elvalia.segmentationuilib.views.main.segmentation.CompletedSegmentationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import resource.DataResource

/**
 * The members the older segmentation screen calls on the built views: the background load result
 * with its saturation, and the controller's tabs and back handling with its panels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SegmentationOlderViewsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own set-up activity
     * to use as the views' context; the controller test also makes it the content view.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun backgroundLoadResultPutsThePersonOnTheBackgroundOrOnTransparency() {
        val red = Color.rgb(220, 30, 30)
        val photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
        val mask = Bitmap.createBitmap(20, 20, Bitmap.Config.ALPHA_8)
        // Pixels 5 to 14 on both axes are red in the photo and set in the ALPHA_8 mask, which
        // keeps only the alpha of Color.BLACK (255). So (10, 10) is the person and (1, 1) is
        // background.
        for (y in 5 until 15) for (x in 5 until 15) { photo.setPixel(x, y, red); mask.setPixel(x, y, Color.BLACK) }
        // The RectF is the square's bounds, with 15 as the exclusive end.
        val segmentation = DataResource(Status.SUCCESS, CompletedSegmentationResult(photo, mask, RectF(5f, 5f, 15f, 15f)), null)
        val view = SegmentationView(activity)
        val saturations = mutableListOf<Float>()
        // Saturation 0.5f is set before any load result, yet the list ends up as [1f]. The set
        // call reported nothing, and the load reported 1f.
        view.setBackgroundSaturationChangeListener { saturations += it }
        view.setCurrentSegmentationType(SegmentationType.BACKGROUND)

        // A 4×4 background is smaller than the 20×20 photo, yet result pixel (1, 1) is exactly
        // this green. So the background reaches at least that corner of the result.
        val green = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 200, 60)) }
        view.setBackgroundSaturation(0.5f)
        view.setBackgroundLoadResult(BackgroundLoadResult.CustomBackgroundResult(BackgroundItem.custom(green, 1), segmentation))
        assertEquals(listOf(1f), saturations)
        assertEquals(Color.rgb(30, 200, 60), view.getResultBitmap()!!.getPixel(1, 1))
        assertEquals(red, view.getResultBitmap()!!.getPixel(10, 10))

        // Saturation 0 makes the background grey; the person keeps its colour.
        view.setBackgroundSaturation(0f)
        // Only equal channels are checked, not a fixed value, so any grey level passes.
        val grey = view.getResultBitmap()!!.getPixel(1, 1)
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey))
        assertEquals(red, view.getResultBitmap()!!.getPixel(10, 10))

        // The removal reuses the same segmentation. Background pixels come out with alpha 0, and
        // the person is read a second way, as the first value of resultBitmapObservable.
        view.setBackgroundLoadResult(BackgroundLoadResult.RemovalBackgroundResult(BackgroundItem.removal(1), segmentation))
        assertEquals(0, Color.alpha(view.getResultBitmap()!!.getPixel(1, 1)))
        // blockingFirst waits for a first emission, so this expects the observable to already hold
        // the removal result.
        assertEquals(red, view.resultBitmapObservable.blockingFirst().data!!.getPixel(10, 10))
    }

    @Test
    fun controllerTabsTellTheScreenAndBackClosesAnOpenAdjustmentPanel() {
        val controller = SegmentationControllerView(activity)
        activity.setContentView(controller)
        controller.setupInitialSegmentationTab(SegmentationType.SPIRAL)
        val changes = mutableListOf<SegmentationType>()
        val reselects = mutableListOf<SegmentationType>()
        var interstitials = 0
        // The listeners are attached after the initial spiral tab is set, so the lists record only
        // the clicks below.
        controller.setCurrentSegmentationTypeChangeListener { changes += it }
        controller.setCurrentSegmentationTypeReselectListener { reselects += it }
        controller.setShowInterstitialListener { interstitials++ }

        // The first click switches from spiral and counts one change and one interstitial. The
        // second click on the same tab counts only as a reselect.
        controller.requireViewById<TextView>(R.id.textViewTabMotion).performClick()
        controller.requireViewById<TextView>(R.id.textViewTabMotion).performClick()
        assertEquals(listOf(SegmentationType.MOTION), changes)
        assertEquals(listOf(SegmentationType.MOTION), reselects)
        assertEquals(1, interstitials)
        assertTrue(controller.isMotionTabSelected())

        // With spiral selected and no panel open, back has nothing to handle.
        controller.requireViewById<TextView>(R.id.textViewTabSpiral).performClick()
        assertFalse(controller.canHandleBack())
        // Opening the adjustment panel makes back handleable, and handleBack then closes it.
        controller.spiralSelectionView.requireViewById<android.view.View>(R.id.imgAdjustment).performClick()
        assertTrue(controller.canHandleBack())
        controller.handleBack()
        assertFalse(controller.canHandleBack())
    }
}

/*
 * Builds a SegmentationMainFragment on a bare FragmentActivity and hands it the generated photo.
 * It then reads the SegmentationEditFragment added as a child once segmentation completes. The
 * result and message listeners write into fields. apply clears result, clicks apply and returns
 * the new bitmap, so each check reads the output of that one click. JUnit makes a new instance for
 * each test, so result and message start null in each.
 */
package segmentation

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import com.elvalia.maskeditlib.ui.MaskEditFragment
import com.elvalia.maskeditlib.ui.view.MaskEditView
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.SegmentationEditFragment
import com.elvalia.segmentationuilib.SegmentationMainFragment
import com.elvalia.segmentationuilib.SegmentationResult
import com.elvalia.segmentationuilib.views.main.SegmentationControllerView
import config.AppVersionProvider
import content.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The segmentation editor as the editor host opens it (SegmentationMainFragment.newInstance, then
 * setBitmap): the photo is a red square (the person) on dark grey; catalogues come from the asset
 * and the local content server. Each job is applied and the result's pixels are read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SegmentationEditorTest {

    private val grey = Color.rgb(40, 40, 40)
    private val red = Color.rgb(220, 30, 30)
    /**
     * 40 by 40 pixels, red where x and y both fall in 12 until 28, grey elsewhere.
     */
    private val photo = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888).apply {
        for (y in 0 until SIZE) for (x in 0 until SIZE) {
            setPixel(x, y, if (x in PERSON && y in PERSON) red else grey)
        }
    }

    private var result: SegmentationResult? = null
    private var message: String? = null

    @Test
    fun segmentsThePersonAndAppliesSpiralBackgroundBlurOutlineAndMotion() {
        val edit = open(DeepLinkSegmentationType.SPIRAL)
        val mask = edit.completedSegmentationResult!!.maskBitmap
        // (20, 20) is inside the person and (2, 2) outside it, so the mask must be opaque on the
        // person and transparent around it.
        assertTrue(Color.alpha(mask.getPixel(20, 20)) > 200)
        assertEquals(0, Color.alpha(mask.getPixel(2, 2)))

        // Spiral: the remote "star" shape; its front layer (stars across the lower part) lies over the photo.
        selectItem(edit, "star")
        // SIZE * 7 / 8 is 35, so the star is checked at (20, 35), below the person.
        waitUntil { apply(edit)?.getPixel(SIZE / 2, SIZE * 7 / 8) == Color.rgb(250, 230, 120) }

        clickTab(edit, R.id.textViewTabBackground)
        // Blur of the background (the photo's own until one is chosen): the person's colour bleeds
        // next to it.
        val controller = controller(edit)
        // PERSON.first - 2 is x = 10, two pixels left of the person; unblurred it is plain grey.
        val beside = apply(edit)!!.getPixel(PERSON.first - 2, 20)
        assertEquals(grey, beside)
        controller.onBlurChanged!!.invoke(30)
        // Blur 30 must move that pixel more than 20 in summed channel difference; blur 0 then
        // restores it for the steps below.
        assertTrue(colourDistance(apply(edit)!!.getPixel(PERSON.first - 2, 20), beside) > 20)
        controller.onBlurChanged!!.invoke(0)

        // Outline: a white band around the person.
        controller.onOutlineChanged!!.invoke(3)
        // The test expects an outline of 3 to turn x = 10 white, two pixels outside the person's
        // edge.
        assertEquals(Color.WHITE, apply(edit)!!.getPixel(PERSON.first - 2, 20))
        controller.onOutlineChanged!!.invoke(0)

        // Background: the remote "sky" around the person; the person stays.
        selectItem(edit, "sky")
        waitUntil { apply(edit)?.getPixel(2, 2) == Color.rgb(70, 130, 220) }
        assertEquals(red, result!!.bitmap!!.getPixel(20, 20))

        // Motion: fading copies of the person trail to its left, nothing to its right.
        clickTab(edit, R.id.textViewTabMotion)
        val motion = apply(edit)!!
        // x = 9 lies left of the person and must have more than 60 red (grey's 40 plus 20); x =
        // 30, on the right, must still be grey.
        assertTrue(Color.red(motion.getPixel(PERSON.first - 3, 20)) > Color.red(grey) + 20)
        assertEquals(grey, motion.getPixel(PERSON.last + 3, 20))
    }

    @Test
    fun proBackgroundIsLockedForAFreeUserAndBackLeavesWithoutAResult() {
        val edit = open(DeepLinkSegmentationType.BACKGROUND)
        selectItem(edit, "grass")
        edit.requireView().requireViewById<android.view.View>(R.id.imageViewSegmentationApply).performClick()
        // A PRO item picked by a free user gives no result and sends a message instead.
        assertNull(result)
        assertNotNull(message)

        AppVersionProvider.proStatus(edit.requireContext()).setPro(true)
        assertNotNull(apply(edit))
        AppVersionProvider.proStatus(edit.requireContext()).setPro(false)

        // Cleared so the assertions below see only what back reports.
        result = null
        edit.requireView().requireViewById<android.view.View>(R.id.imageViewSegmentationBack).performClick()
        assertNotNull(result)
        assertNull(result!!.bitmap)
    }

    @Test
    fun maskEditorErasesThePersonFromTheMask() {
        val edit = open(DeepLinkSegmentationType.BACKGROUND)
        // The mask button opens MaskEditFragment in the main fragment's child fragment manager,
        // not the edit fragment's.
        edit.requireView().requireViewById<android.view.View>(R.id.imageViewSegmentationMask).performClick()
        idle()
        val main = edit.requireParentFragment()
        val maskEdit = main.childFragmentManager.fragments.filterIsInstance<MaskEditFragment>().single()
        maskEdit.requireView().requireViewById<MaskEditView>(R.id.maskEditView).apply {
            brushSize = 100f
            // The paint lands on the person's centre, the same pixel the wait below reads from the
            // mask.
            paintAt(20f, 20f)
        }
        maskEdit.requireView().requireViewById<android.view.View>(R.id.imageViewMaskApply).performClick()
        waitUntil { Color.alpha(edit.completedSegmentationResult!!.maskBitmap.getPixel(20, 20)) == 0 }
        // After the mask is applied, the edit fragment is still shown.
        assertTrue(edit.isVisible)
    }

    private fun open(tab: DeepLinkSegmentationType): SegmentationEditFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val main = SegmentationMainFragment.newInstance(SegmentationDeepLinkData(tab = tab)).apply {
            // The bitmap and both listeners are set before commitNow adds the fragment.
            setBitmap(photo)
            setOnResultListener { result = it }
            setOnMessageListener { message = it }
        }
        // commitNow adds the fragment synchronously; the idle then runs any work it posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        idle()
        // The cast throws if no child fragment has that tag.
        val edit = main.childFragmentManager.findFragmentByTag("SegmentationEditFragment") as SegmentationEditFragment
        waitUntil { edit.completedSegmentationResult != null }
        return edit
    }

    private fun controller(edit: SegmentationEditFragment): SegmentationControllerView =
        edit.requireView().requireViewById(R.id.segmentationControllerView)

    private fun clickTab(edit: SegmentationEditFragment, id: Int) {
        edit.requireView().requireViewById<android.view.View>(id).performClick()
        idle()
    }

    private fun selectItem(edit: SegmentationEditFragment, id: String) {
        val items = edit.requireView().requireViewById<ViewGroup>(R.id.layoutSegmentationItems)
        // Waits for a label starting with the id, since remote items arrive after the view;
        // startsWith accepts labels with more text after the name.
        waitUntil { (0 until items.childCount).any { (items.getChildAt(it) as android.widget.TextView).text.startsWith(id) } }
        (0 until items.childCount).map { items.getChildAt(it) as android.widget.TextView }
            .first { it.text.startsWith(id) }.performClick()
        idle()
    }

    private fun apply(edit: SegmentationEditFragment): Bitmap? {
        // Cleared first, so a click that fires no result callback during performClick yields null
        // instead of an earlier bitmap.
        result = null
        edit.requireView().requireViewById<android.view.View>(R.id.imageViewSegmentationApply).performClick()
        return result?.bitmap
    }

    private fun colourDistance(a: Int, b: Int): Int =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles, checks, then sleeps 20 ms, with a 30 s limit; check throws IllegalStateException on
     * timeout.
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
        private const val SIZE = 40
        private val PERSON = 12 until 28

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Called for its effect before any test runs; the returned URL is unused.
            LocalContentServer.baseUrl()
        }
    }
}

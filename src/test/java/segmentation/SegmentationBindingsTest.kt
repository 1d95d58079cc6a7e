/*
 * Robolectric tests that inflate the segmentation module's layouts through DataBindingUtil and
 * check what the bound views show or report. Each test inflates its layout on its own activity's
 * inflater, sets a model or drives a control, and calls executePendingBindings so the bindings
 * apply at once rather than on the next frame. Listeners are captured into local variables to
 * check the values the views report. The pro-status test changes a shared setting and puts it back
 * in a finally block.
 */
package segmentation

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.segmentation.databinding.AbstractImageItemBinding
import app.segmentation.databinding.AbstractToolItemBinding
import app.segmentation.databinding.BackgroundCategoryLayoutBinding
import app.segmentation.databinding.ImageEditorBinding
import app.segmentation.databinding.ImageItemBindingImpl
import app.segmentation.databinding.PreviewCardBinding
import app.segmentation.databinding.SpiralCategoryLayoutBinding
import app.spiral.state.ShapeDataModel
import backgrounditem.BackgroundItemViewConfiguration
import backgrounditem.ImageItemModel
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem
import com.elvalia.segmentationuilib.views.main.model.Origin
import com.elvalia.segmentationuilib.views.spiral.selection.ImageSpiralSelectionView
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import com.elvalia.segmentationuilib.views.spiral.zalvevex.Shape
import config.AppVersionProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import spiral.ShapeSpiralItemViewState
import spiral.SpiralItemViewConfiguration

/**
 * The segmentation module's layouts inflated through data binding, as its mapper binds them: the
 * controller with its five panels, the background and spiral selection panels, and the background
 * and spiral cells with their PRO badge and loading percent.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentationBindingsTest {

    /**
     * JUnit creates a new instance for every test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun controllerPanelsReportTheirSliders() {
        // No parent and no attach, so the root stays detached and only the binding's views are
        // used.
        val binding = DataBindingUtil.inflate<ImageEditorBinding>(inflater, R.layout.view_segmentation_controller, null, false)

        // Stays -1 if the listener never fires, which the assertion would show.
        var saturation = -1f
        binding.backgroundAdjustmentView.backgroundSaturationProgressListener = { saturation = it }
        // The saturation bar runs inverted: a quarter of saturation is three quarters of the bar.
        binding.backgroundAdjustmentView.setSaturationProgress(0.25f)
        // The listener reports 0.25, the saturation, not the bar's own 0.75.
        assertEquals(0.25f, saturation, 0.001f)

        val motion = mutableListOf<Int>()
        // Density values go in as they are and alpha values negated, so the list shows which
        // listener fired and in what order: 7, then 40, gives [7, -40].
        binding.motionControllerView.densityProgressListener = { motion += it }
        binding.motionControllerView.alphaProgressListener = { motion += -it }
        // The first child holds the bars; child 1 is density and child 2 alpha, as the assertions
        // show.
        val bars = (binding.motionControllerView.getChildAt(0) as android.view.ViewGroup)
        (bars.getChildAt(1) as android.widget.SeekBar).progress = 7
        (bars.getChildAt(2) as android.widget.SeekBar).progress = 40
        assertEquals(listOf(7, -40), motion)
        assertEquals(7, binding.motionControllerView.getCurrentMotionDensity())
    }

    @Test
    fun selectionPanelsBindAndHideTheAdjustmentHolder() {
        val background = DataBindingUtil.inflate<BackgroundCategoryLayoutBinding>(inflater, R.layout.layout_background_selection, null, false)
        val spiral = DataBindingUtil.inflate<SpiralCategoryLayoutBinding>(inflater, R.layout.layout_spiral_selection, null, false)
        // Both layouts give their holder the same id.
        assertEquals(R.id.adjustmentHolder, background.adjustmentHolder.id)
        assertEquals(R.id.adjustmentHolder, spiral.adjustmentHolder.id)

        // Hiding the adjustment icon hides its holder and leaves the mask edit icon.
        val panel = ImageSpiralSelectionView(activity).apply { setSpiralAdjustIconVisibility(false) }
        // INVISIBLE, not GONE, so the holder keeps its place in the row.
        assertEquals(View.INVISIBLE, panel.findViewById<View>(R.id.adjustmentHolder)!!.visibility)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.maskEditHolder)!!.visibility)
    }

    @Test
    fun proBackgroundShowsItsBadgeOnlyToAFreeUserAndLoadingShowsThePercent() {
        // The cast fails if this layout yields a different binding class.
        val binding = DataBindingUtil.inflate<AbstractImageItemBinding>(inflater, R.layout.item_background_image, null, false) as ImageItemBindingImpl
        val item = ImageItemModel(BackgroundItem(backgroundId = "sky", pro = true, origin = Origin.REMOTE), true, BackgroundItemViewConfiguration(64, 64))
        // A percent of 42 is shown as "%42", the sign first.
        item.loadingPercent = 42
        binding.item = item
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.proBadgeView.visibility)
        assertEquals("%42", binding.labelText.text.toString())
        assertEquals(View.VISIBLE, binding.badgeLayout.visibility)

        // The pro status is shared, so finally puts a free user back for later tests even if an
        // assertion fails.
        AppVersionProvider.proStatus(activity).setPro(true)
        try {
            // invalidateAll makes every expression run again, so the new pro status is read and
            // the badge hidden.
            binding.invalidateAll()
            binding.executePendingBindings()
            assertEquals(View.GONE, binding.proBadgeView.visibility)
        } finally {
            AppVersionProvider.proStatus(activity).setPro(false)
        }
    }

    @Test
    fun spiralShapeCellShowsTheTruncatedPercentWhileLoadingAndTheFailedIconOnError() {
        val binding = DataBindingUtil.inflate<AbstractToolItemBinding>(inflater, R.layout.item_shape_spiral, null, false) as PreviewCardBinding
        val shape = Shape(shapeId = "star", pro = false)
        // 42.9 is shown as "%42": truncated, not rounded to 43.
        val state = ShapeSpiralItemViewState(ShapeDataModel(shape, Origin.ASSET), ShapeLoadResult.Loading(shape, 42.9f), false, SpiralItemViewConfiguration())
        binding.setItem(state)
        binding.executePendingBindings()
        assertEquals("%42", binding.labelText.text.toString())
        assertEquals(View.VISIBLE, binding.overlayLayout.visibility)
        assertEquals(View.GONE, binding.badgeImage.visibility)

        // The same state object is changed and set again, then bound at once, so the cell switches
        // from loading to the error look.
        state.shapeLoadResult = ShapeLoadResult.Error(shape, RuntimeException("no layer"))
        binding.setItem(state)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.overlayLayout.visibility)
        assertEquals(View.VISIBLE, binding.imagePreview3.visibility)
    }
}

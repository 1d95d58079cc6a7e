package com.elvalia.segmentationuilib.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.segmentation.databinding.ImageEditorBinding
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.SegmentationType
import com.elvalia.segmentationuilib.views.background.selection.ImageBackgroundSelectionView
import com.elvalia.segmentationuilib.views.blur.ImageBlurControllerView
import com.elvalia.segmentationuilib.views.motion.ImageMotionControllerView
import com.elvalia.segmentationuilib.views.spiral.selection.ImageSpiralSelectionView
import lib.editor.segmentation.SegmentationInitialState

/**
 * The controls under the segmentation view: a tab for each SegmentationType, the item row of the
 * spiral and background tabs (PRO items marked) and the sliders of the current tab (spiral hue;
 * background blur and outline; motion density and opacity).
 *
 * The older segmentation screen uses the panels of view_segmentation_controller instead of the
 * item row and sliders: the spiral and background selections (each with its adjustment panel,
 * opened by its adjustment icon and closed by its check or back), the blur panel with the
 * background and the motion panel. They are made on first use, above the tab row, and the tab's
 * panels slide in.
 */
class SegmentationControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** One entry of the item row. */
    data class Item(val id: String, val isPro: Boolean)

    /**
     * Starts on SPIRAL. init applies it so the tabs and rows agree before any caller sets a type.
     */
    private var segmentationType = SegmentationType.SPIRAL
    private var selectedItemId: String? = null
    private var items: List<Item> = emptyList()

    private val tabViews: Map<SegmentationType, TextView>
    private val itemContainer: LinearLayout
    private val layoutSpiral: View
    private val layoutBackground: View
    private val layoutMotion: View

    /**
     * Called only for a tab change made by the user, never by setSegmentationType.
     */
    var onSegmentationTypeChanged: ((SegmentationType) -> Unit)? = null
    /**
     * Given the index in the list last passed to setItems.
     */
    var onItemSelected: ((Int) -> Unit)? = null
    var onHueChanged: ((Int) -> Unit)? = null
    var onBlurChanged: ((Int) -> Unit)? = null
    var onOutlineChanged: ((Int) -> Unit)? = null
    var onMotionDensityChanged: ((Int) -> Unit)? = null
    var onMotionAlphaChanged: ((Int) -> Unit)? = null

    /**
     * Null until panels is first read. setSegmentationType checks it, so a tab change alone never
     * builds the panels.
     */
    private var panelsBinding: ImageEditorBinding? = null
    private var currentSegmentationTypeReselectListener: ((SegmentationType) -> Unit)? = null
    private var showInterstitialListener: (() -> Unit)? = null
    /**
     * Non-null only while an adjustment panel is open; canHandleBack relies on this.
     */
    private var openAdjustmentPanel: OpenAdjustmentPanel? = null

    /**
     * The first read builds the panels. panelsBinding must be set before showPanels runs, because
     * showPanels reads panels again and would otherwise build them once more.
     */
    private val panels: ImageEditorBinding
        get() = panelsBinding ?: createPanels().also {
            panelsBinding = it
            showPanels(segmentationType)
        }

    val spiralSelectionView: ImageSpiralSelectionView
        get() = panels.spiralSelectionView

    val backgroundSelectionView: ImageBackgroundSelectionView
        get() = panels.backgroundSelectionView

    val motionControllerView: ImageMotionControllerView
        get() = panels.motionControllerView

    /**
     * Looked up by id on every read, and reading it builds the panels. requireViewById throws if
     * the panel layout lacks the view.
     */
    internal val blurControllerView: ImageBlurControllerView
        get() = panels.root.requireViewById(R.id.blurControllerView)

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the layout's children join this LinearLayout and the ids below
        // resolve on this view.
        LayoutInflater.from(context).inflate(R.layout.layout_segmentation_controller_panel, this, true)
        itemContainer = requireViewById(R.id.layoutSegmentationItems)
        layoutSpiral = requireViewById(R.id.layoutSpiralAdjustment)
        layoutBackground = requireViewById(R.id.layoutBackgroundAdjustment)
        layoutMotion = requireViewById(R.id.layoutMotionAdjustment)
        tabViews = mapOf(
            SegmentationType.SPIRAL to requireViewById<TextView>(R.id.textViewTabSpiral),
            SegmentationType.BACKGROUND to requireViewById<TextView>(R.id.textViewTabBackground),
            SegmentationType.MOTION to requireViewById<TextView>(R.id.textViewTabMotion)
        )
        tabViews.forEach { (type, view) ->
            view.setOnClickListener {
                // Tapping the current tab changes nothing and asks for no ad; it only tells the
                // reselect listener.
                if (type != segmentationType) {
                    // The type is set before the listeners run, so they already see the new tab
                    // through getSegmentationType.
                    setSegmentationType(type)
                    onSegmentationTypeChanged?.invoke(type)
                    showInterstitialListener?.invoke()
                } else {
                    currentSegmentationTypeReselectListener?.invoke(type)
                }
            }
        }
        listenSeekBar(R.id.seekBarSpiralHue) { onHueChanged?.invoke(it) }
        listenSeekBar(R.id.seekBarBlur) { onBlurChanged?.invoke(it) }
        listenSeekBar(R.id.seekBarOutline) { onOutlineChanged?.invoke(it) }
        listenSeekBar(R.id.seekBarMotionDensity) { onMotionDensityChanged?.invoke(it) }
        listenSeekBar(R.id.seekBarMotionAlpha) { onMotionAlphaChanged?.invoke(it) }
        // Applies the default tab's colours and rows. No panels are built here, because
        // panelsBinding is still null.
        setSegmentationType(segmentationType)
    }

    private fun listenSeekBar(id: Int, listener: (Int) -> Unit) {
        requireViewById<SeekBar>(id).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are passed on, so setSeekBarProgress never calls back into the
                // listeners.
                if (fromUser) listener(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun getSegmentationType(): SegmentationType = segmentationType

    /**
     * Sets tab colours and row visibility. Once the panels exist, showPanels then hides the rows
     * again and slides in the tab's panels.
     */
    fun setSegmentationType(type: SegmentationType) {
        segmentationType = type
        tabViews.forEach { (tabType, view) ->
            view.setTextColor(ContextCompat.getColor(context, if (tabType == type) R.color.segmentation_selected else R.color.segmentation_unselected))
        }
        layoutSpiral.visibility = if (type.isSpiral()) View.VISIBLE else View.GONE
        layoutBackground.visibility = if (type.isBackground()) View.VISIBLE else View.GONE
        layoutMotion.visibility = if (type.isMotion()) View.VISIBLE else View.GONE
        // The motion tab has no items, so its row is hidden.
        itemContainer.visibility = if (type.isMotion()) View.GONE else View.VISIBLE
        // Guarded by panelsBinding, because reading panels here would build them.
        if (panelsBinding != null) showPanels(type)
    }

    private fun createPanels(): ImageEditorBinding {
        val binding = DataBindingUtil.inflate<ImageEditorBinding>(
            LayoutInflater.from(context), R.layout.view_segmentation_controller, this, false
        )
        // Index 0 places the panels above the tab row, which was inflated first.
        addView(binding.root, 0)
        // Each selection view gets its adjustment panel before any click handler below can open
        // it.
        binding.spiralSelectionView.adjustmentView = binding.spiralAdjustmentView
        binding.backgroundSelectionView.adjustmentView = binding.backgroundAdjustmentView
        val spiralAdjustment = OpenAdjustmentPanel(
            { binding.spiralSelectionView.slideOut(); binding.spiralAdjustmentView.slideIn() },
            { binding.spiralAdjustmentView.slideOut(); binding.spiralSelectionView.slideIn() }
        )
        val backgroundAdjustment = OpenAdjustmentPanel(
            { binding.backgroundSelectionView.slideOut(); binding.backgroundAdjustmentView.slideIn() },
            { binding.backgroundAdjustmentView.slideOut(); binding.backgroundSelectionView.slideIn() }
        )
        binding.spiralSelectionView.onAdjustmentClicked = { openAdjustment(spiralAdjustment) }
        // The check button closes the panel the same way back does.
        binding.spiralAdjustmentView.onCheckClickedListener = { handleBack() }
        binding.backgroundSelectionView.onAdjustmentClicked = { openAdjustment(backgroundAdjustment) }
        binding.backgroundAdjustmentView.onCheckClickedListener = { handleBack() }
        return binding
    }

    /**
     * The tab row stays; the item row and the sliders give way to the panels, of which the tab's
     * slide in and the others out (an open adjustment panel closes).
     */
    private fun showPanels(type: SegmentationType) {
        (itemContainer.parent as View).visibility = View.GONE
        // Hidden again because setSegmentationType has just made one of them visible.
        layoutSpiral.visibility = View.GONE
        layoutBackground.visibility = View.GONE
        layoutMotion.visibility = View.GONE
        // panelsBinding is already set when this runs, so this read does not build the panels
        // again.
        val binding = panels
        // Any open adjustment panel slides out below, so back no longer goes to it.
        openAdjustmentPanel = null
        binding.spiralAdjustmentView.slideOut()
        binding.backgroundAdjustmentView.slideOut()
        if (type.isSpiral()) binding.spiralSelectionView.slideIn() else binding.spiralSelectionView.slideOut()
        if (type.isBackground()) binding.backgroundSelectionView.slideIn() else binding.backgroundSelectionView.slideOut()
        // The blur panel belongs to the background tab and moves with it.
        if (type.isBackground()) blurControllerView.slideIn() else blurControllerView.slideOut()
        if (type.isMotion()) binding.motionControllerView.slideIn() else binding.motionControllerView.slideOut()
    }

    private fun openAdjustment(adjustmentPanel: OpenAdjustmentPanel) {
        openAdjustmentPanel = adjustmentPanel
        adjustmentPanel.open()
    }

    /**
     * The tab the older screen starts on: its panels are in place from the first layout.
     */
    fun setupInitialSegmentationTab(type: SegmentationType) {
        // The first read of panels builds them and shows the previous tab. The lines below then
        // set each panel's state for the new type, before setSegmentationType runs showPanels.
        panels.spiralSelectionView.setSlidedIn(type.isSpiral())
        panels.backgroundSelectionView.setSlidedIn(type.isBackground())
        blurControllerView.setSlideIn(type.isBackground())
        panels.motionControllerView.setSlideState(type.isMotion())
        setSegmentationType(type)
    }

    /**
     * Only the tabs the config enables are shown; the state's type is selected.
     */
    fun setInitialViewState(initialState: SegmentationInitialState) {
        // This changes visibility only; the selected type comes from the state as it is.
        tabViews.forEach { (type, view) ->
            view.visibility = if (initialState.segmentationTabConfig.isTypeEnabled(type)) View.VISIBLE else View.GONE
        }
        setSegmentationType(initialState.segmentationType)
    }

    /** Told the tab the user changes to. */
    fun setCurrentSegmentationTypeChangeListener(listener: ((SegmentationType) -> Unit)?) {
        onSegmentationTypeChanged = listener
    }

    /** Told the tab the user taps again. */
    fun setCurrentSegmentationTypeReselectListener(listener: ((SegmentationType) -> Unit)?) {
        currentSegmentationTypeReselectListener = listener
    }

    /** Asked for an interstitial ad when the user changes the tab. */
    fun setShowInterstitialListener(listener: (() -> Unit)?) {
        showInterstitialListener = listener
    }

    fun isMotionTabSelected(): Boolean = segmentationType.isMotion()

    /** Back closes an open adjustment panel. */
    fun canHandleBack(): Boolean = openAdjustmentPanel != null

    /**
     * Does nothing when no adjustment panel is open.
     */
    fun handleBack() {
        openAdjustmentPanel?.close()
        openAdjustmentPanel = null
    }

    /** The controls fade out while the picture is touched. */
    fun hideControls() {
        // Starting a new alpha animation replaces a running one, so a quick touch and release ends
        // at the last target.
        animate().alpha(0f).setDuration(FADE_DURATION).start()
    }

    fun showControls() {
        animate().alpha(1f).setDuration(FADE_DURATION).start()
    }

    /**
     * Shows the current tab's panels again (the screen was hidden and is shown again).
     */
    fun refreshViewState() {
        // Reapplies visibility and, once the panels exist, their slides. The item row is not
        // rebuilt.
        setSegmentationType(segmentationType)
    }

    /**
     * A matching pair of actions: open slides the adjustment panel in, close brings the selection
     * back.
     */
    private class OpenAdjustmentPanel(val open: () -> Unit, val close: () -> Unit)

    private companion object {
        /**
         * In milliseconds, used for both fades.
         */
        const val FADE_DURATION = 200L
    }

    /**
     * Rebuilds every cell. A null or unknown selectedItemId selects nothing. Ids are compared
     * exactly, so two items with the same id both show as selected.
     */
    fun setItems(items: List<Item>, selectedItemId: String?) {
        this.items = items
        this.selectedItemId = selectedItemId
        itemContainer.removeAllViews()
        items.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_segmentation_controller, itemContainer, false) as TextView
            // PRO items show their id through the segmentation_pro_item format; other items show
            // the bare id.
            itemView.text = if (item.isPro) context.getString(R.string.segmentation_pro_item, item.id) else item.id
            itemView.isSelected = item.id == selectedItemId
            itemView.setTextColor(ContextCompat.getColor(context, if (itemView.isSelected) R.color.segmentation_selected else R.color.segmentation_unselected))
            // The index is captured per cell, so call setItems again whenever the list changes.
            itemView.setOnClickListener { onItemSelected?.invoke(index) }
            itemContainer.addView(itemView)
        }
    }

    /**
     * id must be a SeekBar in this layout, or requireViewById throws. Because fromUser is false,
     * this change reaches no listener.
     */
    fun setSeekBarProgress(id: Int, progress: Int) {
        requireViewById<SeekBar>(id).progress = progress
    }
}

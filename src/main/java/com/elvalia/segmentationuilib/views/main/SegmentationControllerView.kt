package com.elvalia.segmentationuilib.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.SegmentationType

/**
 * The controls under the segmentation view: a tab for each SegmentationType, the item row of the
 * spiral and background tabs (PRO items marked) and the sliders of the current tab (spiral hue;
 * background blur and outline; motion density and opacity).
 */
class SegmentationControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** One entry of the item row. */
    data class Item(val id: String, val isPro: Boolean)

    private var segmentationType = SegmentationType.SPIRAL
    private var selectedItemId: String? = null
    private var items: List<Item> = emptyList()

    private val tabViews: Map<SegmentationType, TextView>
    private val itemContainer: LinearLayout
    private val layoutSpiral: View
    private val layoutBackground: View
    private val layoutMotion: View

    var onSegmentationTypeChanged: ((SegmentationType) -> Unit)? = null
    var onItemSelected: ((Int) -> Unit)? = null
    var onHueChanged: ((Int) -> Unit)? = null
    var onBlurChanged: ((Int) -> Unit)? = null
    var onOutlineChanged: ((Int) -> Unit)? = null
    var onMotionDensityChanged: ((Int) -> Unit)? = null
    var onMotionAlphaChanged: ((Int) -> Unit)? = null

    init {
        orientation = VERTICAL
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
                if (type != segmentationType) {
                    setSegmentationType(type)
                    onSegmentationTypeChanged?.invoke(type)
                }
            }
        }
        listenSeekBar(R.id.seekBarSpiralHue) { onHueChanged?.invoke(it) }
        listenSeekBar(R.id.seekBarBlur) { onBlurChanged?.invoke(it) }
        listenSeekBar(R.id.seekBarOutline) { onOutlineChanged?.invoke(it) }
        listenSeekBar(R.id.seekBarMotionDensity) { onMotionDensityChanged?.invoke(it) }
        listenSeekBar(R.id.seekBarMotionAlpha) { onMotionAlphaChanged?.invoke(it) }
        setSegmentationType(segmentationType)
    }

    private fun listenSeekBar(id: Int, listener: (Int) -> Unit) {
        requireViewById<SeekBar>(id).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) listener(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun getSegmentationType(): SegmentationType = segmentationType

    fun setSegmentationType(type: SegmentationType) {
        segmentationType = type
        tabViews.forEach { (tabType, view) ->
            view.setTextColor(ContextCompat.getColor(context, if (tabType == type) R.color.segmentation_selected else R.color.segmentation_unselected))
        }
        layoutSpiral.visibility = if (type.isSpiral()) View.VISIBLE else View.GONE
        layoutBackground.visibility = if (type.isBackground()) View.VISIBLE else View.GONE
        layoutMotion.visibility = if (type.isMotion()) View.VISIBLE else View.GONE
        itemContainer.visibility = if (type.isMotion()) View.GONE else View.VISIBLE
    }

    fun setItems(items: List<Item>, selectedItemId: String?) {
        this.items = items
        this.selectedItemId = selectedItemId
        itemContainer.removeAllViews()
        items.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_segmentation_controller, itemContainer, false) as TextView
            itemView.text = if (item.isPro) context.getString(R.string.segmentation_pro_item, item.id) else item.id
            itemView.isSelected = item.id == selectedItemId
            itemView.setTextColor(ContextCompat.getColor(context, if (itemView.isSelected) R.color.segmentation_selected else R.color.segmentation_unselected))
            itemView.setOnClickListener { onItemSelected?.invoke(index) }
            itemContainer.addView(itemView)
        }
    }

    fun setSeekBarProgress(id: Int, progress: Int) {
        requireViewById<SeekBar>(id).progress = progress
    }
}

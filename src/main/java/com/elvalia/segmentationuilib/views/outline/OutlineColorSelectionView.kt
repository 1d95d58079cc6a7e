/*
 * Lets the user pick an outline color from a list and a thickness from a seek bar, then reports
 * both together as one ColorDrawData to a single listener. A tap on a color and a user move of the
 * seek bar both go through dispatchDataChange. It reads selectedColor and the computed thickness
 * at that moment, so each report carries both current values. selectColor keeps selectedIndex,
 * each item's isSelected flag and the adapter in step. Construction and resetSelection pick the
 * first color when the list is non-empty, but neither notifies the listener.
 */
package com.elvalia.segmentationuilib.views.outline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elvalia.segmentationuilib.views.outline.data.OutlineDataChangeType
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.utils.SlideAnimationHelper
import com.elvalia.segmentationuilib.utils.listener.SeekBarChangeListener
import com.elvalia.segmentationuilib.ui.outline.ColorAdapter
import com.elvalia.segmentationuilib.ui.outline.ColorItemProvider
import com.elvalia.segmentationuilib.ui.outline.ColorItemViewState
import com.elvalia.segmentationuilib.ui.outline.data.ColorDrawData
import com.elvalia.segmentationuilib.databinding.OutlineColorBinding

class OutlineColorSelectionView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleRes: Int = 0) : LinearLayout(context, attr, defStyleRes) {

    private val binding =
        DataBindingUtil.inflate<OutlineColorBinding>(
            LayoutInflater.from(context),
            R.layout.layout_outline_color, this, true
        )

    /**
     * Pixel thickness reported when the seek bar sits at its maximum.
     */
    private val maxColorSize: Float =
        resources.getDimensionPixelSize(R.dimen.outlineMaxColorSize).toFloat()

    /**
     * -1 means no row is selected; selectedColor also stays -1 until selectColor first runs, so an
     * empty list makes reports carry -1.
     */
    private var selectedIndex: Int = -1
    private val colorItems: ArrayList<ColorItemViewState> = ColorItemProvider.getColorItems()
    private val colorAdapter = ColorAdapter()
    private var selectedColor: Int = -1

    var colorDrawDataChangedListener: ((OutlineDataChangeType, ColorDrawData) -> Unit)? = null

    init {
        // Change animations are turned off, so notifying the adapter of a selection change redraws
        // the affected rows without a change animation.
        binding.colorRecyclerView.adapter = colorAdapter
        (binding.colorRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // A tap both moves the selection and reports UPDATE at once.
        colorAdapter.setOnItemClickListener {
            selectColor(it.index)
            dispatchDataChange(OutlineDataChangeType.UPDATE)
        }
        colorAdapter.setItems(colorItems)
        if (colorItems.firstOrNull() != null) {
            selectColor(0)
        }

        binding.seekBarOutlineThickness.setOnSeekBarChangeListener(object : SeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes, such as the midpoint set in resetSelection, are
                // skipped, so only user drags report.
                if (fromUser) {
                    dispatchDataChange(OutlineDataChangeType.UPDATE)
                }
            }
        })
    }

    private fun dispatchDataChange(outlineDataChangeType: OutlineDataChangeType) {
        val colorDrawData = ColorDrawData(selectedColor, computeThickness())
        colorDrawDataChangedListener?.invoke(outlineDataChangeType, colorDrawData)
    }

    // Scales the seek bar position to the maximum outline size.
    fun computeThickness(): Float {
        // The product is a Float before dividing, so nothing is truncated: with max 100, progress
        // 30 and maxColorSize 20 px this gives 20 * 30 / 100 = 6.0.
        return maxColorSize * binding.seekBarOutlineThickness.progress / binding.seekBarOutlineThickness.max
    }

    fun resetSelection() {
        // Integer half of the range, e.g. max 101 gives progress 50.
        binding.seekBarOutlineThickness.progress = binding.seekBarOutlineThickness.max / 2
        if (colorItems.firstOrNull() != null) {
            selectColor(0)
            binding.colorRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Always slides this view in; only a true argument also reports SELECT with the current color
     * and thickness.
     */
    fun setSelectedState(isSlideInAction: Boolean) {
        SlideAnimationHelper.slideIn(this)
        if (isSlideInAction) {
            dispatchDataChange(OutlineDataChangeType.SELECT)
        }
    }

    /**
     * Clears the old item's flag and sets the new one. An index of -1 clears the selection but
     * leaves selectedColor at its last value, and an index past the list throws.
     */
    private fun selectColor(index: Int) {
        if (selectedIndex != -1) {
            colorItems[selectedIndex].isSelected = false
        }
        if (index != -1) {
            colorItems[index].isSelected = true
            selectedColor = colorItems[index].color
        }
        // The adapter gets the previous index before selectedIndex is overwritten, so it can
        // refresh both the old and the new row.
        colorAdapter.notifySelectionChanged(colorItems, selectedIndex, index)
        selectedIndex = index
    }
}

/*
 * Lets the user pick an outline shape preset from a RecyclerView and set shape size and spacing
 * with two seek bars, then reports the result as OutlineShapeDrawData to
 * shapeDrawDataChangedListener. Picking a preset copies its colour list and opacity into view
 * state and dispatches SELECT. A user seek-bar drag dispatches UPDATE, and refresh slides the view
 * in and dispatches SELECT. setSelectedShapeIndex keeps the flags on shapeItems in step with
 * selectedShapeIndex, and reset restores the defaults without notifying anyone.
 */
package com.elvalia.segmentationuilib.views.outline.view.shape

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.databinding.LayoutOutlineShapeBinding
import com.elvalia.segmentationuilib.ui.outline.model.OutlineShapeDrawData
import com.elvalia.segmentationuilib.ui.outline.shape.item.ShapeAdapter
import com.elvalia.segmentationuilib.ui.outline.shape.item.ShapeDataProvider
import com.elvalia.segmentationuilib.util.SlideAnimationHelper
import com.elvalia.segmentationuilib.util.listener.SimpleSeekBarChangeListener
import com.elvalia.segmentationuilib.views.outline.data.OutlineDataChangeType

class OutlineShapeSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutOutlineShapeBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_outline_shape, this, true)

    /**
     * This stays an Int, so getShapeSize works in integer pixels.
     */
    private val minShapeSize = resources.getDimensionPixelSize(R.dimen.outlineMinShapeSize)

    private val maxShapeSize = resources.getDimensionPixelSize(R.dimen.outlineMaxShapeSize)

    private val maxShapeSpace = resources.getDimensionPixelSize(R.dimen.outlineMaxShapeSpace)
        .toFloat()

    private var selectedShapeIndex = -1

    private val shapeItems = ShapeDataProvider.getShapeItems()

    private val shapeAdapter = ShapeAdapter()

    /**
     * This is null until a preset is selected; dispatchChange substitutes an empty list for it.
     */
    private var selectedColors: List<Int>? = null
    private var selectedOpacity: Int = 0

    init {
        binding.shapeRecyclerView.adapter = shapeAdapter
        (binding.shapeRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // A preset tap dispatches SELECT, while a seek-bar drag sends UPDATE.
        shapeAdapter.onShapeItemSelected = {
            setSelectedShapeIndex(it.itemIndex)
            dispatchChange(OutlineDataChangeType.SELECT)
        }

        shapeAdapter.submitList(shapeItems)
        // The first preset is selected silently so that the colours and opacity are filled in
        // before any dispatch. With no presets they stay null and 0.
        shapeItems.firstOrNull()?.let {
            setSelectedShapeIndex(0)
        }

        binding.seekBarOutlineShapeSpace.setOnSeekBarChangeListener(object :
            SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser check keeps the programmatic writes in reset from dispatching.
                if (fromUser) dispatchChange(OutlineDataChangeType.UPDATE)
            }
        })

        binding.seekBarOutlineShapeSize.setOnSeekBarChangeListener(object :
            SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) dispatchChange(OutlineDataChangeType.UPDATE)
            }
        })
    }

    var shapeDrawDataChangedListener: ((OutlineDataChangeType, OutlineShapeDrawData) -> Unit)? =
        null

    /**
     * Each call builds a new snapshot from the stored preset values and the current seek-bar
     * positions, and always passes null as the third constructor argument.
     */
    private fun dispatchChange(type: OutlineDataChangeType) {

        val colors = selectedColors ?: ArrayList()
        val shapeOpacity = selectedOpacity
        val shapeSpace = getShapeSpace()
        val shapeSize = getShapeSize()

        val item =
            OutlineShapeDrawData(
                shapeOpacity,
                colors,
                null,
                shapeSpace,
                shapeSize
            )

        shapeDrawDataChangedListener?.invoke(type, item)
    }

    /**
     * Clears the old flag, sets the new one and copies the preset's colorList and shapeOpacity. It
     * hands both indices to the adapter before selectedShapeIndex is overwritten. An argument of
     * -1 only clears the selection and keeps the last colours and opacity.
     */
    private fun setSelectedShapeIndex(selectedIndex: Int) {
        //disable prev selection
        if (selectedShapeIndex != -1) {
            shapeItems[selectedShapeIndex].shapeItemIsSelected = false
        }

        //enable current selection
        if (selectedIndex != -1) {
            shapeItems[selectedIndex].shapeItemIsSelected = true

            val selection = shapeItems[selectedIndex].shapeSelectionItem
            selectedColors = selection.colorList
            selectedOpacity = selection.shapeOpacity
        }
        shapeAdapter.updateSelection(shapeItems, selectedShapeIndex, selectedIndex)
        selectedShapeIndex = selectedIndex
    }

    /**
     * This is integer arithmetic: multiplying before dividing keeps precision, and the result is
     * truncated. For example, minShapeSize 10, maxShapeSize 60 and progress 50 of max 100 give 10
     * + 3000 / 100 = 40.
     */
    private fun getShapeSize() =
        minShapeSize + (maxShapeSize * binding.seekBarOutlineShapeSize.progress / binding.seekBarOutlineShapeSize.max)

    /**
     * Float scaling gives 0..maxShapeSpace; for example, maxShapeSpace 30 and progress 50 of max
     * 100 give 15f.
     */
    private fun getShapeSpace() =
        maxShapeSpace * binding.seekBarOutlineShapeSpace.progress.toFloat() / binding.seekBarOutlineShapeSpace.max.toFloat()

    /**
     * Both seek bars go to half their max and the first preset is reselected, all without
     * notifying the listener.
     */
    fun reset() {
        binding.seekBarOutlineShapeSpace.progress =
            binding.seekBarOutlineShapeSpace.max / 2
        binding.seekBarOutlineShapeSize.progress =
            binding.seekBarOutlineShapeSize.max / 2

        shapeItems.firstOrNull()?.let {
            setSelectedShapeIndex(0)
            binding.shapeRecyclerView.l1(0)
        }
    }

    /**
     * Publishes the current state as SELECT whether or not anything changed, after starting the
     * slide-in animation.
     */
    fun refresh() {
        SlideAnimationHelper.animateIn(this)
        dispatchChange(OutlineDataChangeType.SELECT)
    }
}

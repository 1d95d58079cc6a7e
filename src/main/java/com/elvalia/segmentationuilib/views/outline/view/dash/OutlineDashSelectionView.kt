/*
 * Lets the user pick a dash colour from a RecyclerView list and set dash length and spacing with
 * two seek bars, then reports the combined choice as OutlineDashDrawData to
 * dashDrawDataChangedListener. A colour tap or a user seek-bar drag builds a fresh snapshot in
 * dispatchChange and sends it as UPDATE. refresh slides the view in and sends the same snapshot as
 * SELECT. setSelectedDashIndex keeps the flags on dashItems in step with selectedDashIndex and
 * selectedColor, and reset restores the defaults without notifying the listener.
 */
package com.elvalia.segmentationuilib.views.outline.view.dash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.databinding.LayoutOutlineDashBinding
import com.elvalia.segmentationuilib.ui.outline.ColorAdapter
import com.elvalia.segmentationuilib.ui.outline.DashColorDataProvider
import com.elvalia.segmentationuilib.ui.outline.model.OutlineDashDrawData
import com.elvalia.segmentationuilib.util.SlideAnimationHelper
import com.elvalia.segmentationuilib.util.listener.SimpleSeekBarChangeListener
import com.elvalia.segmentationuilib.views.outline.data.OutlineDataChangeType

class OutlineDashSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutOutlineDashBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_outline_dash, this, true)

    private val maxDashLength = resources.getDimensionPixelSize(R.dimen.outlineMaxDashLength)
        .toFloat()

    private val maxDashSpace = resources.getDimensionPixelSize(R.dimen.outlineMaxDashSpace)
        .toFloat()

    /**
     * -1 means nothing is selected; the value stays -1 only when the provider returns no items.
     */
    private var selectedDashIndex = -1

    private val dashItems = DashColorDataProvider.getDashColorItems()

    private val dashAdapter = ColorAdapter()

    /**
     * This holds the colour of the selected item. It stays -1 when dashItems is empty, and
     * dispatchChange then sends that -1.
     */
    private var selectedColor = -1

    init {
        binding.dashColorRecyclerView.adapter = dashAdapter
        (binding.dashColorRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        dashAdapter.onColorItemSelected = {
            setSelectedDashIndex(it.itemIndex)
            dispatchChange(OutlineDataChangeType.UPDATE)
        }

        dashAdapter.submitList(dashItems)

        // The first item is marked without dispatching. Callers learn this initial state only
        // through refresh.
        dashItems.firstOrNull()?.let {
            setSelectedDashIndex(0)
        }

        binding.seekBarOutlineDashLength.setOnSeekBarChangeListener(object :
            SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser check keeps programmatic progress writes, such as those in reset,
                // from dispatching.
                if (fromUser) dispatchChange(OutlineDataChangeType.UPDATE)
            }
        })

        binding.seekBarOutlineDashSpace.setOnSeekBarChangeListener(object :
            SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) dispatchChange(OutlineDataChangeType.UPDATE)
            }
        })
    }

    /**
     * This receives a new OutlineDashDrawData on every dispatch; while it is null, changes are
     * dropped.
     */
    var dashDrawDataChangedListener: ((type: OutlineDataChangeType, OutlineDashDrawData) -> Unit)? =
        null

    /**
     * The colour and both seek bars are read at call time, so the snapshot reflects the state
     * after the change that triggered it.
     */
    private fun dispatchChange(type: OutlineDataChangeType) {
        val color = selectedColor
        val dashSpace = getDashSpace()
        val dashLength = getDashLength()

        val item =
            OutlineDashDrawData(
                color,
                dashLength,
                dashSpace
            )
        dashDrawDataChangedListener?.invoke(type, item)
    }

    /**
     * Clears the old item's flag, sets the new one and copies its colour. It passes both indices
     * to the adapter before overwriting selectedDashIndex, so the adapter still receives the
     * previous index. An argument of -1 only clears the selection and leaves selectedColor
     * unchanged.
     */
    private fun setSelectedDashIndex(selectedIndex: Int) {
        //disable prev selected
        if (selectedDashIndex != -1) {
            dashItems[selectedDashIndex].itemIsSelected = false
        }

        //enable current item
        if (selectedIndex != -1) {
            dashItems[selectedIndex].itemIsSelected = true
            selectedColor = dashItems[selectedIndex].itemColor
        }
        dashAdapter.updateSelection(dashItems, selectedDashIndex, selectedIndex)
        selectedDashIndex = selectedIndex
    }

    /**
     * Maps progress linearly onto 0..maxDashLength pixels; for example, maxDashLength 40 and
     * progress 25 of max 100 give 40 * 25 / 100 = 10f.
     */
    private fun getDashLength() =
        maxDashLength * binding.seekBarOutlineDashLength.progress.toFloat() / binding.seekBarOutlineDashLength.max.toFloat()

    private fun getDashSpace() =
        maxDashSpace * binding.seekBarOutlineDashSpace.progress.toFloat() / binding.seekBarOutlineDashSpace.max.toFloat()

    /**
     * Both seek bars go to half their max and the first item is reselected. None of this reaches
     * the listener, so refresh is needed to publish the new state.
     */
    fun reset() {
        binding.seekBarOutlineDashLength.progress =
            binding.seekBarOutlineDashLength.max / 2
        binding.seekBarOutlineDashSpace.progress =
            binding.seekBarOutlineDashSpace.max / 2

        dashItems.firstOrNull()?.let {
            setSelectedDashIndex(0)
            binding.dashColorRecyclerView.l1(0)
        }
    }

    fun refresh() {
        SlideAnimationHelper.animateIn(this)
        dispatchChange(OutlineDataChangeType.SELECT)
    }
}

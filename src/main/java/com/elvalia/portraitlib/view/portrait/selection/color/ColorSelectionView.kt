/*
 * Slides a list of colour options up and down and keeps one option marked as selected. The options
 * are built once and kept as a single list of mutable states; every selection or enabling change
 * edits those states in place and hands the same list back to the adapter. selectItem and
 * setSelectedColor only mark an option, while a tap or selectColor also reports it through
 * onColorChanged. Sliding animates translationY between 0 and the view's measured height and fades
 * the view as it moves. No animation runs until onSizeChanged has given the view a height.
 */
package com.elvalia.portraitlib.view.portrait.selection.color

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.elvalia.portraitlib.LayoutResources
import com.elvalia.segmentationuilib.ViewSlideState
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitColor
import app.portrait.databinding.ColorListBinding

class ColorSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ColorListBinding
    private var slideState = ViewSlideState.SLIDED_OUT
    private val slideAnimator = ValueAnimator.ofFloat()
    /**
     * Several methods call first() on this list, which throws NoSuchElementException if no options
     * are created.
     */
    private val colorItems = ColorOptionFactory.instance.createOptions()
    private val adapter = ColorPickerAdapter()

    /**
     * Last translation the animator applied, so a new slide starts from where the previous one
     * stopped.
     */
    private var currentTranslationY = 0f
    private var height = 0f

    var onColorChanged: ((PortraitColor) -> Unit)? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutResources.layout_portrait_color_selection,
            this,
            true
        )

        slideAnimator.duration = 200L
        slideAnimator.addUpdateListener {
            onAnimationUpdate(it)
        }

        binding.colorList.adapter = adapter
        adapter.setItems(colorItems)
        // A tap marks the tapped option and then reports its colour.
        adapter.onItemClickListener = { portraitColor: ColorPickerItemViewState ->
            selectItem(portraitColor)
            onColorChanged?.invoke(portraitColor.portraitColor)
        }

        // Marks the first option before any listener is set, so nothing is reported.
        selectItem(colorItems.first())
    }

    private fun onAnimationUpdate(it: ValueAnimator) {
        // With a height of 200, a value of 100 gives an alpha of 1 - 100 / 200 = 0.5.
        currentTranslationY = it.animatedValue as Float
        translationY = it.animatedValue as Float
        // Fades out as the view slides down towards its full height.
        alpha = 1f - (it.animatedValue as Float) / height
    }

    fun selectDefault() {
        selectItem(colorItems.first())
    }

    fun selectItem(item: ColorPickerItemViewState) {
        colorItems.forEach {
            // Compares colours, not state objects, so exactly the options equal to the chosen
            // colour are marked.
            it.isSelected = it.portraitColor == item.portraitColor
        }

        adapter.setItems(colorItems)
    }

    /**
     * No colour marked (while another portrait loads).
     */
    fun clearSelection() {
        colorItems.forEach {
            it.isSelected = false
        }

        adapter.setItems(colorItems)
    }

    /**
     * Marks the given colour without reporting it; null or a colour not among the options marks
     * the first one, the overlay's default.
     */
    fun setSelectedColor(color: PortraitColor?) {
        selectItem(colorItems.find { it.portraitColor == color } ?: colorItems.first())
    }

    fun setSlidedIn(slidedIn: Boolean) {
        // Only updates the state; translationY stays where it is until a size change or slide.
        slideState = if (slidedIn) ViewSlideState.SLIDED_IN else ViewSlideState.SLIDED_OUT
    }

    fun slideIn() {
        // Before layout the height is 0, so nothing animates; onSizeChanged places the view later.
        if (height == 0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            isClickable = true

            // Starting from the current translation lets a slide reverse mid-way; at 150 of a
            // height of 300, slideIn animates 150 to 0.
            slideAnimator.setFloatValues(currentTranslationY, 0f)
            slideAnimator.start()
        }
    }

    fun slideOut() {
        if (height == 0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = true

            slideAnimator.setFloatValues(currentTranslationY, height)
            slideAnimator.start()
        }
    }

    fun selectColor(color: PortraitColor) {
        // A colour not among the options is ignored and nothing is reported, unlike
        // setSelectedColor.
        colorItems.find {
            it.portraitColor == color
        }?.let {
            selectItem(it)
            onColorChanged?.invoke(it.portraitColor)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        height = h.toFloat()

        // A slid-out view is moved to the new height so it stays fully below its visible area.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = height
            currentTranslationY = height
        }
    }

    fun setColorPickingEnabled(isSelectable: Boolean) {
        // Selection marks stay as they are; only whether options can be picked changes.
        colorItems.forEach {
            it.selectable = isSelectable
        }

        adapter.setItems(colorItems)
    }
}

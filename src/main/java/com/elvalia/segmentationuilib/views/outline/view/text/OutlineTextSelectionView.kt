package com.elvalia.segmentationuilib.views.outline.view.text

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elvalia.segmentationuilib.views.outline.data.OutlineDataChangeType
import lib.ui.segmentation.R
import lib.ui.segmentation.util.SlideAnimationHelper
import lib.ui.segmentation.views.outline.ColorAdapter
import lib.ui.segmentation.views.outline.ColorItemsProvider
import lib.ui.segmentation.views.outline.data.TextDrawData
import lib.ui.segmentation.views.outline.text.list.TextAdapter
import lib.ui.segmentation.views.outline.text.list.TextItemViewState
import lib.ui.segmentation.databinding.OutlineTextLayoutBinding

/**
 * View for outline text layout.
 */
class OutlineTextSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Binding for XML.
     */
    private val binding: OutlineTextLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_outline_text,
        this,
        true
    )

    /**
     * Index of selected text.
     */
    private var selectedTextIndex = -1

    /**
     * Index of selected color.
     */
    private var selectedColorIndex = -1

    /**
     * Font family of selected text.
     */
    private var selectedFontFamily: String = ""

    /**
     * Text color of selected text.
     */
    private var textColor: Int = Color.BLACK

    /**
     * Typeface of selected text.
     */
    private var selectedTypeface: Typeface = Typeface.DEFAULT

    /**
     * Outline width of selected text.
     */
    private var outlineWidth: Float = 0f

    /**
     * Outline alpha of selected text.
     */
    private var outlineAlpha: Float = 0f

    /**
     * Listener for data changes.
     * Notifies when data will changed.
     */
    var textDrawDataChangedListener: ((OutlineDataChangeType, TextDrawData) -> Unit)? = null

    /**
     * Outline text adapter.
     */
    private val textAdapter = TextAdapter()


    /**
     * Outline color item list.
     */
    private val colorItems = ColorItemsProvider.getColorItems()

    /**
     * Color palette adapter.
     */
    private val colorAdapter = ColorAdapter()

    /**
     * Selected color value.
     */
    private var selectedColorValue: Int = Color.WHITE

    /**
     * Text item list.
     */
    private val textItems = ArrayList<TextItemViewState>()

    init {
        // Change animations are off so a selection flip redraws the row in place without a
        // cross-fade flicker.
        binding.textRecyclerView.adapter = textAdapter
        (binding.textRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Selecting a text sends SELECT, while a color click below sends UPDATE, so listeners can
        // tell a new style from a recolor.
        textAdapter.setOnItemClickListener { textItem ->
            selectText(textItem.index)
            dispatchDataChange(OutlineDataChangeType.SELECT)
        }

        binding.textColorRecyclerView.adapter = colorAdapter
        (binding.textColorRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        colorAdapter.setOnItemClickListener { colorItemViewState ->
            selectColor(colorItems.indexOf(colorItemViewState))
            dispatchDataChange(OutlineDataChangeType.UPDATE)
        }
        colorAdapter.setItems(colorItems)

        // On an empty palette nothing is selected and selectedColorValue stays white.
        val firstColorItem = colorItems.firstOrNull()
        if (firstColorItem != null) {
            selectColor(0)
        }
    }

    fun setOutlineTextItemViewStateList(
        outlineTextItemViewStateList: ArrayList<TextItemViewState>
    ) {
        // The list is copied into our own field, so later changes to the caller's list do not
        // reach the adapter.
        textItems.clear()
        textItems.addAll(outlineTextItemViewStateList)
        textAdapter.setItems(textItems)

        // The first text becomes selected only when the list is non-empty.
        val firstColorItem = textItems.firstOrNull()
        if (firstColorItem != null) {
            selectText(0)
        }
    }

    /**
     * Resets text and color selections to the first items.
     */
    fun restoreSelections() {
        // Both selections return to index 0 only when their list has items.
        val firstTextItem = textItems.firstOrNull()
        if (firstTextItem != null) {
            selectText(0)
            binding.textRecyclerView.l1(0)
        }

        val firstColorItem = colorItems.firstOrNull()
        if (firstColorItem != null) {
            selectColor(0)
            binding.textColorRecyclerView.l1(0)
        }
    }

    /**
     * Runs the slide animation helper on this view and
     * notifies the listener of the current selection.
     */
    fun applySelection() {
        // The listener is notified right after the view starts sliding in, so the current
        // selection is applied at once.
        SlideAnimationHelper.animateIn(this@OutlineTextSelectionView)
        dispatchDataChange(OutlineDataChangeType.SELECT)
    }

    /**
     * Dispatch data change.
     * @param outlineDataChangeType Change type.
     */
    private fun dispatchDataChange(
        outlineDataChangeType: OutlineDataChangeType
    ) {
        // A new TextDrawData is built on every dispatch from the current fields, so each call
        // reflects the latest selection.
        val textDrawData = TextDrawData(
            selectedFontFamily,
            selectedTypeface,
            selectedColorValue,
            textColor,
            outlineWidth,
            outlineAlpha
        )

        // With no listener set, the change is dropped.
        textDrawDataChangedListener?.invoke(outlineDataChangeType, textDrawData)
    }

    /**
     * Applies color selection.
     * Calculates which item is unselected which one will be selected.
     * @param colorIndex Color index.
     */
    private fun selectColor(colorIndex: Int) {
        // Same rule as text selection: at most one color item carries the selected flag, and -1
        // means none.
        if (selectedColorIndex != -1) {
            colorItems[selectedColorIndex].isSelected = false
        }

        if (colorIndex != -1) {
            colorItems[colorIndex].isSelected = true
            // Only the value is copied here; dispatchDataChange later reads this field, not the
            // list.
            selectedColorValue = colorItems[colorIndex].colorValue
        }

        // The old and new indices are passed before selectedColorIndex is overwritten, so the
        // adapter can refresh exactly those two cells.
        colorAdapter.updateSelection(colorItems, selectedColorIndex, colorIndex)

        selectedColorIndex = colorIndex
    }

    /**
     * Applies text selection.
     * Calculates which item is unselected which one will be selected.
     * @param textIndex Index of the text.
     */
    private fun selectText(textIndex: Int) {
        // The previous index is cleared before the new one is set, so at most one text item is
        // marked selected; -1 means nothing was selected yet.
        if (selectedTextIndex != -1) {
            textItems[selectedTextIndex].isSelected = false
        }

        // Passing -1 only clears the old selection and keeps the last font, typeface, outline and
        // color values, so a later dispatch still sends them.
        if (textIndex != -1) {
            textItems[textIndex].isSelected = true
            selectedFontFamily = textItems[textIndex].fontFamily
            selectedTypeface = textItems[textIndex].typeface
            outlineWidth = textItems[textIndex].outlineWidth
            outlineAlpha = textItems[textIndex].outlineAlpha
            textColor = textItems[textIndex].textColor
        }

        // The adapter gets both the old and the new index, so it can update just those two rows
        // instead of rebinding the list.
        textAdapter.updateSelection(textItems, selectedTextIndex, textIndex)

        // Stored last so the update above still sees the previous index.
        selectedTextIndex = textIndex
    }
}

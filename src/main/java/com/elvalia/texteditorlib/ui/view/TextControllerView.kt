package com.elvalia.texteditorlib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.elvalia.texteditorlib.ui.fragment.TextInputState
import com.elvalia.texteditorlib.ui.view.alignment.AlignmentControllerView
import com.elvalia.texteditorlib.ui.view.color.ColorControllerView
import com.elvalia.texteditorlib.ui.view.fonts.FontSelectionView
import com.elvalia.texteditorlib.ui.view.preset.PresetSelectionView
import com.elvalia.texteditorlib.ui.view.shadow.ShadowControllerView

/**
 * The bottom menu of the text editor: one entry a panel type; a click selects the type, shows its
 * panel above the menu and tells the listener.
 */
class TextControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var onTypeSelected: ((TextControllerType) -> Unit)? = null

    var selectedType: TextControllerType? = null
        private set

    private val menu = LinearLayout(context).apply { orientation = HORIZONTAL }

    val presetSelectionView = PresetSelectionView(context)
    val fontSelectionView = FontSelectionView(context)
    val colorControllerView = ColorControllerView(context)
    val shadowControllerView = ShadowControllerView(context)
    val alignmentControllerView = AlignmentControllerView(context)

    private val panels = mapOf<TextControllerType, View>(
        TextControllerType.PRESET to presetSelectionView,
        TextControllerType.FONT to fontSelectionView,
        TextControllerType.COLOR to colorControllerView,
        TextControllerType.SHADOW to shadowControllerView,
        TextControllerType.ALIGNMENT to alignmentControllerView
    )

    init {
        orientation = VERTICAL
        panels.values.forEach { panel ->
            panel.visibility = GONE
            addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        TextControllerType.values().forEach { type ->
            menu.addView(AppCompatTextView(context).apply {
                text = TextInputState(type).getTitle(context)
                gravity = Gravity.CENTER
                tag = type
                setPadding(8, 16, 8, 16)
                setOnClickListener { selectType(type) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F))
        }
        addView(menu, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun selectType(type: TextControllerType) {
        selectedType = type
        for (index in 0 until menu.childCount) {
            val item = menu.getChildAt(index)
            item.isSelected = item.tag == type
        }
        panels.forEach { (panelType, panel) -> panel.visibility = if (panelType == type) VISIBLE else GONE }
        onTypeSelected?.invoke(type)
    }

    fun menuItem(type: TextControllerType): View = menu.findViewWithTag(type)
}

package com.elvalia.texteditorlib.ui.view.preset

import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.resources3.ViewIds

/**
 * The preset panel: the plain style first, then one preview a preset; a click selects it.
 */
class PresetSelectionView(context: Context) : HorizontalScrollView(context) {

    private val row = LinearLayout(context)

    var onPresetSelected: ((TextPresetItem) -> Unit)? = null

    init {
        id = ViewIds.presetSelectionView
        addView(row)
    }

    fun setItems(items: List<TextPresetItem>) {
        row.removeAllViews()
        val size = (56 * resources.displayMetrics.density).toInt()
        items.forEach { item ->
            row.addView(AppCompatImageView(context).apply {
                if (item is PresetCategory.PresetListEntry) setImageResource(item.presetItem.textStylePresetPreview)
                isSelected = item.isSelected
                setOnClickListener { onPresetSelected?.invoke(item) }
            }, LinearLayout.LayoutParams(size, size).apply { setMargins(4, 4, 4, 4) })
        }
    }

    fun item(position: Int): View = row.getChildAt(position)
}

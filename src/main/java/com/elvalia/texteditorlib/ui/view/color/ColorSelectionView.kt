package com.elvalia.texteditorlib.ui.view.color

import android.content.Context
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.elvalia.texteditorlib.sticker.shader.ShaderData

/**
 * Colours or patterns (two mini tabs) in one swatch row, with a slider under them (stroke width,
 * opacity) when the panel has one.
 */
open class ColorSelectionView(context: Context, withNone: Boolean, sliderMax: Int?) : LinearLayout(context) {

    val colorsTab = AppCompatTextView(context).apply { text = "Colors" }
    val patternsTab = AppCompatTextView(context).apply { text = "Patterns" }
    val swatches = ShaderSwatchListView(context)
    val seekBar: AppCompatSeekBar? = sliderMax?.let { max -> AppCompatSeekBar(context).apply { this.max = max } }

    var onChanged: (() -> Unit)? = null

    var selected: ShaderData? = null
        private set

    private val none = if (withNone) listOf<ShaderData?>(null) else emptyList()

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(colorsTab)
            addView(patternsTab)
        })
        addView(swatches)
        seekBar?.let { addView(it) }
        colorsTab.setOnClickListener { swatches.setItems(none + ColorPalettes.colors) }
        patternsTab.setOnClickListener { swatches.setItems(none + ColorPalettes.patterns(context)) }
        swatches.onItemSelected = { item ->
            selected = item
            onChanged?.invoke()
        }
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                onChanged?.invoke()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        swatches.setItems(none + ColorPalettes.colors)
    }

    fun select(item: ShaderData?, progress: Int) {
        selected = item
        seekBar?.progress = progress
    }
}

package com.elvalia.texteditorlib.ui.view.shadow.adjust

import android.content.Context
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData

/**
 * The shadow's blur, 0 to 255.
 */
class ShadowAdjustControllerView(context: Context) : LinearLayout(context) {

    val seekBarBlur = AppCompatSeekBar(context).apply { max = 255 }

    var onShadowAdjustChanged: ((TextStyleShadowAdjustData) -> Unit)? = null

    init {
        addView(seekBarBlur, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBarBlur.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                onShadowAdjustChanged?.invoke(TextStyleShadowAdjustData(progress.toFloat(), 255F))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }
}

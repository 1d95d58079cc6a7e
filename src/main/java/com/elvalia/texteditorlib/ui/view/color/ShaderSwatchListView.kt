package com.elvalia.texteditorlib.ui.view.color

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.elvalia.texteditorlib.sticker.shader.ShaderData

/**
 * A row of swatches, one a colour or pattern (a null item is "none"); a click selects it.
 */
class ShaderSwatchListView(context: Context) : HorizontalScrollView(context) {

    private val row = LinearLayout(context)

    var onItemSelected: ((ShaderData?) -> Unit)? = null

    init {
        addView(row)
    }

    fun setItems(items: List<ShaderData?>) {
        row.removeAllViews()
        val size = (40 * resources.displayMetrics.density).toInt()
        items.forEach { item ->
            row.addView(View(context).apply {
                background = swatch(item, size)
                setOnClickListener {
                    for (index in 0 until row.childCount) {
                        row.getChildAt(index).isSelected = row.getChildAt(index) == this
                    }
                    onItemSelected?.invoke(item)
                }
            }, LinearLayout.LayoutParams(size, size).apply { setMargins(4, 4, 4, 4) })
        }
    }

    fun item(position: Int): View = row.getChildAt(position)

    private fun swatch(item: ShaderData?, size: Int) = when (item) {
        null -> ColorDrawable(Color.DKGRAY)
        else -> ShapeDrawable(RectShape()).apply {
            paint.shader = item.createShader(RectF(0F, 0F, size.toFloat(), size.toFloat()))
            paint.color = if (paint.shader == null) Color.GRAY else Color.WHITE
        }
    }
}

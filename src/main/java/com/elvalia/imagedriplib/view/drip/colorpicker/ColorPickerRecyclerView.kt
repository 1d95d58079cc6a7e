package com.elvalia.imagedriplib.view.drip.colorpicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagedriplib.ColorRes

/**
 * The colour row: one round swatch per drip colour (its gradient), the picked one ringed.
 */
class ColorPickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var items: List<ColorPickerItem> = emptyList()
    private var colorSelectedListener: ((DripColor) -> Unit)? = null
    private val selectionColor = ContextCompat.getColor(context, ColorRes.color_blue)

    private val colorAdapter = object : Adapter<ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val size = (parent.resources.displayMetrics.density * 40).toInt()
            return object : ViewHolder(View(parent.context).apply {
                layoutParams = LayoutParams(size, size)
            }) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.background = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                item.dripColor.colorList.map { Color.parseColor(it) }.toIntArray().let { if (it.size == 1) intArrayOf(it[0], it[0]) else it }
            ).apply {
                shape = GradientDrawable.OVAL
                if (item.isSelected) setStroke(4, selectionColor)
            }
            holder.itemView.alpha = if (item.isEnabled) 1f else 0.4f
            holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = colorAdapter
    }

    fun setColorSelectedListener(listener: (DripColor) -> Unit) {
        colorSelectedListener = listener
    }

    fun setItems(items: List<ColorPickerItem>) {
        this.items = items
        colorAdapter.notifyDataSetChanged()
    }

    /** Picks the colour at the position; a disabled colour is not picked. */
    fun select(position: Int) {
        val item = items.getOrNull(position) ?: return
        if (!item.isEnabled) return
        items.forEachIndexed { index, it -> it.isSelected = index == position }
        colorAdapter.notifyDataSetChanged()
        colorSelectedListener?.invoke(item.dripColor)
    }
}

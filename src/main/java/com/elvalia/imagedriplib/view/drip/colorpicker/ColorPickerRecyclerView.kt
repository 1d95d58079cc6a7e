/*
 * Shows the drip colours as a horizontal row of swatches and reports the picked colour. Each
 * colour's row type picks one of three cell layouts, and every cell is bound through data binding
 * to its ColorPickerItem. Clicks go through select, which flips isSelected on the items in place,
 * refreshes the row and reports the colour.
 */
package com.elvalia.imagedriplib.view.drip.colorpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drip.binding.ColorPickerItemBinding
import app.drip.binding.ColorPickerItemBinding2
import app.drip.binding.ColorPickerSpaceBinding
import com.elvalia.imagedriplib.ResourceIds

/**
 * The colour row: one round swatch per drip colour (its gradient), the picked one ringed. The
 * first colour sits in the start cell, the last in the end cell, the others in centre cells.
 */
class ColorPickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The caller's list is kept as is; select changes isSelected on these same objects.
     */
    private var items: List<ColorPickerItem> = emptyList()
    private var colorSelectedListener: ((DripColor) -> Unit)? = null

    private class Holder(val binding: ViewDataBinding) : ViewHolder(binding.root)

    private val colorAdapter = object : Adapter<Holder>() {
        override fun getItemCount() = items.size

        /**
         * The type is the enum ordinal, turned back into an enum in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int) = items[position].dripColor.colorType.ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val layout = when (DripColorType.values()[viewType]) {
                DripColorType.START -> ResourceIds.item_color_picker_start
                DripColorType.CENTER -> ResourceIds.item_color_picker_center
                DripColorType.END -> ResourceIds.item_color_picker_end
            }
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Each of the three layouts has its own binding class; any other binding is left
            // unset.
            when (val binding = holder.binding) {
                is ColorPickerItemBinding -> binding.setItem(item)
                is ColorPickerItemBinding2 -> binding.setItem(item)
                is ColorPickerSpaceBinding -> binding.setItem(item)
            }
            // Binds now rather than on the next frame, so a recycled cell never shows the previous
            // colour.
            holder.binding.executePendingBindings()
            // The position is read at click time, so a row that has moved since binding still
            // selects the right item. A detached row gives -1, which select ignores.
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
        // A full refresh, because the new list may differ in length and order.
        colorAdapter.notifyDataSetChanged()
    }

    /** Picks the colour at the position; a disabled colour is not picked. */
    fun select(position: Int) {
        val item = items.getOrNull(position) ?: return
        if (!item.isEnabled) return
        // Leaves exactly one item picked. For example, picking 2 in a four-colour row sets flags
        // false, false, true, false.
        items.forEachIndexed { index, it -> it.isSelected = index == position }
        // Every row is rebound because any of them may have lost its ring.
        colorAdapter.notifyDataSetChanged()
        colorSelectedListener?.invoke(item.dripColor)
    }
}

/*
 * Keeps its own copy of the given cells and binds each one to a TextView inflated from
 * item_segmentation_controller. setItems swaps in the whole list and then either redraws every
 * cell or only the listed positions. Each bind applies the shared itemWidth, the text and the
 * selection state and colour, so a width change shows only on cells that are bound again.
 */
package com.elvalia.segmentationuilib.views.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.segmentationuilib.R

/**
 * The item row of the spiral and background selection panels: one cell a item, its name (marked
 * PRO when it is locked), the selected one in the selected colour. A click hands on the position.
 */
internal class SelectionItemAdapter(
    private val onItemClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<SelectionItemAdapter.ItemViewHolder>() {

    class Item(val name: String, val isPro: Boolean, val isSelected: Boolean)

    private val items = ArrayList<Item>()

    var itemWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * changedIndexes: the positions to draw again; null draws every one.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Item>, changedIndexes: List<Int>?) {
        // This is measured before the clear. A list of another length cannot be updated position
        // by position, so it falls back to a full redraw. For example, 5 old items and 6 new ones
        // with changedIndexes [2] still redraw all six.
        val sameSize = items.size == this.items.size
        this.items.clear()
        this.items.addAll(items)
        if (changedIndexes == null || !sameSize) {
            notifyDataSetChanged()
        } else {
            // Positions outside the new list, such as -1 for no previous selection, are dropped
            // instead of notified.
            changedIndexes.filter { it in items.indices }.forEach { notifyItemChanged(it) }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_segmentation_controller, parent, false) as TextView
        return ItemViewHolder(view).also { holder ->
            view.setOnClickListener {
                // The position is read at click time, not at creation, because the holder is
                // recycled for other positions. NO_POSITION comes back while the holder has no
                // current position, for example after notifyDataSetChanged and before the next
                // layout.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked(position)
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val view = holder.textView
        // This is set on every bind because holders are recycled; all cells share one width.
        view.layoutParams = view.layoutParams.apply { width = itemWidth }
        view.text = if (item.isPro) view.context.getString(R.string.segmentation_pro_item, item.name) else item.name
        view.isSelected = item.isSelected
        view.setTextColor(ContextCompat.getColor(view.context, if (item.isSelected) R.color.segmentation_selected else R.color.segmentation_unselected))
    }

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}

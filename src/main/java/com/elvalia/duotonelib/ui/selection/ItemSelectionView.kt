/*
 * Shows the duotone items as a horizontal RecyclerView and reports taps as a position and item
 * state. setItems replaces the list and refreshes either everything or one changed entry.
 * updateSelection replaces the list, refreshes the entries the selection change names and scrolls
 * to the new one.
 */
package com.elvalia.duotonelib.ui.selection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.ui3.FilterViewHolder
import duotone.viewstate.DuotoneViewState
import itemstate.ItemPreviewState

/**
 * The horizontal list of duotone items; a tap reports the item's position and state.
 */
class ItemSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Null until setItemClickListener is called; taps before that are ignored.
     */
    private var itemClickListener: ((Int, ItemPreviewState) -> Unit)? = null

    private val itemAdapter = ItemAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = itemAdapter
    }

    fun setItemClickListener(listener: (Int, ItemPreviewState) -> Unit) {
        itemClickListener = listener
    }

    /**
     * A change in item count, or a negative changedIndex such as -1, forces a full refresh. For
     * example, the same 12 items with changedIndex 3 rebind only position 3.
     */
    fun setItems(items: List<ItemPreviewState>, changedIndex: Int) {
        val sizeChanged = itemAdapter.items.size != items.size
        itemAdapter.items = items
        if (sizeChanged || changedIndex < 0) itemAdapter.notifyDataSetChanged() else itemAdapter.notifyItemChanged(changedIndex)
    }

    /**
     * Rebinds itemIndex when it is zero or more, and rebinds and scrolls to the position in
     * itemCount. The scroll jumps when isSelected is true and is animated otherwise.
     */
    fun updateSelection(viewState: DuotoneViewState) {
        itemAdapter.items = viewState.viewState.items
        if (viewState.itemIndex >= 0) itemAdapter.notifyItemChanged(viewState.itemIndex)
        if (viewState.itemCount >= 0) {
            itemAdapter.notifyItemChanged(viewState.itemCount)
            if (viewState.isSelected) scrollToPosition(viewState.itemCount) else smoothScrollToPosition(viewState.itemCount)
        }
    }

    private inner class ItemAdapter : RecyclerView.Adapter<FilterViewHolder>() {
        var items: List<ItemPreviewState> = emptyList()

        /**
         * Each holder calls whatever listener is current at tap time, so a listener set after the
         * holders were created still gets the taps.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FilterViewHolder.create(parent) { index, item -> itemClickListener?.invoke(index, item) }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) = holder.bind(items[position])

        override fun getItemCount() = items.size
    }
}

/*
 * Wraps a single ItemAdapter in a horizontal, non-reversed list. The click listener and both
 * update calls are forwarded to the adapter unchanged.
 */
package com.elvalia.imageposterlib.ui.selection

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import imageposter.selection.ItemAdapter
import imageposter.selection.ItemViewState

/**
 * The horizontal list of poster templates; a tap reports the template's position and state.
 */
class ItemSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val itemAdapter = ItemAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = itemAdapter
    }

    fun setOnItemClickListener(listener: (Int, ItemViewState) -> Unit) {
        itemAdapter.setOnItemClickListener(listener)
    }

    /**
     * Full replacement of the list; the poster screen passes -1 here.
     */
    fun replaceItems(items: List<ItemViewState>, position: Int) {
        itemAdapter.replaceItems(items, position)
    }

    fun updateItemsAtPositions(items: List<ItemViewState>, position: Int, previousPosition: Int) {
        itemAdapter.updateItemsAtPositions(items, position, previousPosition)
        // After a partial update the list scrolls to the new selection; a negative position leaves
        // the scroll unchanged.
        if (position >= 0) scrollToPosition(position)
    }
}

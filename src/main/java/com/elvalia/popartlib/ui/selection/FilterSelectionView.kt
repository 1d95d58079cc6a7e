/*
 * Shows the pop art filters in a horizontal list through a MaskListAdapter. setFilters loads the
 * items with nothing selected; updateSelection then passes the selected and previous positions to
 * the adapter and scrolls to the selected item.
 */
package com.elvalia.popartlib.ui.selection

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mask2.MaskListAdapter
import app.mask2.FilterItemViewState
import com.elvalia.popartlib.ui.FilterState
import selection.MaskPresenter

/**
 * The horizontal list of pop art filters; a tap reports the item's position and view state.
 */
class FilterSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val filterAdapter = MaskListAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = filterAdapter
    }

    fun setItemClickListener(listener: (Int, FilterItemViewState) -> Unit) {
        filterAdapter.setItemClickedListener(listener)
    }

    fun setFilters(filterState: FilterState) {
        // -1 leaves no item selected until updateSelection runs.
        filterAdapter.replaceItems(filterState.items, -1)
    }

    fun updateSelection(presenter: MaskPresenter) {
        filterAdapter.updateItems(presenter.filterState.items, presenter.selectedIndex, presenter.previousIndex)
        // Scrolls smoothly when the presenter asks for animation, and jumps at once otherwise.
        if (presenter.animate) smoothScrollToPosition(presenter.selectedIndex) else scrollToPosition(presenter.selectedIndex)
    }
}

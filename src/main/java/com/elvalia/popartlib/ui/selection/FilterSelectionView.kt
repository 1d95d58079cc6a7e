package com.elvalia.popartlib.ui.selection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.ui2.FilterViewHolder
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

    private var itemClickListener: ((Int, FilterItemViewState) -> Unit)? = null

    private val filterAdapter = FilterAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = filterAdapter
    }

    fun setItemClickListener(listener: (Int, FilterItemViewState) -> Unit) {
        itemClickListener = listener
    }

    fun setFilters(filterState: FilterState) {
        filterAdapter.items = filterState.items
        filterAdapter.notifyDataSetChanged()
    }

    fun updateSelection(presenter: MaskPresenter) {
        filterAdapter.items = presenter.filterState.items
        if (presenter.previousIndex >= 0) filterAdapter.notifyItemChanged(presenter.previousIndex)
        filterAdapter.notifyItemChanged(presenter.selectedIndex)
        if (presenter.animate) smoothScrollToPosition(presenter.selectedIndex) else scrollToPosition(presenter.selectedIndex)
    }

    private inner class FilterAdapter : RecyclerView.Adapter<FilterViewHolder>() {
        var items: List<FilterItemViewState> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FilterViewHolder.create(parent) { index, item -> itemClickListener?.invoke(index, item) }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) = holder.bind(items[position])

        override fun getItemCount() = items.size
    }
}

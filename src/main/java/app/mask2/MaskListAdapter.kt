/*
 * Shows a list of FilterItemViewState rows in a RecyclerView, binding each one with
 * FilterViewHolder. Callers replace the whole list and then say which positions changed.
 * updateItems refreshes a previous and a current position, while replaceItems refreshes one
 * position or everything. The click listener should be set before holders are created, because
 * onCreateViewHolder passes its value at that moment to each new holder.
 */
package app.mask2

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.ui2.FilterViewHolder

class MaskListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * An index value meaning there is no position to refresh.
         */
        private const val ItemNoUse = -1
    }

    private var itemClickedListener: ((index: Int, clickedItem: FilterItemViewState) -> Unit)? =
        null

    private val items = ArrayList<FilterItemViewState>()

    fun setItemClickedListener(itemClickedListener: (index: Int, clickedItem: FilterItemViewState) -> Unit) {
        this.itemClickedListener = itemClickedListener
    }

    /**
     * Only the two named positions are redrawn. Moving the selection from 2 to 5 rebinds rows 2
     * and 5, and other rows keep their old binding even if their data changed.
     */
    fun updateItems(
        maskItemViewStateList: List<FilterItemViewState>,
        currentIndex: Int,
        previousIndex: Int
    ) {
        items.clear()
        items.addAll(maskItemViewStateList)

        if (previousIndex != ItemNoUse) {
            notifyItemChanged(previousIndex)
        }

        if (currentIndex != ItemNoUse) {
            notifyItemChanged(currentIndex)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(maskItemViewStateList: List<FilterItemViewState>, index: Int) {
        items.clear()
        items.addAll(maskItemViewStateList)

        // -1 here matches ItemNoUse and triggers a full refresh instead of a single-row one.
        if (index == -1) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every item maps to view type 1, the only type onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            else -> {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders come only from onCreateViewHolder, which only builds FilterViewHolder, so the
        // else branch throws for any other holder.
        when (holder) {
            is FilterViewHolder -> holder.bind(items[position])
            else -> {
                throw IllegalStateException("View holder type not found $holder")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> FilterViewHolder.create(parent, itemClickedListener)
            else -> {
                throw IllegalStateException("View type not found $viewType")
            }
        }
    }
}

/*
 * Keeps a list of mask item states for a RecyclerView and binds each one to a MaskItemViewHolder,
 * handing that holder an optional click callback. Callers replace the whole list through
 * submitItems or updateItems and then say how much to redraw: either every row, or only the rows
 * whose selection changed, with -1 meaning no such row. The click listener is read when holders
 * are created, so a holder created before setItemClickedListener runs keeps a null callback.
 */
package app.aldatro

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mask.MaskItemViewHolder

internal class ImageMaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<MaskItemViewState>()

    private var itemClickedListener: ((Int, MaskItemViewState) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(
        list: List<MaskItemViewState>,
        previousSelectedIndex: Int
    ) {
        items.clear()
        items.addAll(list)
        // An index of -1 means there was no previous selection, so every row is redrawn; otherwise
        // only that single row is rebound.
        if (previousSelectedIndex == -1) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(previousSelectedIndex)
        }
    }

    fun updateItems(
        list: List<MaskItemViewState>,
        newSelectedIndex: Int,
        previousSelectedIndex: Int,
        fullUpdateRequired: Boolean
    ) {
        items.clear()
        items.addAll(list)
        if (fullUpdateRequired) {
            notifyDataSetChanged()
        } else {
            // The old and the new selected rows are both rebound, so one drops its selected look
            // and the other gains it; an index of -1 is skipped.
            if (previousSelectedIndex != -1) {
                notifyItemChanged(previousSelectedIndex)
            }
            if (newSelectedIndex != -1) {
                notifyItemChanged(newSelectedIndex)
            }
        }
    }

    fun setItemClickedListener(listener: (Int, MaskItemViewState) -> Unit) {
        itemClickedListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers every subclass of the sealed MaskItemViewState, so 1 is the only view
        // type produced and the only one onCreateViewHolder accepts.
        return when (items[position]) {
            is ImageMaskItemViewState -> 1
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> MaskItemViewHolder.create(parent, itemClickedListener)
            else -> error("View type not found $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every item maps to view type 1, and that type always creates a
        // MaskItemViewHolder.
        when (holder) {
            is MaskItemViewHolder -> holder.bind(items[position] as ImageMaskItemViewState)
            else -> error("View holder type not found $holder")
        }
    }

    companion object
}

package imageposter.selection

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import viewholder.ImageItemViewHolder

/**
 * Dumb Adapter which holds data for only displayed items on the selection screen.
 * Elements for this adapter can be selectable by the user.
 */
class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val IMAGE_ITEM = 1
    }

    private val itemViewStates = arrayListOf<ItemViewState>()

    private var onItemClickListener: ((position: Int, itemViewState: ItemViewState) -> Unit)? = null


    fun setOnItemClickListener(itemClickedListener: (position: Int, itemViewState: ItemViewState) -> Unit) {
        onItemClickListener = itemClickedListener
    }

    /**
     * Replaces specified items at specified positions.
     * @param itemViewStateList New Items
     * @param previousPosition Position which is already populated with selection (-1 if none)
     * @param position Position where newly selected item is populated (-1 if none).
     */
    fun updateItemsAtPositions(
        itemViewStateList: List<ItemViewState>,
        position: Int,
        previousPosition: Int
    ) {
        // The whole list is swapped, but only the two given rows are redrawn, so any other row
        // that changed keeps showing its old state.
        itemViewStates.clear()
        itemViewStates.addAll(itemViewStateList)

        // -1 means no previous selection; any other value must be a valid index in the new list.
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }

        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    /**
     * Replaces all items with given items.
     * @param itemViewStateList new items
     * @param position selected position, or -1
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(itemViewStateList: List<ItemViewState>, position: Int) {
        itemViewStates.clear()
        itemViewStates.addAll(itemViewStateList)

        /**
         * If there is no selected item position, we just notify the whole dataset.
         */
        if (position == -1) {
            // With no selection the whole list is redrawn; otherwise only the selected row is
            // refreshed, so the new list must differ from the old one only at that position.
            notifyDataSetChanged()
        } else {
            /**
             * Otherwise we notify only the selected item view.
             */
            notifyItemChanged(position)
        }
    }


    override fun getItemCount(): Int {
        return itemViewStates.size
    }

    override fun getItemViewType(position: Int): Int {
        // The sealed class makes this when exhaustive; a new ItemViewState subclass will not
        // compile until it is mapped here.
        return when(itemViewStates[position]) {
            is ImageItemViewState -> IMAGE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageItemViewHolder -> {
                // This cast holds only while every ImageItemViewHolder row is backed by an
                // ImageItemViewState.
                val viewHolder = itemViewStates[position] as ImageItemViewState
                holder.bind(viewHolder)
            }
            else -> throw IllegalStateException("View holder type not found $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The listener is captured when the holder is created, so setOnItemClickListener must
            // be called before the first rows are laid out.
            IMAGE_ITEM -> ImageItemViewHolder.create(parent, onItemClickListener)
            else -> throw IllegalStateException("View type not found $viewType")
        }
    }

}

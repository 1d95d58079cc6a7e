/*
 * Shows drip item states in a RecyclerView and picks one of four holders for each item: a "none"
 * holder, or a start, center or end holder chosen by the item's drip type. Callers push a complete
 * new list through updateItemsChanged or updateItemsAt. Both replace the backing list, then
 * refresh either every row or only the given positions. The click listener and the item view
 * configuration are passed to holders when they are created.
 */
package ui.drip

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.drip.holder.CenterZenlaNiaViewHolder
import ui.drip.holder.EndZenlaNiaViewHolder
import ui.drip.holder.NoneDripViewHolder
import ui.drip.holder.StartZenlaNiaViewHolder
import com.elvalia.imagedriplib.view.drip.zalvevex.DripItemType
import com.elvalia.imagedriplib.view.background.selection.ItemViewConfiguration


class DripAdapter(private var dripItemViewConfiguration: ItemViewConfiguration) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this copy. Each update clears it and refills it from the caller's list.
     */
    private val items: ArrayList<DripItemViewState> = arrayListOf()

    private var itemClickListener: ((Int, DripItemViewState) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setDripItemViewConfiguration(dripItemViewConfiguration: ItemViewConfiguration) {
        this.dripItemViewConfiguration = dripItemViewConfiguration
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickedListener: (position: Int, item: DripItemViewState) -> Unit) {
        this.itemClickListener = itemClickedListener
    }

    fun updateItemsChanged(
        dripItemViewStateList: List<DripItemViewState>,
        index: Int,
        previousIndex: Int,
        refreshAll: Boolean
    ) {
        // The whole list is replaced, so callers must pass every item, and the indexes that follow
        // refer to positions in the new list.
        items.clear()
        items.addAll(dripItemViewStateList)

        if (refreshAll) notifyDataSetChanged()
        else {
            // -1 means "no row". For example, previousIndex 2 and index 5 rebind only rows 2 and
            // 5, while -1 in either one skips that row.
            if (previousIndex != -1) notifyItemChanged(previousIndex)
            if (index != -1) notifyItemChanged(index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItemsAt(dripItemViewStateList: List<DripItemViewState>, index: Int) {
        items.clear()
        items.addAll(dripItemViewStateList)

        // An index of -1 redraws every row instead of a single one.
        when (index) {
            -1 -> notifyDataSetChanged()
            else -> notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.size

    // 0 is the "none" item; image items map to 1..3 by their drip position type
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is NoneDripItemViewState -> 0
            is SelectionItem -> {
                // Each DripItemType maps to a view type number that onCreateViewHolder must also
                // handle.
                when (item.dripDataModel.drip.itemType) {
                    DripItemType.START -> 1
                    DripItemType.CENTER -> 2
                    DripItemType.END -> 3
                }
            }
        }
    }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder agreeing, so the item at a position
     * always matches the holder class built for its view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoneDripViewHolder -> {
                holder.bind(items[position] as NoneDripItemViewState)
            }
            is StartZenlaNiaViewHolder -> {
                holder.bind(items[position] as SelectionItem)
            }
            is CenterZenlaNiaViewHolder -> {
                holder.bind(items[position] as SelectionItem)
            }
            is EndZenlaNiaViewHolder -> {
                holder.bind(items[position] as SelectionItem)
            }
            else -> throw IllegalStateException("View holder type not found $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only the "none" holder receives the item view configuration, which is why changing
            // it redraws all rows.
            0 -> NoneDripViewHolder.create(parent, dripItemViewConfiguration, itemClickListener)
            1 -> StartZenlaNiaViewHolder.create(parent, itemClickListener)
            2 -> CenterZenlaNiaViewHolder.create(parent, itemClickListener)
            3 -> EndZenlaNiaViewHolder.create(parent, itemClickListener)
            else -> throw IllegalStateException("View type not found $viewType")
        }
    }
}

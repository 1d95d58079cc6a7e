/*
 * Shows a list of spiral item states in a RecyclerView, with ShapeSpiralViewHolder as the only
 * view type. Callers replace the whole items list through updateItemsWithChanges or submitItems,
 * and the adapter then notifies only the indices they pass, or everything when submitItems gets
 * -1. The configuration and the current click listener are handed to each holder when it is
 * created.
 */
package spiral

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import spiralholder.ShapeSpiralViewHolder

class SpiralAdapter(
    var spiralItemViewConfiguration: SpiralItemViewConfiguration
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setItemClickListener is called and is passed as it stands to holders
     * created afterward.
     */
    private var itemClickListener: ((Int, SpiralItemViewState) -> Unit)? = null

    fun setItemClickListener(itemClickedListener: ((position: Int, spiralItemViewState: SpiralItemViewState) -> Unit)) {
        this.itemClickListener = itemClickedListener
    }

    /**
     * Changed in place by the two update methods, which then send the matching notifications.
     */
    val items = ArrayList<SpiralItemViewState>()

    /**
     * Only the newly and previously selected rows are redrawn, and -1 skips either one, so the new
     * list should differ from the old one only at these indices.
     */
    fun updateItemsWithChanges(
        spiralItemViewStateList: List<SpiralItemViewState>,
        previousSelectedIndex: Int,
        selectedIndex: Int
    ) {
        items.clear()
        items.addAll(spiralItemViewStateList)
        if (selectedIndex != -1) notifyItemChanged(selectedIndex)
        if (previousSelectedIndex != -1) notifyItemChanged(previousSelectedIndex)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(spiralItemViewStateList: List<SpiralItemViewState>, changedIndex: Int) {
        items.clear()
        items.addAll(spiralItemViewStateList)
        // A value of -1 means the changed position is unknown, so every row rebinds.
        if (changedIndex == -1) notifyDataSetChanged() else notifyItemChanged(changedIndex)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch because the sealed class has one subclass, so adding
        // another subclass needs a new branch here.
        return when (items[position]) {
            is ShapeSpiralItemViewState -> VH_TYPE_SHAPE_SPIRAL_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShapeSpiralViewHolder -> {
                // The cast holds because only shape states map to the view type that creates this
                // holder.
                holder.bind(items[position] as ShapeSpiralItemViewState)
            }
            else -> throw IllegalStateException("View holder type not found $holder")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            VH_TYPE_SHAPE_SPIRAL_ITEM -> {
                return ShapeSpiralViewHolder.create(
                    parent,
                    spiralItemViewConfiguration,
                    itemClickListener
                )
            }
            else -> throw IllegalStateException("View type not found $viewType")
        }
    }

    companion object {
        private const val VH_TYPE_SHAPE_SPIRAL_ITEM = 1
    }
}

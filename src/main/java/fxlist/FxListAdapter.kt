/*
 * Feeds a RecyclerView with effect rows, picking one of two holder types by the concrete state
 * class. Callers push whole state lists through updateItemsWithChanges or replaceItems, which swap
 * the backing list and then notify single rows or everything. Configuration and click listener are
 * handed to holders at creation, so they should be set before rows are first laid out.
 */
package fxlist

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagefxlib.selection.FxItemViewConfiguration
import app.fxview.FxItemViewHolder as ImageFxViewHolder
import app.fxview.NoneFxViewHolder

class FxListAdapter(
    private var fxItemViewConfiguration: FxItemViewConfiguration,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_NONE = 0
        private const val VIEW_TYPE_BITMAP = 1
    }

    /**
     * Read only in onCreateViewHolder, so each holder keeps whatever value, possibly null, existed
     * when it was created.
     */
    private var itemClickedListener: ((Int, FxItemViewState) -> Unit)? = null
    private val items: ArrayList<FxItemViewState> = ArrayList()

    fun setItemClickedListener(itemClickedListener: (Int, FxItemViewState) -> Unit) {
        this.itemClickedListener = itemClickedListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFxItemViewConfiguration(FXItemViewConfiguration: FxItemViewConfiguration) {
        // Holders created after this call receive the new configuration.
        this.fxItemViewConfiguration = FXItemViewConfiguration
        notifyDataSetChanged()
    }

    fun updateItemsWithChanges(
        fxItemViewStateList: List<FxItemViewState>,
        selectedIndex: Int,
        previousIndex: Int
    ) {
        // Only the two given rows rebind, so the new list should match the old one apart from
        // those positions; -1 skips one, e.g. previous 3 and selected 5 rebind rows 3 and 5.
        items.clear()
        items.addAll(fxItemViewStateList)

        if (previousIndex != -1) {
            notifyItemChanged(previousIndex)
        }

        if (selectedIndex != -1) {
            notifyItemChanged(selectedIndex)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(fxItemViewStateList: List<FxItemViewState>, index: Int) {
        items.clear()
        items.addAll(fxItemViewStateList)

        // -1 means no single changed row is known, so every row rebinds.
        if (index == -1) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // No else is needed because the state class is sealed; each subclass maps to one view
        // type.
        return when (items[position]) {
            is NoneFxItemViewState -> VIEW_TYPE_NONE
            is ImageFxItemViewState -> VIEW_TYPE_BITMAP
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each view type yields the holder class that matches its state
        // subclass.
        when (holder) {
            is NoneFxViewHolder -> holder.bind(items[position] as NoneFxItemViewState)
            is ImageFxViewHolder -> holder.bind(items[position] as ImageFxItemViewState)
            else -> throw IllegalStateException("View holder type not found $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_NONE -> NoneFxViewHolder.create(
                parent,
                fxItemViewConfiguration,
                itemClickedListener
            )

            VIEW_TYPE_BITMAP -> ImageFxViewHolder.create(
                parent,
                fxItemViewConfiguration,
                itemClickedListener
            )

            else -> throw IllegalStateException("View type not found $viewType")
        }
}

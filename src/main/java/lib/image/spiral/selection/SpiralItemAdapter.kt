/*
 * Shows spiral items in a RecyclerView. Each cell shows the shared cell bitmap, the shape id as
 * its name, a PRO label when the item is locked and, on the selected item, a stroked background.
 * The item list, the bitmap and the configuration arrive through setters, which store them and
 * tell RecyclerView which rows to redraw. A click reports its current position and item state to
 * the single listener.
 */
package lib.image.spiral.selection

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagespirallib.CellListViewState
import lib.image.spiral.R

/**
 * The spiral cells: the photo made small with the spiral's name, a PRO badge on locked spirals and the selected
 * style on the selected one.
 */
class SpiralItemAdapter(private var itemViewConfiguration: ItemViewConfiguration) :
    RecyclerView.Adapter<SpiralItemAdapter.ItemViewHolder>() {

    /**
     * The adapter's own list. The setters clear and refill it, so later adds or removes on the
     * caller's list do not reach it, though the ItemViewState objects themselves are shared.
     */
    private val itemViewStateList = ArrayList<ItemViewState>()
    /**
     * A single bitmap is used for every cell. Until setCellListViewState is called it is null, and
     * the cells show no image.
     */
    private var cellListViewState: CellListViewState? = null
    private var itemClickListener: ((Int, ItemViewState) -> Unit)? = null

    fun setItemClickListener(listener: (Int, ItemViewState) -> Unit) {
        itemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemViewConfiguration(itemViewConfiguration: ItemViewConfiguration) {
        this.itemViewConfiguration = itemViewConfiguration
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCellListViewState(cellListViewState: CellListViewState) {
        this.cellListViewState = cellListViewState
        notifyDataSetChanged()
    }

    /**
     * updateState is the index of the one changed item, or -1 when any may have changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemViewStateList(itemViewStateList: List<ItemViewState>, updateState: Int) {
        this.itemViewStateList.clear()
        this.itemViewStateList.addAll(itemViewStateList)
        // For example, an updateState of 3 redraws only row 3, while -1 redraws every row.
        if (updateState == -1) notifyDataSetChanged() else notifyItemChanged(updateState)
    }

    /**
     * Only the old and new selected rows are redrawn; with previous 2 and selected 5, rows 2 and 5
     * are redrawn. A -1 on either side, meaning nothing was selected before or after, skips that
     * row.
     */
    fun notifySelectedItemChanged(itemViewStateList: List<ItemViewState>, previousSelectedIndex: Int, selectedIndex: Int) {
        this.itemViewStateList.clear()
        this.itemViewStateList.addAll(itemViewStateList)
        if (previousSelectedIndex != -1) notifyItemChanged(previousSelectedIndex)
        if (selectedIndex != -1) notifyItemChanged(selectedIndex)
    }

    override fun getItemCount(): Int = itemViewStateList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_spiral, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemViewState = itemViewStateList[position]
        holder.imageCell.setImageBitmap(cellListViewState?.cellBitmap)
        holder.textName.text = itemViewState.shapeDataModel.shape.shapeId
        holder.textPro.visibility = if (itemViewState.isLocked) View.VISIBLE else View.GONE
        val style = itemViewConfiguration.selectedStyle
        // The background is set in both branches, so a recycled holder drops a stroke left over
        // from an earlier selected item.
        holder.itemView.background = if (itemViewState.isSelected && style is ItemSelectedStyle.Stroke) {
            GradientDrawable().apply { setStroke(STROKE_WIDTH, style.color) }
        } else {
            null
        }
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind time, because rows
            // can move after binding. NO_POSITION, a holder with no current place in the adapter,
            // is ignored.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(adapterPosition, itemViewStateList[adapterPosition])
            }
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageCell: ImageView = view.requireViewById(R.id.imageViewSpiralCell)
        val textName: TextView = view.requireViewById(R.id.textViewSpiralName)
        val textPro: TextView = view.requireViewById(R.id.textViewSpiralPro)
    }

    private companion object {
        /**
         * The stroke width is given in pixels, as GradientDrawable.setStroke expects.
         */
        const val STROKE_WIDTH = 4
    }
}

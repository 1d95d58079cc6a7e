/*
 * Shows the background choices as a horizontal list and reports the picked one. setItems turns
 * each model into a row state: the empty background becomes a plain image item and the others a
 * background item state. getItemViewType maps each row state to a cell kind, 0 for the empty
 * background and 1 to 3 for start, centre and end. Clicks go through select, which keeps exactly
 * one row marked, redraws only the old and new rows and hands the picked model to the listener.
 */
package com.elvalia.imagedriplib.view.background.selection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import background.holder.CenterImageViewHolder
import background.holder.EndImageViewHolder
import background.holder.NoneImageViewHolder
import background.holder.StartImageViewHolder
import backgroundstate.BackgroundItem
import backgroundstate.ImageItem
import com.elvalia.imagedriplib.ColorRes
import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel
import com.elvalia.imagedriplib.view.background.zalvevex.BackgroundItemType
import com.elvalia.imagedriplib.view.main.model.Origin

/**
 * The background list of the background tab: the empty background (a plain colour) first, then
 * the catalogue's backgrounds in their start, centre and end cells, the picked one framed.
 */
class ImageBackgroundSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * One style object shared by every row so all framed cells look alike.
     */
    private val selectionStyle = ItemViewConfiguration(
        borderStyle = BorderStyle.Border(color = ContextCompat.getColor(context, ColorRes.color_blue))
    )

    private var items: List<BackgroundItem> = emptyList()
    /**
     * -1 means nothing is picked; it survives setItems, so the pick stays by index across a new
     * list.
     */
    private var selectedPosition = -1
    private var itemSelectedListener: ((BackgroundDataModel) -> Unit)? = null

    private val backgroundAdapter = object : Adapter<ViewHolder>() {
        // The clicked item is ignored; only the position is passed, so a click and a programmatic
        // select take the same path.
        private val clickListener: (Int, BackgroundItem) -> Unit = { position, _ -> select(position) }

        override fun getItemCount() = items.size

        // 0 is the empty background; the catalogue's map to 1..3 by their position type.
        override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
            is ImageItem -> 0
            else -> when (item.backgroundDataModel.background.itemType) {
                BackgroundItemType.START -> 1
                BackgroundItemType.CENTER -> 2
                BackgroundItemType.END -> 3
            }
        }

        // Every type other than 0 to 2 gets the end cell, which matches the 3 that getItemViewType
        // gives END items.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
            0 -> NoneImageViewHolder.create(parent, selectionStyle, clickListener)
            1 -> StartImageViewHolder.create(parent, clickListener)
            2 -> CenterImageViewHolder.create(parent, clickListener)
            else -> EndImageViewHolder.create(parent, clickListener)
        }

        // Each cell kind binds its own row state type, so the view type and the built state must
        // agree.
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            when (holder) {
                is NoneImageViewHolder -> holder.bind(item as ImageItem)
                is StartImageViewHolder -> holder.bind(item as ImageBackgroundItemViewState)
                is CenterImageViewHolder -> holder.bind(item as ImageBackgroundItemViewState)
                is EndImageViewHolder -> holder.bind(item as ImageBackgroundItemViewState)
            }
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = backgroundAdapter
    }

    fun setItemSelectedListener(listener: (BackgroundDataModel) -> Unit) {
        itemSelectedListener = listener
    }

    /**
     * The current pick is re-marked by position. For example, with position 2 picked, the new
     * list's third model is drawn framed whatever it is.
     */
    fun setItems(items: List<BackgroundDataModel>) {
        this.items = items.mapIndexed { index, backgroundDataModel ->
            if (backgroundDataModel.origin == Origin.NONE) {
                ImageItem(backgroundDataModel, null, index == selectedPosition, selectionStyle)
            } else {
                ImageBackgroundItemViewState(backgroundDataModel, null, index == selectedPosition, selectionStyle)
            }
        }
        // A whole-list refresh, because every row state is rebuilt.
        backgroundAdapter.notifyDataSetChanged()
    }

    fun select(position: Int) {
        // Positions outside the list are ignored.
        val item = items.getOrNull(position) ?: return
        // Re-picking the same row does nothing, so the listener does not fire twice.
        if (position == selectedPosition) return
        val previous = selectedPosition
        items.getOrNull(previous)?.isSelected = false
        item.isSelected = true
        selectedPosition = position
        // Only the two affected rows are redrawn; there is no previous row on the first pick.
        if (previous != -1) backgroundAdapter.notifyItemChanged(previous)
        backgroundAdapter.notifyItemChanged(position)
        itemSelectedListener?.invoke(item.backgroundDataModel)
    }
}

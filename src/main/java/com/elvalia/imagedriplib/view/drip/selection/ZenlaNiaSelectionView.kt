/*
 * Shows the drip choices as a horizontal list and reports the picked one. Drawing is done by the
 * drip module's DripAdapter. setItems turns each model into a row state, a none state for app-made
 * drips and a selection item for the others. Taps from the adapter go through select, which keeps
 * a single row marked and passes the new list to the adapter before reporting the picked model.
 */
package com.elvalia.imagedriplib.view.drip.selection

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagedriplib.ColorRes
import com.elvalia.imagedriplib.view.background.selection.BorderStyle
import com.elvalia.imagedriplib.view.background.selection.ItemViewConfiguration
import com.elvalia.imagedriplib.view.drip.model.DripDataModel
import com.elvalia.imagedriplib.view.main.model.Origin
import ui.drip.DripAdapter
import ui.drip.DripItemViewState
import ui.drip.NoneDripItemViewState
import ui.drip.SelectionItem

/**
 * The drip list of the overlay tab: the catalogue's drips in their start, centre and end cells
 * (the drip module's list adapter), the picked one framed.
 */
class ZenlaNiaSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * One style shared by every row and by the adapter.
     */
    private val selectionStyle = ItemViewConfiguration(
        borderStyle = BorderStyle.Border(color = ContextCompat.getColor(context, ColorRes.color_blue))
    )

    private var items: List<DripItemViewState> = emptyList()
    /**
     * -1 means nothing picked; it is kept across setItems, so the pick is restored by index.
     */
    private var selectedPosition = -1
    private var itemSelectedListener: ((DripDataModel) -> Unit)? = null

    private val dripAdapter = DripAdapter(selectionStyle).apply {
        // Only the position is used, so taps and programmatic picks share select.
        setItemClickListener { position, _ -> select(position) }
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = dripAdapter
    }

    fun setItemSelectedListener(listener: (DripDataModel) -> Unit) {
        itemSelectedListener = listener
    }

    fun setItems(items: List<DripDataModel>) {
        // App-made drips get the none state; asset and remote ones get the regular state.
        this.items = items.mapIndexed { index, dripDataModel ->
            if (dripDataModel.origin == Origin.NONE) {
                NoneDripItemViewState(dripDataModel, null, index == selectedPosition, selectionStyle)
            } else {
                SelectionItem(dripDataModel, null, index == selectedPosition, selectionStyle)
            }
        }
        dripAdapter.updateItemsAt(this.items, -1)
    }

    fun select(position: Int) {
        // Out-of-range positions and the already picked row are ignored, so the listener never
        // fires for a non-change.
        val item = items.getOrNull(position) ?: return
        if (position == selectedPosition) return
        val previous = selectedPosition
        items.getOrNull(previous)?.isSelected = false
        item.isSelected = true
        selectedPosition = position
        // The adapter is given the new and previous positions along with the updated list.
        dripAdapter.updateItemsChanged(items, position, previous, false)
        itemSelectedListener?.invoke(item.dripDataModel)
    }
}

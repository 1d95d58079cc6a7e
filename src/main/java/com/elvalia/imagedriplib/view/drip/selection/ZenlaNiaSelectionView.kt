package com.elvalia.imagedriplib.view.drip.selection

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagedriplib.ColorRes
import com.elvalia.imagedriplib.view.drip.model.DripDataModel
import com.elvalia.imagedriplib.view.main.IconSelectionAdapter

/**
 * The drip list of the overlay tab: the catalogue's drips, the picked one framed.
 */
class ZenlaNiaSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var items: List<DripDataModel> = emptyList()
    private var itemSelectedListener: ((DripDataModel) -> Unit)? = null

    private val selectionAdapter = IconSelectionAdapter(ContextCompat.getColor(context, ColorRes.color_blue)) { position ->
        select(position)
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = selectionAdapter
    }

    fun setItemSelectedListener(listener: (DripDataModel) -> Unit) {
        itemSelectedListener = listener
    }

    fun setItems(items: List<DripDataModel>, isLocked: (DripDataModel) -> Boolean) {
        this.items = items
        selectionAdapter.setItems(
            items.map { IconSelectionAdapter.Item(it.drip.dripId, it.drip.iconPath, it.origin, isLocked(it)) },
            selectionAdapter.selectedPosition
        )
    }

    fun select(position: Int) {
        val item = items.getOrNull(position) ?: return
        if (position == selectionAdapter.selectedPosition) return
        selectionAdapter.select(position)
        itemSelectedListener?.invoke(item)
    }
}

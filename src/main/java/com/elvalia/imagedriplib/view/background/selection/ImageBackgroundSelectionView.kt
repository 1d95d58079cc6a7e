package com.elvalia.imagedriplib.view.background.selection

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagedriplib.ColorRes
import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel
import com.elvalia.imagedriplib.view.main.IconSelectionAdapter

/**
 * The background list of the background tab: the empty background (a plain colour) first, then
 * the catalogue's backgrounds, the picked one framed.
 */
class ImageBackgroundSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var items: List<BackgroundDataModel> = emptyList()
    private var itemSelectedListener: ((BackgroundDataModel) -> Unit)? = null

    private val selectionAdapter = IconSelectionAdapter(ContextCompat.getColor(context, ColorRes.color_blue)) { position ->
        select(position)
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = selectionAdapter
    }

    fun setItemSelectedListener(listener: (BackgroundDataModel) -> Unit) {
        itemSelectedListener = listener
    }

    fun setItems(items: List<BackgroundDataModel>, isLocked: (BackgroundDataModel) -> Boolean) {
        this.items = items
        selectionAdapter.setItems(
            items.map { IconSelectionAdapter.Item(it.background.backgroundId, it.background.iconPath, it.origin, isLocked(it)) },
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

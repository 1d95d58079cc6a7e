/*
 * Tells DiffUtil how two item lists relate: identity comes from id and visible change comes from
 * equals. An item that keeps its id but changes its fields is therefore reported as a change
 * rather than as a removal plus an insertion.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState

class HorizontalWidgetDiffCallback(
    private val oldItemList: List<HorizontalState.HorizontalItem>,
    private val newItemList: List<HorizontalState.HorizontalItem>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemList[oldItemPosition].id == newItemList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemList[oldItemPosition] == newItemList[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newItemList.size
    }

    override fun getOldListSize(): Int {
        return oldItemList.size
    }
}

/*
 * Tells DiffUtil how two tool lists differ. Items match by id, and a matched item is redrawn only
 * when equals finds a difference.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState

class ToolsDiffCallback(
    private val oldItemList: List<ToolsState.ToolItem>,
    private val newItemList: List<ToolsState.ToolItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItemList.size
    override fun getNewListSize(): Int = newItemList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItemList[oldItemPosition] == newItemList[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An item with the same id but changed contents counts as a change, not as a removal plus
        // an insertion.
        return oldItemList[oldItemPosition].id == newItemList[newItemPosition].id
    }

}

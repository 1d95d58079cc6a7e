/*
 * Tells DiffUtil how two item snapshots relate: a matching id marks the same item, which lets it
 * detect moves and in-place changes, and full equality then decides whether that position must be
 * rebound.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState

internal class HorizontalSquareDiffCallback(
    private val oldItemList: List<HorizontalSquareState.HorizontalSquareItem>,
    private val newItemList: List<HorizontalSquareState.HorizontalSquareItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItemList.size

    override fun getNewListSize(): Int = newItemList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemList[oldItemPosition].id == newItemList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses the items' equals, so any difference it detects marks the position as changed.
        return oldItemList[oldItemPosition] == newItemList[newItemPosition]
    }
}

/*
 * Tells DiffUtil how two snapshots of carousel items differ. Each item's id decides identity, and
 * == on the whole item decides content equality. An item that keeps its id but whose other fields
 * change is therefore reported as changed in place rather than removed and reinserted.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState

internal class DiffCallback(
    oldItemList: List<CarouselState.CarouselItem>,
    newItemList: List<CarouselState.CarouselItem>
) :
    DiffUtil.Callback() {

    private val oldItems = oldItemList

    private val newItems = newItemList

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}

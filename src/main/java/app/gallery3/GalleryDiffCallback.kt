/*
 * Tells DiffUtil how two gallery lists differ. Entries with matching ids count as the same item,
 * and they count as unchanged only when they are equal by ==.
 */
package app.gallery3

import androidx.recyclerview.widget.DiffUtil
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState.GalleryItem

class GalleryDiffCallback(
    private val oldItems: List<GalleryItem>,
    private val newItems: List<GalleryItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * When ids match but this returns false, DiffUtil reports a change at that position rather
     * than a removal plus an insertion.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem: GalleryItem = oldItems[oldItemPosition]
        val newItem: GalleryItem = newItems[newItemPosition]

        return oldItem.id == newItem.id
    }
}

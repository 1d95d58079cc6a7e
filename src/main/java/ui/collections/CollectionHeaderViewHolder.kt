/*
 * RecyclerView holder for a collection header row: create inflates its layout into a binding, and
 * bind sets a CollectionHeaderItem on it.
 */
package ui.collections

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resource2.LayoutIds
import app.sticker.bindings.ItemBaseBinding
import bindingutil.BindingInflater
import collectionitems.CollectionHeaderItem

class CollectionHeaderViewHolder(
    private val binding: ItemBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(collectionHeader: CollectionHeaderItem) {
        binding.item = collectionHeader
        // Flushes the binding immediately so a recycled header shows the new item's data at once.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Builds a new holder around a freshly inflated item_collection_header binding for parent.
         */
        fun create(parent: ViewGroup): CollectionHeaderViewHolder {
            return CollectionHeaderViewHolder(
                binding = BindingInflater.inflate(
                    parent,
                    LayoutIds.item_collection_header,
                    false
                )
            )
        }
    }
}

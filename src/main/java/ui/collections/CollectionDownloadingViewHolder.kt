/*
 * RecyclerView holder for a collection's downloading row: create inflates the layout into a data
 * binding, and bind pushes a CollectionDownloadingItem into it.
 */
package ui.collections

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resource2.LayoutIds
import app.sticker.bindings.DownloadBaseBinding
import bindingutil.BindingInflater
import collectionitems.CollectionDownloadingItem

class CollectionDownloadingViewHolder(
    private val binding: DownloadBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(collectionDownloadingItem: CollectionDownloadingItem) {
        binding.item = collectionDownloadingItem
        // Applies the new item at once instead of on the next frame, so the recycled row never
        // shows the previous item's values.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Each call inflates a fresh item_collection_downloading view against parent and wraps its
         * binding in a new holder.
         */
        fun create(parent: ViewGroup): CollectionDownloadingViewHolder {
            return CollectionDownloadingViewHolder(
                binding = BindingInflater.inflate(
                    parent,
                    LayoutIds.item_collection_downloading,
                    false
                )
            )
        }
    }
}

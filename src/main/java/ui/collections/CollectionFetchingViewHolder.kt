/*
 * RecyclerView holder for the fetching progress row: create inflates its layout into a binding,
 * and bind sets a CollectionFetchingItem on it.
 */
package ui.collections

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resource2.LayoutIds
import app.sticker.bindings.ProgressBaseBinding
import bindingutil.BindingInflater
import collectionitems.CollectionFetchingItem

class CollectionFetchingViewHolder(
    private val binding: ProgressBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(collectionFetchingItem: CollectionFetchingItem) {
        binding.item = collectionFetchingItem
        // Runs the pending binding right away so the progress row reflects this item before it is
        // laid out.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Inflates item_collection_fetching against parent and returns a new holder that owns the
         * binding.
         */
        fun create(parent: ViewGroup): CollectionFetchingViewHolder {
            return CollectionFetchingViewHolder(
                binding = BindingInflater.inflate(
                    parent,
                    LayoutIds.item_collection_fetching,
                    false
                )
            )
        }
    }
}

/*
 * RecyclerView holder for a collection that is not yet downloaded: create inflates its binding and
 * attaches the listener, bind sets the item, and the download button reports the bound item.
 */
package ui.collections

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.CollectionNotDownloadedItem
import app.sticker.bindings.ItemCollectionNotDownloadedBinding
import bindingutil.BindingInflater
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.CollectionsAdapter

class NotDownloadedCollectionViewHolder(
    private val binding: ItemCollectionNotDownloadedBinding,
    private val listener: CollectionsAdapter.ItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click handler is attached once per holder and reads binding.item when clicked, so after
     * recycling it reports the item from the latest bind; bind must run before a click, because
     * the !! fails on a null item, and a null listener ignores clicks.
     */
    init {
        binding.downloadButton.setOnClickListener {
            listener?.onDownloadClicked(binding.item!!)
        }
    }

    fun bind(collectionNotDownloadedItem: CollectionNotDownloadedItem) {
        binding.item = collectionNotDownloadedItem
        // Applies the binding right away so the button's item and the visible row stay in step.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Inflates with two arguments and casts the result to the specific binding type this
         * holder needs.
         */
        fun create(parent: ViewGroup, listener: CollectionsAdapter.ItemClickListener?): NotDownloadedCollectionViewHolder {
            return NotDownloadedCollectionViewHolder(
                binding = BindingInflater.inflate(
                    parent,
                    R.layout.item_collection_not_downloaded
                ) as ItemCollectionNotDownloadedBinding,
                listener = listener
            )
        }
    }
}

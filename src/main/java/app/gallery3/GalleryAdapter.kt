/*
 * Shows gallery items in a RecyclerView. updateItems diffs the held list against the new one,
 * dispatches the changes, then replaces the held list. Each view holder gets the click listener
 * that is current when the holder is created.
 */
package app.gallery3

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState.GalleryItem

internal class GalleryAdapter(
) : RecyclerView.Adapter<GalleryViewHolder>() {

    val items = ArrayList<GalleryItem>()

    /**
     * This is read only when a holder is created, so set it before the first layout. Holders that
     * already exist keep the listener they were given.
     */
    var itemClickListener: ((GalleryItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return GalleryViewHolder.create(parent, itemClickListener)
    }

    fun updateItems(itemList: List<GalleryItem>) {
        // The callback keeps a reference to items, but calculateDiff finishes on the next line,
        // before items is cleared below.
        val diffCallback = GalleryDiffCallback(items, itemList)
        val diff = DiffUtil.calculateDiff(diffCallback)

        diff.dispatchUpdatesTo(this)

        items.clear()
        items.addAll(itemList)
    }

}

/*
 * A RecyclerView ListAdapter shows the current selection list as a row of items. Each bind shows
 * either a placeholder slot or a picked item loaded through Glide. The remove button reports its
 * item through the callback set by setOnItemRemoveClicked. DiffCallback matches rows by id and
 * redraws them when the items are no longer equal.
 */
package selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewIdResources
import com.bumptech.glide.Glide
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaItemViewState
import com.elvalia.mirrorfree.R

/**
 * The row of picked media of a multiple selection: each pick with its remove button, placeholders as empty slots.
 */
class SelectedMediaAdapter :
    ListAdapter<SelectedMediaItemViewState, SelectedMediaAdapter.SelectedMediaViewHolder>(DiffCallback()) {

    /**
     * The callback is null until set, and until then remove clicks do nothing.
     */
    private var itemRemoveClicked: ((SelectedMediaItemViewState) -> Unit)? = null

    fun setOnItemRemoveClicked(itemRemoveClicked: (SelectedMediaItemViewState) -> Unit) {
        this.itemRemoveClicked = itemRemoveClicked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedMediaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_gallery_lib_selected_media_item, parent, false)
        return SelectedMediaViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectedMediaViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SelectedMediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes creating the holder fail at once if the layout lacks either view id.
         */
        private val preview = view.findViewById<ImageView>(ViewIdResources.imageViewPreview)!!
        private val remove = view.findViewById<ImageView>(ViewIdResources.imageViewRemove)!!

        fun bind(item: SelectedMediaItemViewState) {
            if (item.isPlaceholder) {
                // Holders are reused, so any Glide load still pending for the previous item is
                // cleared first; otherwise it could finish later and cover the placeholder.
                Glide.with(preview).clear(preview)
                preview.setImageResource(R.drawable.bg_gallerylib_multiselection_item_placeholder)
                remove.visibility = View.GONE
                // Removing the listener keeps a reused placeholder row from reporting the item it
                // showed before.
                remove.setOnClickListener(null)
            } else {
                // Decodes at 300x300 and center-crops, whatever the size of the source.
                Glide.with(preview).load(item.uri).override(300, 300).centerCrop().into(preview)
                remove.visibility = View.VISIBLE
                // The lambda captures the item bound now, so a click reports the item currently
                // shown.
                remove.setOnClickListener { itemRemoveClicked?.invoke(item) }
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<SelectedMediaItemViewState>() {
        /**
         * Rows are matched by id, and areContentsTheSame then uses equals to decide whether a
         * matched row is redrawn.
         */
        override fun areItemsTheSame(oldItem: SelectedMediaItemViewState, newItem: SelectedMediaItemViewState) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SelectedMediaItemViewState, newItem: SelectedMediaItemViewState) =
            oldItem == newItem
    }
}

/*
 * Paged RecyclerView adapter for the gallery grid: each row shows a cropped thumbnail, a play icon
 * and duration for videos, and a selection badge. Rows are inflated through the holder's create
 * factory, which captures the adapter's current click listener. bind stores the item, so a tap
 * reports whatever the row shows at that moment. Diffing comes from MediaDiffUtil's shared
 * callback.
 */
package app.gallery

import android.animation.AnimatorInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvalia.gallerylib.ui.common.extensions.formatDuration
import app.ui.AnimatorResources
import app.ui.LayoutResources
import app.ui.ViewIdResources
import gallery.media.GalleryMediaItem

class MediaListAdapter :
    PagingDataAdapter<MediaListItemViewState, MediaListAdapter.MediaViewHolder>(MediaDiffUtil.getDiffCallback()) {

    /**
     * Read only when a holder is created, so setting it after rows exist leaves those holders with
     * the earlier listener.
     */
    private var clickListener: ((MediaListItemViewState) -> Unit)? = null

    /**
     * getItem returns null for a placeholder that is not yet loaded; bind then clears boundItem
     * and leaves the views as they were last set.
     */
    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder =
        MediaViewHolder.create(parent, clickListener)

    fun setClickListener(listener: ((MediaListItemViewState) -> Unit)?) {
        clickListener = listener
    }

    class MediaViewHolder(view: View, private var itemClickListener: ((MediaListItemViewState) -> Unit)?) : RecyclerView.ViewHolder(view) {

        private val thumbnailView: ImageView =
            view.findViewById(ViewIdResources.imageViewMediaItem)!!
        private val playIconView: ImageView =
            view.findViewById(ViewIdResources.imageViewPlayIcon)!!
        private val durationView: TextView =
            view.findViewById(ViewIdResources.textViewVideoDuration)!!
        private val addedCountView: TextView =
            view.findViewById(ViewIdResources.textViewAddedCount)!!
        private var boundItem: MediaListItemViewState? = null

        init {
            view.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                view.context,
                AnimatorResources.gallerylib_item_animator
            )
            // The tap goes through onItemClick, so it reports the item bound at tap time, not the
            // one present at creation.
            view.setOnClickListener(::onItemClick)
        }

        fun onItemClick(v: View) {
            boundItem?.let {
                itemClickListener?.invoke(it)
            }
        }

        fun bind(item: MediaListItemViewState?) {
            // Stored even when null, so a tap on a placeholder row calls nothing.
            boundItem = item
            item?.let {
                // Glide decodes at 300 by 300 and center-crops, so each thumbnail is loaded at one
                // fixed size.
                Glide.with(thumbnailView)
                    .load(it.mediaItem.galleryMediaItem.mediaUri)
                    .override(300, 300).centerCrop()
                    .into(thumbnailView)

                when (it.mediaItem.galleryMediaItem) {
                    is GalleryMediaItem.Image -> {
                        // Hidden explicitly because a recycled holder may still show a video's
                        // icon and duration.
                        playIconView.visibility = View.GONE
                        durationView.visibility = View.GONE
                    }

                    is GalleryMediaItem.Video -> {
                        playIconView.visibility = View.VISIBLE
                        durationView.visibility = View.VISIBLE
                        durationView.text = formatDuration(
                            it.mediaItem.galleryMediaItem.duration
                        )
                    }
                }

                // With duplicates allowed, the badge counts copies, so an item added twice shows
                // "2". Otherwise it shows the 1-based selection position, so addedIndex 0 shows
                // "1".
                if (it.addedCount > 0) {
                    addedCountView.visibility = View.VISIBLE
                    addedCountView.text = (if (it.allowDuplicatedSelection) {
                        it.addedCount
                    } else {
                        it.addedIndex + 1
                    }).toString()
                } else {
                    addedCountView.visibility = View.GONE
                    addedCountView.text = ""
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup, clickListener: ((MediaListItemViewState) -> Unit)?): MediaViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutResources.view_gallery_lib_media_list_item, parent, false)
                return MediaViewHolder(view, clickListener)
            }
        }
    }
}

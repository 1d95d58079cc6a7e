/*
 * Supplies the one shared DiffUtil item callback for the paged media list. Rows match by media
 * URI, and a matched row is unchanged only when its whole view state is equal.
 */
package app.gallery

import androidx.recyclerview.widget.DiffUtil

object MediaDiffUtil {

    private val diffCallback = MediaDiffCallback()

    fun getDiffCallback(): MediaDiffCallback {
        return diffCallback
    }

    class MediaDiffCallback : DiffUtil.ItemCallback<MediaListItemViewState>() {

        override fun areItemsTheSame(
            oldItem: MediaListItemViewState,
            newItem: MediaListItemViewState
        ): Boolean = oldItem.mediaItem.galleryMediaItem.mediaUri == newItem.mediaItem.galleryMediaItem.mediaUri

        /**
         * Data-class equality, so a new addedCount or addedIndex alone marks the row as changed.
         */
        override fun areContentsTheSame(
            oldItem: MediaListItemViewState,
            newItem: MediaListItemViewState
        ): Boolean = oldItem == newItem
    }
}

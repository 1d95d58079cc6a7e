/*
 * Describes one gallery media entry as either an image or a video. Both share an id, content uri,
 * date added, file name and orientation, and only Video adds a duration. Because the class is
 * sealed, a when over the two subclasses needs no else branch.
 */
package gallery.media

import android.net.Uri
import java.util.Date

sealed class GalleryMediaItem(
    open val id: Long,
    open val mediaUri: Uri,
    open val dateAdded: Date,
    open val fileName: String,
    open val orientation: Int
) {
    data class Image(
        override val id: Long,
        override val mediaUri: Uri,
        override val dateAdded: Date,
        override val fileName: String,
        override val orientation: Int
    ) : GalleryMediaItem(id, mediaUri, dateAdded, fileName, orientation)

    data class Video(
        override val id: Long,
        override val mediaUri: Uri,
        override val dateAdded: Date,
        override val fileName: String,
        override val orientation: Int,
        val duration: Long
    ) : GalleryMediaItem(id, mediaUri, dateAdded, fileName, orientation)
}

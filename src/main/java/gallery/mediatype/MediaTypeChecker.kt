package gallery.mediatype

import android.net.Uri
import java.util.Locale

/**
 * Tells images and videos apart by the file extension of their path.
 */
object MediaTypeChecker {

    private val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif")
    private val videoExtensions = setOf("mp4", "3gp", "mkv", "webm", "mov")

    /**
     * Lower-cased in Locale.ENGLISH so that IMG.JPG counts as an image; a name without a dot
     * matches neither set.
     */
    private fun extension(uri: Uri): String =
        uri.lastPathSegment.orEmpty().substringAfterLast('.', "").lowercase(Locale.ENGLISH)

    fun isImage(uri: Uri): Boolean = extension(uri) in imageExtensions

    fun isVideo(uri: Uri): Boolean = extension(uri) in videoExtensions
}

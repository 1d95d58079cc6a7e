/*
 * Models how a gallery pick ends: cancelled, dismissed, or a successful selection.
 */
package gallery.result

import com.elvalia.gallerylib.ui.GalleryFragmentResult

sealed class PickResult {

    object Cancelled : PickResult()

    object Dismissed : PickResult()

    data class Success(val result: GalleryFragmentResult.Selected) : PickResult()
}

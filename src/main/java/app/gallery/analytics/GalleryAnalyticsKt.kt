/*
 * Reports gallery activity to EventBox, with one event when the gallery is shown and one when
 * media is picked. The pick event carries the selection's source and its item count.
 */
package app.gallery.analytics

import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import net.elvalia.analyticslib.eventbox.EventBox

internal fun logGalleryViewed() {
    EventBox.logEvent("gallery_lib_viewed")
}

internal fun logMediaResult(galleryFragmentResult: GalleryFragmentResult.Selected) {
    // Native gallery picks are split again by the app used to pick them, so that one subtype logs
    // either "native" or "google_photos".
    val resultType = when (galleryFragmentResult) {
        is GalleryFragmentResult.Selected.MultipleSelection -> "multiple"
        is GalleryFragmentResult.Selected.SingleSelection.CustomGallery -> "custom"
        is GalleryFragmentResult.Selected.SingleSelection.Camera -> "camera"
        is GalleryFragmentResult.Selected.SingleSelection.NativeGallery -> when (galleryFragmentResult.selectionApp) {
            GallerySelectionApp.NativeApp -> "native"
            GallerySelectionApp.GooglePhotosApp -> "google_photos"
        }
    }
    // Only multiple selection holds a list of items, and every single-selection kind counts as 1.
    // For example, three picked items log count 3, and a camera shot logs 1.
    val count =  when (galleryFragmentResult) {
        is GalleryFragmentResult.Selected.MultipleSelection -> galleryFragmentResult.selectedItems.size
        else -> 1
    }
    EventBox.logEvent(
        "gallery_lib_media_result",
        "resultType" to resultType,
        "count" to count
    )
}

/*
 * Logs the gallery source the user picked as a single analytics event with a fixed event name and
 * a type value set for each choice.
 */
package ui.picker

import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import net.elvalia.analyticslib.eventbox.EventBox

fun logSelection(selectionApp: GallerySelectionApp) {
    when (selectionApp) {
        GallerySelectionApp.GooglePhotosApp -> {
            EventBox.logEvent(
                EVENT_NAME_PART, EVENT_TYPE_PART to EVENT_TYPE_NAME_GOOGLE_PHOTOS
            )
        }
        GallerySelectionApp.NativeApp -> {
            EventBox.logEvent(EVENT_NAME_PART, EVENT_TYPE_PART to EVENT_TYPE_NAME_NATIVE)
        }
    }
}

/**
 * The event name and the type key are the same for both choices; only the type value differs.
 */
private const val EVENT_NAME_PART = "gallerylib_native_app_picker"

private const val EVENT_TYPE_PART = "type"

private const val EVENT_TYPE_NAME_GOOGLE_PHOTOS = "google_photos"

private const val EVENT_TYPE_NAME_NATIVE = "native"

/*
 * Builds an Intent that asks the system for a content picker. createIntent chooses one of three
 * extension functions by media type; each one sets the action, a wildcard MIME type, a narrower
 * list of accepted formats and the multiple-selection flag. applyAppPackage then optionally pins
 * the Intent to one app package.
 */
package app.gallery.intent

import android.content.Intent
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType

fun createIntent(
    mediaType: GalleryMediaType,
    selectionType: GallerySelectionType,
    selectionApp: GallerySelectionApp
): Intent {
    val intent = Intent()

    // The when covers every media type, so each returned Intent has action ACTION_GET_CONTENT and
    // an EXTRA_ALLOW_MULTIPLE value taken from selectionType.isMultiple.
    when (mediaType) {
        GalleryMediaType.IMAGE -> {
            intent.applyImageType(selectionType)
        }
        GalleryMediaType.VIDEO -> {
            intent.applyVideoType(selectionType)
        }
        GalleryMediaType.ALL -> {
            intent.applyAllMediaType(selectionType)
        }
    }

    // Runs after the type setup and only touches the target package, so it leaves the action and
    // extras alone.
    intent.applyAppPackage(selectionApp)

    return intent
}

fun Intent.applyAllMediaType(galleryType: GallerySelectionType) {
    val mimeTypes = arrayOf(
        "image/jpeg",
        "image/png",
        "image/webp",
        "video/mp4"
    )

    // The broad wildcard lets one picker offer both images and video, while EXTRA_MIME_TYPES
    // narrows the choice to the four listed formats.
    type = "*/*"
    action = Intent.ACTION_GET_CONTENT
    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, galleryType.isMultiple)
}

fun Intent.applyImageType(galleryType: GallerySelectionType) {
    val mimeTypes = arrayOf(
        "image/jpeg",
        "image/png",
        "image/webp"
    )

    type = "image/*"
    action = Intent.ACTION_GET_CONTENT
    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, galleryType.isMultiple)
}

fun Intent.applyVideoType(galleryType: GallerySelectionType) {
    val mimeTypes = arrayOf("video/mp4")

    type = "video/*"
    action = Intent.ACTION_GET_CONTENT
    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, galleryType.isMultiple)
}

fun Intent.applyAppPackage(galleryApp: GallerySelectionApp) {
    // setPackage limits resolution to the named package. NativeApp and any other value leave the
    // package unset, so any app that handles the action may answer.
    if (galleryApp == GallerySelectionApp.GooglePhotosApp) {
        setPackage("com.google.android.apps.photos")
    } else if (galleryApp == GallerySelectionApp.NativeApp) {
        //set nothing
    }
}

/*
 * Pairs a gallery item with its face detection record, which is null when none is given.
 */
package gallery.media

import app.facedetect.FaceDetectionDaoItem

data class GalleryMediaItemData(
    val galleryMediaItem: GalleryMediaItem,
    val faceDetectionDaoItem: FaceDetectionDaoItem? = null
)

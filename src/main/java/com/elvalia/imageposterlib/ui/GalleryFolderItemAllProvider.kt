package com.elvalia.imageposterlib.ui

import android.graphics.Bitmap

/**
 * The poster screen's photo: decoded (GalleryItem), not to be had (LoadingState), or the start
 * state before a request (SuccessState); only GalleryItem holds a bitmap.
 */
sealed class GalleryFolderItemAllProvider(open val bitmap: Bitmap?) {
    /**
     * bitmap is null for both objects, so only a GalleryItem yields a photo.
     */
    object SuccessState : GalleryFolderItemAllProvider(null)
    object LoadingState : GalleryFolderItemAllProvider(null)
    data class GalleryItem(override val bitmap: Bitmap) : GalleryFolderItemAllProvider(bitmap)
}

package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery

import android.net.Uri
import com.elvalia.gallerylib.ui.GalleryPermissionState

/**
 * Represents the UI state for the home page gallery.
 */
sealed class GalleryState {
    /**
     * Loading carries the same fields as Success, so the items already shown stay available while
     * the next page loads.
     */
    abstract val galleryItems: List<GalleryItem>
    abstract val hasNextPage: Boolean
    abstract val permissionState: GalleryPermissionState
    abstract val placeHolderDrawable: Int
    abstract val backgroundColor: Int
    abstract val permissionTitleColor: Int

    /**
     * True only for the Loading subtype, even when it already holds items.
     */
    val isLoading: Boolean
        get() = this is Loading

    /**
     * Mirrors hasNextPage and adds no logic of its own.
     */
    val hasMorePages: Boolean
        get() = hasNextPage

    /**
     * Success state
     *
     * @param galleryItems: gallery items to be shown
     * @param hasNextPage: if next page may come
     * @param permissionState: permission state
     * @param placeHolderDrawable: place holder drawable
     * @param backgroundColor: background color
     * @param permissionTitleColor: permission title color
     */
    data class Success(
        override val galleryItems: List<GalleryItem>,
        override val hasNextPage: Boolean,
        override val permissionState: GalleryPermissionState,
        override val placeHolderDrawable: Int,
        override val backgroundColor: Int,
        override val permissionTitleColor: Int
    ) : GalleryState()

    /**
     * Loading state
     *
     * @param galleryItems: gallery items to be shown
     * @param hasNextPage: if next page may come
     * @param permissionState: permission state
     * @param placeHolderDrawable: place holder drawable
     * @param backgroundColor: background color
     * @param permissionTitleColor: permission title color
     */
    data class Loading(
        override val galleryItems: List<GalleryItem>,
        override val hasNextPage: Boolean,
        override val permissionState: GalleryPermissionState,
        override val placeHolderDrawable: Int,
        override val backgroundColor: Int,
        override val permissionTitleColor: Int
    ) : GalleryState()

    /**
     * It can represent a gallery item
     * It can be either a media item or a native gallery item
     */
    sealed class GalleryItem(open val id: String, open val placeHolderDrawable: Int) {

        /**
         * Always false for NativeGallery. For Media it is true only when the uri equals Uri.EMPTY.
         */
        val isEmptyUri: Boolean
            get() = this is MediaItem && uri == Uri.EMPTY

        data class MediaItem(override val id: String, val uri: Uri, override val placeHolderDrawable: Int) :
            GalleryItem(id, placeHolderDrawable)

        /**
         * Holds a deeplink string instead of a Uri, so isEmptyUri never applies to it.
         */
        data class NativeGalleryItem(override val id: String, val deeplink: String, override val placeHolderDrawable: Int) :
            GalleryItem(id, placeHolderDrawable)
    }
}

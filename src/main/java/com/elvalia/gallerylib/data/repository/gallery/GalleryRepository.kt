/*
 * Gives coroutine callers folder and media-page lookups and moves each data-source call onto the
 * IO dispatcher. Folder lookups pass straight through, while media pages come back wrapped with
 * the request that produced them.
 */
package com.elvalia.gallerylib.data.repository.gallery

import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import app.gallery.data.GalleryMediaDataSource
import gallery.GalleryFolderItem
import gallery.GalleryFolderLoader
import gallery.media.GalleryMediaRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryRepository(
    private val galleryMediaDataSource: GalleryMediaDataSource,
    private val galleryFolderDataSource: GalleryFolderLoader
) {

    suspend fun getFolders(
        mediaType: GalleryMediaType,
        excludedFolders: List<String>
    ): List<GalleryFolderItem> {
        // Callers may call this from the main thread, because the folder query runs on IO and the
        // call suspends until it finishes.
        return withContext(Dispatchers.IO) {
            galleryFolderDataSource.loadFoldersByMediaType(mediaType, excludedFolders)
        }
    }

    suspend fun getMediaList(request: GalleryMediaRequest): GalleryMediaResult {
        return withContext(Dispatchers.IO) {
            val response = galleryMediaDataSource.loadPage(request)
            // Only the item list is kept from the response, and the request is echoed back so the
            // result can be matched to it.
            GalleryMediaResult(
                request = request,
                galleryMediaDataList = response.galleryMediaDataList
            )
        }
    }
}

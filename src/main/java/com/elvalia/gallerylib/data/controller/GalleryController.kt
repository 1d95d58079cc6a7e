/*
 * Reads gallery folders and paged media lists through a repository built on a media data source
 * and a folder loader. Every call is shaped by the current config's media type and excluded
 * folders. getMediaItems turns a page request into a repository request on the Default dispatcher.
 * It then wraps each returned item in a GalleryMediaItemData.
 */
package com.elvalia.gallerylib.data.controller

import android.content.Context
import com.elvalia.gallerylib.data.datasource.facedetection.local.FaceDetectionDatabase
import com.elvalia.gallerylib.data.repository.gallery.GalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import gallery.media.FolderConfig
import gallery.media.GalleryMediaItemData
import gallery.media.GalleryMediaRequest
import gallery.GalleryFolderItem
import gallery.GalleryFolderLoader
import app.gallery.data.GalleryMediaDataSource
import gallery.orientation.OrientationMapper

class GalleryController(context: Context, galleryControllerConfig: GalleryControllerConfig) {

    /**
     * Outside code can read this value but cannot replace it, and the methods below read it on
     * each call.
     */
    var config = galleryControllerConfig
        private set

    private val faceDetectionDao by lazy {
        FaceDetectionDatabase.getDatabase(context).faceDetectionDao()
    }

    private val mediaDataSource = GalleryMediaDataSource(
        appContext = context,
        orientationMapper = OrientationMapper()
    )
    private val folderDataSource = GalleryFolderLoader(context)
    private val galleryRepository = GalleryRepository(mediaDataSource, folderDataSource)

    /**
     * A null or empty id means all folders except the excluded ones, so "" yields ExcludedFolders.
     * Any other value limits the query to that single folder.
     */
    private fun resolveFolder(folderId: String?): FolderConfig {
        return if (folderId.isNullOrEmpty()) {
            FolderConfig.ExcludedFolders(config.excludedFolders)
        } else {
            FolderConfig.SelectedFolder(folderId)
        }
    }

    suspend fun getFolders(): List<GalleryFolderItem> {
        return galleryRepository.getFolders(
            mediaType = config.galleryMediaType,
            excludedFolders = config.excludedFolders
        )
    }

    /**
     * The request's folderName is used as the folder id, so null loads every folder that is not
     * excluded.
     */
    suspend fun getMediaItems(request: MediaPageRequest): List<GalleryMediaItemData> {
        // Building the request and wrapping the items run on the Default dispatcher, not on the
        // caller's thread.
        return withContext(Dispatchers.Default) {
            val galleryMediaRequest = GalleryMediaRequest(
                galleryMediaType = config.galleryMediaType,
                pageIndex = request.pageIndex,
                pageCount = request.loadCount,
                folderConfig = resolveFolder(request.folderName)
            )

            // Each item is wrapped in its own async block. awaitAll returns the results in the
            // original list order and fails if any block fails.
            return@withContext galleryRepository.getMediaList(galleryMediaRequest)
                .galleryMediaDataList
                .map { item ->
                    return@map async {
                        return@async GalleryMediaItemData(
                            galleryMediaItem = item
                        )
                    }
                }.awaitAll()
        }
    }
}

/*
 * Stores and looks up per-photo records through the DAO, keyed by the media Uri's string form, so
 * existInCache and getPhotoItem find a record only when the Uri gives the same string it had in
 * cachePhotoItem.
 */
package com.elvalia.gallerylib.data.datasource.facedetection.local

import android.net.Uri

internal class FaceDetectionLocalDataSource(private val faceDetectionDao: FaceDetectionDao) {

    suspend fun cachePhotoItem(
        mediaUri: Uri,
        dateModified: Long,
        rotation: Int,
        mirrored: Boolean
    ): CachedPhotoItem {
        val item = CachedPhotoItem(
            uri = mediaUri.toString(),
            dateModified = dateModified,
            rotation = rotation,
            mirrored = mirrored
        )

        faceDetectionDao.insert(item)

        return item
    }

    suspend fun existInCache(mediaUri: Uri): Boolean {
        // Any count above zero means the Uri is cached.
        return faceDetectionDao.countByUri(mediaUri.toString()) > 0
    }

    suspend fun getPhotoItem(mediaUri: Uri): CachedPhotoItem? {
        return faceDetectionDao.getByUri(mediaUri.toString())
    }
}

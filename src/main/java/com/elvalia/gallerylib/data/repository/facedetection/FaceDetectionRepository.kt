/*
 * Resolves face detection for a gallery item by checking a local cache keyed by the item's URI
 * first, and runs ML Kit only on a miss. On a miss, an ML Kit error becomes an error result
 * carrying its message, while a detected face is written through the local data source and that
 * stored item is returned, so a later call for the same URI is served from the cache. The whole
 * lookup runs on the IO dispatcher.
 */
package com.elvalia.gallerylib.data.repository.facedetection

import com.elvalia.gallerylib.data.datasource.facedetection.local.FaceDetectionLocalDataSource
import com.elvalia.gallerylib.data.datasource.facedetection.mlkit.FaceDetectionMLKitDataSource
import com.elvalia.gallerylib.data.datasource.facedetection.mlkit.MLKitFaceRequest
import com.elvalia.gallerylib.data.datasource.facedetection.mlkit.MLKitFaceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FaceDetectionRepository(
    private val faceDetectionLocalDataSource: FaceDetectionLocalDataSource,
    private val faceDetectionMLKitDataSource: FaceDetectionMLKitDataSource,
) {

    suspend fun detectFace(request: FaceDetectionRequest): FaceDetectionResult {
        return withContext(Dispatchers.IO) {

            val uri = request.item.uri

            // The existence check and the read are two separate calls on the same URI.
            if (faceDetectionLocalDataSource.existInCache(uri)) {
                FaceDetectionResult.Success(faceDetectionLocalDataSource.getPhotoItem(uri))
            } else {
                val mlKitRequest = MLKitFaceRequest(uri, request.item.size)
                when (val mlKitResponse = faceDetectionMLKitDataSource.detectFace(mlKitRequest)) {
                    is MLKitFaceResult.Error -> FaceDetectionResult.Error(mlKitResponse.message)
                    is MLKitFaceResult.Face -> {
                        // The success value on a miss is whatever cachePhotoItem returns, so it
                        // comes back through the same local store a cache hit reads from.
                        FaceDetectionResult.Success(
                            faceDetectionLocalDataSource.cachePhotoItem(
                                uri = uri,
                                faceIndicator = 1L,
                                faceCount = mlKitResponse.faceCount,
                                hasLargeFace = mlKitResponse.hasLargeFace
                            )
                        )
                    }
                }
            }
        }
    }
}

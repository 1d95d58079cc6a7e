/*
 * Runs ML Kit face detection on a MediaStore image thumbnail and reports the face count, the
 * detected faces and whether any face is large relative to the full-size image. detectFace loads
 * the thumbnail (loadThumbnail on Android Q and later, the legacy MINI_KIND thumbnail plus
 * rotation before that), wraps it in an InputImage and hands it to a lazily built fast-mode
 * detector. The ML Kit task callbacks recycle the bitmap and resume the suspended coroutine with a
 * Success or Failure result. Bitmap load, conversion and detection errors caught here resume with
 * a Failure result rather than being thrown.
 */
package com.elvalia.gallerylib.data.datasource.facedetection.mlkit

import android.content.ContentUris
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import bitmap.BitmapUtils
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FaceDetectionMLKitDataSource(private val context: Context) {

    /**
     * Fast mode with landmarks, classification and contours off; setMinFaceSize takes a fraction
     * of the image width, so faces narrower than 15% of the thumbnail width are not reported.
     */
    private val options by lazy {
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
            .setMinFaceSize(0.15f)
            .build()
    }

    /**
     * Created on first use, so the detector client is built only when detectFace first reaches
     * process.
     */
    private val faceDetector by lazy {
        FaceDetection.getClient(options)
    }

    /**
     * Suspends until one of the branches below resumes: load and conversion failures resume
     * immediately and return, otherwise a task listener resumes when detection finishes.
     */
    suspend fun detectFace(faceDetectionMLKitDataSourceRequest: FaceDetectionRequest): FaceDetectionResult =
        suspendCancellableCoroutine { continuation ->
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    // On Q and later the thumbnail is requested at thumbnailSize by thumbnailSize
                    // from the content Uri built from imageId; no rotation is applied on this
                    // branch.
                    context.contentResolver.loadThumbnail(
                        ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            faceDetectionMLKitDataSourceRequest.imageId
                        ),
                        Size(
                            faceDetectionMLKitDataSourceRequest.thumbnailSize,
                            faceDetectionMLKitDataSourceRequest.thumbnailSize
                        ),
                        null
                    )
                } catch (exception: Exception) {
                    continuation.resume(
                        FaceDetectionResult.Failure(
                            faceDetectionMLKitDataSourceRequest,
                            Throwable("Can not create a bitmap from imageId: ${faceDetectionMLKitDataSourceRequest.imageId}")
                        )
                    )
                    // Returning here skips detection after the Failure resume.
                    return@suspendCancellableCoroutine
                }
            } else {
                // Before Q the legacy MINI_KIND thumbnail is fetched and then rotated by the
                // request's rotation.
                val thumbnail = MediaStore.Images.Thumbnails.getThumbnail(
                    context.contentResolver,
                    faceDetectionMLKitDataSourceRequest.imageId,
                    MediaStore.Images.Thumbnails.MINI_KIND,
                    null
                )

                BitmapUtils.rotate(context, thumbnail, faceDetectionMLKitDataSourceRequest.rotation)
            }

            //we will use it until task is finished
            var decodedBitmap = bitmap

            // A null or already recycled bitmap cannot be analysed, so the request ends as a
            // Failure.
            if (decodedBitmap == null || decodedBitmap.isRecycled) {
                continuation.resume(
                    FaceDetectionResult.Failure(
                        faceDetectionMLKitDataSourceRequest,
                        Throwable("Can not create a bitmap from imageId: ${faceDetectionMLKitDataSourceRequest.imageId}")
                    )
                )
            } else {
                // The width is read now because the listeners recycle the bitmap before
                // hasLargeFace needs the thumbnail size.
                val thumbnailWidth = decodedBitmap.width

                val inputImage = try {
                    // Rotation 0 tells ML Kit the bitmap is already upright.
                    InputImage.fromBitmap(decodedBitmap, 0)
                } catch (exception: Exception) {
                    continuation.resume(
                        FaceDetectionResult.Failure(faceDetectionMLKitDataSourceRequest, Throwable(exception))
                    )
                    return@suspendCancellableCoroutine
                }

                faceDetector.process(inputImage)
                    .addOnSuccessListener { result ->

                        //recycle bitmap
                        decodedBitmap?.recycle()
                        // Clearing the reference means only the first listener that runs recycles
                        // the bitmap.
                        decodedBitmap = null

                        val faceCount = result.size
                        // Only the boxes feed hasLargeFace; the Success result carries the full
                        // Face list.
                        val boundingBoxes = result.map { face -> face.boundingBox }
                        val hasLargeFace = boundingBoxes.hasLargeFace(
                            imageSize = faceDetectionMLKitDataSourceRequest.originalWidth,
                            thumbnailSize = thumbnailWidth
                        )

                        continuation.resume(
                            FaceDetectionResult.Success(
                                faceDetectionRequest = faceDetectionMLKitDataSourceRequest,
                                faceCount = faceCount,
                                faceBoundingBoxes = result,
                                hasLargeFace = hasLargeFace
                            )
                        )
                    }.addOnCanceledListener {
                        //recycle bitmap
                        decodedBitmap?.recycle()
                        decodedBitmap = null

                        continuation.resume(
                            FaceDetectionResult.Failure(
                                faceDetectionMLKitDataSourceRequest,
                                Throwable("Face detection task is cancelled")
                            )
                        )
                    }.addOnFailureListener { exception ->
                        //recycle bitmap
                        decodedBitmap?.recycle()
                        decodedBitmap = null

                        continuation.resume(
                            FaceDetectionResult.Failure(faceDetectionMLKitDataSourceRequest, exception)
                        )
                    }

                continuation.invokeOnCancellation {}
            }
        }

    // Returns true as soon as one face, scaled to the original image size, reaches 200 px in width or height
    private fun List<Rect>.hasLargeFace(imageSize: Int, thumbnailSize: Int): Boolean {
        // A zero or negative original width yields false before any scaling.
        if (imageSize <= 0) return false

        // For example, a 4000 px original with a 400 px thumbnail gives a ratio of 10, so a 25 px
        // box counts as 250 px and returns true.
        val ratio = imageSize / thumbnailSize.toFloat()
        // The width ratio scales both box dimensions, so a thumbnail is assumed to keep the
        // original's proportions.
        forEach { boundingBox ->
            val boundingBoxWidth = boundingBox.width() * ratio
            val boundingBoxHeight = boundingBox.height() * ratio
            if (boundingBoxWidth >= 200f || boundingBoxHeight >= 200f) {
                return true
            }
        }

        // An empty list, meaning no faces, also reaches here and yields false.
        return false
    }

    companion object
}

/*
 * Wraps one decode in an Observable: each subscription decodes the file through
 * BitmapDecoder.instance.decodeRotated inside the subscribe call, then emits Started, then one
 * Success or Failure, then completes.
 */
package app.bitmap

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Bitmap loader.
 */
class BitmapLoader {

    /**
     * Bitmap load.
     *
     * @param bitmapLoadRequest see [BitmapLoadRequest].
     */
    fun loadBitmap(bitmapLoadRequest: BitmapLoadRequest): Observable<BitmapLoadResult> {
        return Observable.create<BitmapLoadResult> {
                emitter ->
            emitBitmapLoad(bitmapLoadRequest, emitter)
        }
    }

    private fun emitBitmapLoad(
        bitmapLoadRequest: BitmapLoadRequest,
        emitter: ObservableEmitter<BitmapLoadResult>
    ) {
        emitter.onNext(
            BitmapLoadResult.Started(
                filePath = bitmapLoadRequest.filePath
            )
        )

        // The request's sampleSize is passed as maxSize, so it caps the longest side of the
        // result.
        val bitmap =
            BitmapDecoder.instance.decodeRotated(bitmapLoadRequest.filePath, bitmapLoadRequest.sampleSize)

        // Null here means the decode or the rotation failed; the Failure carries a new
        // IllegalArgumentException, not the original cause.
        if (bitmap == null || bitmap.isRecycled) {
            emitter.onNext(
                BitmapLoadResult.Failure(
                    filePath = bitmapLoadRequest.filePath,
                    error = IllegalArgumentException("Bitmap is null or recycled.")
                )
            )
        } else {
            emitter.onNext(
                BitmapLoadResult.Success(
                    filePath = bitmapLoadRequest.filePath,
                    bitmap = bitmap
                )
            )
        }

        emitter.onComplete()
    }
}

/*
 * Loads a mask bitmap from a file that has already been downloaded, as an Observable of Resource
 * states. Each subscription emits a loading state. It then maps each record of a Completed FileBox
 * response from url to file path, looks up the mask item's downloadUrl in that map and decodes the
 * matching file. Finally it emits success with a FileBitmapItem or an error, and completes.
 */
package mask

import android.graphics.BitmapFactory
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.Observable as FilterStream
import app.data.result.Resource
import com.elvalia.filebox.core.FileBoxResponse

class FileMaskLoader {

    fun load(
        maskLoadResult: MaskLoadResult.CombinedMaskLoadResult
    ): FilterStream<Resource<MaskBitmapResult>> {
        return FilterStream.create {
            loadMaskFromFile(maskLoadResult, it)
        }
    }

    private fun loadMaskFromFile(
        maskLoadResult: MaskLoadResult.CombinedMaskLoadResult,
        emitter: Emitter<Resource<MaskBitmapResult>>
    ) {
        emitter.onNext(Resource.loading(MaskBitmapResult(null)))

        // If the response is not Completed the map stays empty, and a url listed twice keeps the
        // path from the later record.
        val httpResponses = HashMap<String?, String?>()

        // Maps each downloaded url to the local file it was saved to
        (maskLoadResult.getFileBoxResponse() as? FileBoxResponse.Completed)?.records?.forEach { record ->
            httpResponses[record.url] = record.filePath
        }

        var maskBitmapItem: MaskBitmapItem.FileBitmapItem? = null
        var throwable: Exception? = null
        try {
            // An unmatched url gives a null path here rather than an exception. decodeFile signals
            // an unreadable or undecodable file by returning null, so a success can carry a null
            // bitmap.
            val filePath = httpResponses[maskLoadResult.getMaskItem().downloadUrl]
            maskBitmapItem = MaskBitmapItem.FileBitmapItem(BitmapFactory.decodeFile(filePath))
        } catch (exception: Exception) {
            throwable = exception
        }

        // As with assets, an error arrives as an item and the stream still completes normally.
        throwable?.let {
            emitter.onNext(Resource.error(MaskBitmapResult(null), it))
        } ?: run {
            emitter.onNext(Resource.success(MaskBitmapResult(maskBitmapItem)))
        }

        emitter.onComplete()
    }
}

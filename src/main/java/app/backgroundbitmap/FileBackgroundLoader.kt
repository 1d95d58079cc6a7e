/*
 * Resolves a background id to a file path through the records in fileBoxResponse, then decodes
 * that file into a bitmap. It reports loading on the emitter, then success or error, then
 * completion.
 */
package app.backgroundbitmap

import android.content.Context
import android.graphics.BitmapFactory
import com.elvalia.imagedriplib.LoadResult
import com.elvalia.imagedriplib.view.background.backgroundloader.InfiniteScrollListener
import stream.FilterStream
import stream.StreamEmitter
import java.io.File
import java.io.FileInputStream

class FileBackgroundLoader(val context: Context) {

    fun loadFile(backgroundLoadResult: InfiniteScrollListener.FileResult) =
        FilterStream.create<LoadResult<BackgroundBitmapResult>> { emitter ->
            loadFileBitmap(backgroundLoadResult = backgroundLoadResult, emitter = emitter)
        }

    private fun loadFileBitmap(
        backgroundLoadResult: InfiniteScrollListener.FileResult,
        emitter: StreamEmitter<LoadResult<BackgroundBitmapResult>>
    ) {
        emitter.onNext(LoadResult.loading(BackgroundBitmapResult(null)))
        // Builds an id-to-path map from all records; if two records share an id, the later
        // record's path wins.
        val parsed = HashMap<String?, String?>()
        for (fileBoxRecord in backgroundLoadResult.fileBoxResponse.items) {
            val item = fileBoxRecord.item
            parsed[item.id] = item.path
        }
        // backgroundUrl is used here as the lookup id, not as a path. An id with no matching
        // record gives null.
        val backgroundImagePath = parsed[backgroundLoadResult.backgroundItem.backgroundUrl]

        var throwable: Throwable? = null
        var resultBackgroundBitmapItem: BackgroundBitmapItem.FileItem? = null

        try {
            // A null path makes the !! throw NullPointerException, which the catch below turns
            // into an error result instead of letting it escape.
            val file = File(backgroundImagePath!!)
            // use closes the stream even when decoding throws. A file that cannot be decoded
            // yields a null bitmap and still counts as success.
            val resultBitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
            resultBackgroundBitmapItem = BackgroundBitmapItem.FileItem(resultBitmap)
        } catch (exception: Exception) {
            throwable = exception
        }

        // On error resultBackgroundBitmapItem is still null, because it is only assigned after
        // decoding succeeds.
        if (throwable != null) {
            emitter.onNext(
                LoadResult.error(
                    data = BackgroundBitmapResult(resultBackgroundBitmapItem),
                    throwable = throwable
                )
            )
        } else {
            emitter.onNext(
                LoadResult.success(
                    data = BackgroundBitmapResult(resultBackgroundBitmapItem)
                )
            )
        }

        emitter.onComplete()
    }
}

/*
 * Decodes a back and a front layer bitmap from downloaded local files and wraps them in a Resource
 * stream. The download result's records are first turned into a lookup from each source path to
 * its local file path. Each layer's source string is then resolved through that lookup and the
 * file is decoded. Each subscription emits a loading item, then either a success with both layer
 * results or an error item, and then completes.
 */
package app.bitmap.loader

import android.content.Context
import android.graphics.BitmapFactory
import app.data.result.Resource
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.io.FileInputStream
import java.util.HashMap

class FileLayerLoader(private val context: Context) {

    fun load(itemLoadResult: ItemLoadResult.FileLoadResult): Observable<Resource<BitmapLoadResult>> {
        return Observable.create { emitter ->
            emitFileBitmaps(
                itemLoadResult,
                emitter
            )
        }
    }

    //load both layer bitmaps from the downloaded files then emit the result,
    //the last failure wins over any loaded bitmap.
    private fun emitFileBitmaps(
        itemLoadResult: ItemLoadResult.FileLoadResult,
        emitter: ObservableEmitter<Resource<BitmapLoadResult>>
    ) {
        var fileInputStream: FileInputStream? = null

        emitter.onNext(Resource.loading(null))

        //maps each layer source to its local file path
        val fileNameMap = HashMap<String, String>()
        // If two records share a source path, the later record's file path overwrites the earlier
        // one.
        itemLoadResult.downloadResult.items.forEach { layerFilePathData ->
            fileNameMap[layerFilePathData.record.sourcePath] = layerFilePathData.record.filePath
        }

        var exception: Exception? = null

        val backgroundBitmapLoadResult = try {
            // A source missing from the map makes !! throw NullPointerException, which is caught
            // below and recorded just like a read failure.
            val filePath = fileNameMap[itemLoadResult.item.layerData.backLayerImageData]!!
            fileInputStream = FileInputStream(File(filePath))
            // A file that exists but cannot be decoded yields a null bitmap, not an exception.
            val bitmap = BitmapFactory.decodeStream(fileInputStream)
            BackgroundBitmapLoadResult(bitmap)
        } catch (e: Exception) {
            exception = e
            null
        } finally {
            fileInputStream?.close()
        }

        val foregroundBitmapLoadResult = try {
            val filePath = fileNameMap[itemLoadResult.item.layerData.frontLayerImageData]!!
            fileInputStream = FileInputStream(File(filePath))
            val bitmap = BitmapFactory.decodeStream(fileInputStream)
            ForegroundBitmapLoadResult(bitmap)
        } catch (e: Exception) {
            exception = e
            null
        } finally {
            fileInputStream?.close()
        }

        if (exception != null) {
            emitter.onNext(Resource.error(null, exception))
        } else {
            emitter.onNext(
                Resource.success(
                    BitmapLoadResult(
                        backgroundBitmapLoadResult,
                        foregroundBitmapLoadResult
                    )
                )
            )
        }
        emitter.onComplete()
    }
}

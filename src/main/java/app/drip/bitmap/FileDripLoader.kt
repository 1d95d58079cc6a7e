/*
 * Decodes a drip bitmap and its shadow from files that were already downloaded, finding each file
 * by looking up its image URL among the completed download records. Each subscription emits a
 * loading state, then one success or error, then completes. Failures are sent through onNext
 * rather than onError.
 */
package app.drip.bitmap

import android.content.Context
import android.graphics.BitmapFactory
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.imagedriplib.LoadResult
import com.elvalia.imagedriplib.view.drip.driploader.DripResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.io.FileInputStream

class FileDripLoader(
    private val context: Context
) {

    fun loadDrip(dripLoadResult: DripResult.RemoteResult): Observable<LoadResult<DripBitmapResult>> {
        return Observable.create { emitter ->
            emitFileDrip(dripLoadResult, emitter)
        }
    }

    private fun emitFileDrip(dripLoadResult: DripResult.RemoteResult, emitter: ObservableEmitter<LoadResult<DripBitmapResult>>) {

        //emit loading
        emitter.onNext(LoadResult.loading(DripBitmapResult(null, null)))

        //load drip and shadow bitmaps
        var bitmapItem: DripBitmapItem.FileDripBitmap? = null
        var shadowItem: ShadowDripBitmapItem.FileShadowDripBitmap?
        var backgroundThrowable: Exception? = null

        //hold file map
        val localFileMap = HashMap<String, String>()
        (dripLoadResult.fileBoxResponse as? FileBoxResponse.Completed)?.records.orEmpty().forEach {
            localFileMap[it.url] =
                it.filePath
        }

        // A URL missing from the map makes !! throw, and the catch turns that into an error
        // result. The drip is decoded before the shadow, so a shadow failure still leaves the drip
        // item set in the error result.
        try {
            bitmapItem = DripBitmapItem.FileDripBitmap(
                BitmapFactory.decodeStream(
                    FileInputStream(
                        File(
                            localFileMap[dripLoadResult.getDripItem().dripUrl]!!
                        )
                    )
                )
            )

            shadowItem = ShadowDripBitmapItem.FileShadowDripBitmap(
                BitmapFactory.decodeStream(
                    FileInputStream(
                        File(
                            localFileMap[dripLoadResult.getDripItem().shadowUrl]!!
                        )
                    )
                )
            )
        } catch (exception: Exception) {
            // Assigned here so that shadowItem is definitely set on every path; bitmapItem keeps
            // whatever value the try reached before failing.
            shadowItem = null
            backgroundThrowable = exception
        }

        if (backgroundThrowable != null) {
            emitter.onNext(
                LoadResult.error(
                    DripBitmapResult(bitmapItem, shadowItem),
                    throwable = backgroundThrowable
                )
            )
        } else {
            emitter.onNext(LoadResult.success(DripBitmapResult(bitmapItem, shadowItem)))
        }

        emitter.onComplete()
    }

}

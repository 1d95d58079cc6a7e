/*
 * Decodes a downloaded background from disk, matching the item's backgroundUrl against the
 * download response records to find its local path. Inside the lambda given to n_2.q it passes a
 * loading result to b, then an error or a success result, and ends with onComplete.
 */
package background2

import android.graphics.BitmapFactory
import com.elvalia.segmentationuilib.LoadResult
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import gp.n_2

internal class FileBackgroundLoader {

    fun loadFileBackground(backgroundLoadResult: BackgroundLoadResult.File): n_2<LoadResult<BackgroundBitmapResult>> {
        return n_2.q {
            var errorObject: Exception? = null
            var fileBitmapItem: BackgroundBitmapItem.FileBitmap? = null

            it.b(
                LoadResult.loading(
                    BackgroundBitmapResult(null)
                )
            )

            // Maps each record url to its filePath; when two records share a url the later one's
            // path wins, and null keys are allowed.
            val backgroundPathMap = HashMap<String?, String?>()
            for (item in backgroundLoadResult.downloadResponse.items) {
                backgroundPathMap[item.record.url] = item.record.filePath
            }

            try {
                val backgroundPath = backgroundPathMap[backgroundLoadResult.backgroundItem.backgroundUrl]
                // decodeFile returns null for a file it cannot decode rather than throwing, so
                // that case reports success with FileBitmap(null).
                val fileBitmap = BitmapFactory.decodeFile(backgroundPath)
                fileBitmapItem = BackgroundBitmapItem.FileBitmap(fileBitmap)
            } catch (exception: Exception) {
                errorObject = exception
            }

            if (errorObject != null) {
                it.b(
                    LoadResult.error(
                        BackgroundBitmapResult(fileBitmapItem),
                        errorObject
                    )
                )
            } else {
                it.b(
                    LoadResult.success(
                        BackgroundBitmapResult(fileBitmapItem)
                    )
                )
            }

            it.onComplete()
        }
    }
}

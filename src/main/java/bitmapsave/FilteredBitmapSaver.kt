/*
 * Writes a bitmap as a JPEG into a cache subfolder and emits the file's Uri through an RxJava
 * Single. The folder is created once, at construction. Each call builds a new file name. A null
 * bitmap, a recycled bitmap or any exception ends as Uri.EMPTY, so the Single never signals an
 * error.
 */
package bitmapsave

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream

class FilteredBitmapSaver(context: Context) {
    private val folder: File = File(context.cacheDir, "/filtered")

    init {
        folder.mkdirs()
    }

    fun saveFilteredBitmap(filterId: String, bitmap: Bitmap?): Single<Uri> {

        return Single.create { emitter ->
            try {
                if (bitmap == null || bitmap.isRecycled) {
                    emitter.onSuccess(Uri.EMPTY)
                    return@create
                }

                // The name joins the current millis and filterId, e.g. millis 123 and id abc give
                // filter123abc.jpg, so two calls in the same millisecond with the same id write
                // the same file.
                val filteredBitmapFile = File(
                    folder,
                    "filter" + System.currentTimeMillis() + filterId + ".jpg"
                )

                val fileOutputStream = FileOutputStream(filteredBitmapFile)

                // Quality 90 is on the 0 to 100 JPEG scale.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()

                emitter.onSuccess(Uri.fromFile(filteredBitmapFile))
            } catch (e: Exception) {
                e.printStackTrace()
                // Failure is reported as a value, so subscribers must check for Uri.EMPTY rather
                // than handle onError.
                emitter.onSuccess(Uri.EMPTY)
            }
        }
    }
}

/*
 * Writes a cropped bitmap as a JPEG file in a folder under the app cache directory and reports the
 * outcome through an RxJava Observable of Resource values. saveAsync wraps saveCroppedBitmap,
 * which emits a loading value and then either an error for a null or recycled bitmap, or calls
 * saveBitmap and emits success with the saved path, completing the stream in each of those cases.
 * When clearAllCache is true, saveBitmap first wipes the whole crop folder through clearCache, so
 * earlier saved crops disappear.
 */
package app.crop3

import android.content.Context
import android.graphics.Bitmap
import app.crop.data.CroppedBitmapData
import app.crop.data.CroppedData
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.data.result.Resource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CropBitmapSaver(context: Context) {

    /**
     * Keeps only the application context, so an Activity passed in is not retained by the saver.
     */
    private val context = context.applicationContext

    fun saveAsync(croppedData: CroppedData, clearAllCache: Boolean): Observable<Resource<CroppedBitmapData>> {
        // No scheduler is set here, so the file write runs on whatever thread subscribes; failures
        // arrive as Resource.error items through onNext, not through onError.
        return Observable.create<Resource<CroppedBitmapData>> { emitter ->
            saveCroppedBitmap(croppedData, this, clearAllCache, emitter)
        }
    }

    fun clearCache() {
        try {
            // cacheDir has no trailing slash and the constant starts and ends with one, giving
            // e.g. "<cacheDir>/CropRectLib/".
            val croppedFolder = File("${context.cacheDir}$CROP_FOLDER_PATH")
            // Deletes the folder with every file in it; any exception is swallowed so a following
            // save can still go ahead.
            croppedFolder.deleteRecursively()
        } catch (ex: Exception) {
        }
    }

    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, clearAllCache: Boolean): String {
        // The millisecond clock is the file name, so a clock value of 123456 gives
        // "<cacheDir>/CropRectLib/123456.jpg".
        val filename = System.currentTimeMillis().toString()
        val imagePath = "${context.cacheDir}$CROP_FOLDER_PATH$filename$CROP_SUFFIX"
        // Clearing runs before mkdirs, so the folder removed here is recreated just below.
        if (clearAllCache) {
            clearCache()
        }
        // FileOutputStream cannot open a file whose parent folder is missing, so the folder is
        // created first.
        File(imagePath).parentFile?.mkdirs()

        val stream = FileOutputStream(imagePath)
        // JPEG at quality 90 on the 0 to 100 scale; JPEG stores no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, CROP_IMAGE_QUALITY, stream)
        stream.flush()
        stream.close()
        return imagePath
    }

    companion object {
        private const val CROP_FOLDER_PATH = "/CropRectLib/"
        private const val CROP_SUFFIX = ".jpg"
        private const val CROP_IMAGE_QUALITY = 90

        private fun saveCroppedBitmap(
            croppedData: CroppedData,
            cropBitmapSaver: CropBitmapSaver,
            clearAllCache: Boolean,
            emitter: ObservableEmitter<Resource<CroppedBitmapData>>
        ) {
            // Loading goes out first so subscribers can show progress before any check or disk
            // work.
            emitter.onNext(Resource.loading(null))
            val currentBitmap = croppedData.croppedBitmap
            // A null or recycled bitmap produces an error and completion without touching the
            // disk.
            if (currentBitmap == null) {
                emitter.onNext(Resource.error(null, IllegalArgumentException("Can not save bitmap. Bitmap is null.")))
                emitter.onComplete()
                return
            }

            if (currentBitmap.isRecycled) {
                emitter.onNext(Resource.error(null, IllegalArgumentException("Can not save bitmap. Bitmap is recycled.")))
                emitter.onComplete()
                return
            }

            // Any exception from saveBitmap, including IOException, becomes an error Resource
            // whose message includes the original message.
            try {
                val currentBitmapSavePath = cropBitmapSaver.saveBitmap(currentBitmap, clearAllCache)
                // The result carries the same bitmap instance together with the path it was
                // written to.
                val croppedBitmapData = CroppedBitmapData(
                    currentBitmap,
                    croppedData.modifyState,
                    croppedData.croppedRect,
                    currentBitmapSavePath
                )
                emitter.onNext(Resource.success(croppedBitmapData))
                emitter.onComplete()
            } catch (exception: Exception) {
                emitter.onNext(
                    Resource.error(
                        null,
                        IllegalArgumentException("Error occurred while saving bitmap to file..${exception.message.orEmpty()}")
                    )
                )
                emitter.onComplete()
            }
        }
    }
}

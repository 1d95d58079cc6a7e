package bitmapsave

import android.content.Context
import app.data.result.Resource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a bitmap into a file of the app's files directory and emits the file (or the error) as a
 * [Resource]. Nothing runs until the stream is subscribed; the caller picks the scheduler.
 */
class BitmapSaver(context: Context) {

    /**
     * Keeps only the application context, so a saver held by a stream does not keep an activity
     * alive.
     */
    private val context = context.applicationContext

    fun save(request: BitmapSaveRequest): Observable<Resource<File>> = Observable.fromCallable {
        try {
            val directory = File(context.filesDir, context.getString(request.directory))
            // The result of mkdirs is ignored. If the directory is missing, opening the file below
            // throws, and the catch turns that into an error Resource.
            directory.mkdirs()
            val file = File(directory, "image_" + System.currentTimeMillis() + request.fileExtension.extension)
            // use closes the stream even when compress throws.
            FileOutputStream(file).use { stream ->
                request.bitmap.compress(request.fileExtension.compressFormat, QUALITY, stream)
            }
            Resource.success(file)
        } catch (e: Exception) {
            // Any Exception becomes an error Resource, so the Observable itself only fails on a
            // Throwable that is not an Exception.
            Resource.error<File>(null, e)
        }
    }

    /**
     * Saves on the io scheduler and hands the saved file to [onSaved] on the main thread; a failed save is dropped.
     * The editors' apply (magic, duotone, poster, double exposure) save this way.
     */
    fun saveOnMainThread(request: BitmapSaveRequest, onSaved: (File) -> Unit): Disposable = save(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ resource ->
            val file = resource.data
            // A failed save arrives as a normal emission carrying an error Resource. It is
            // filtered out here, so onSaved never runs for it.
            if (resource.isSuccess && file != null) onSaved(file)
        }, {})

    private companion object {
        // This is the highest quality. Lossless formats such as PNG ignore the value.
        const val QUALITY = 100
    }
}

package com.elvalia.imagespirallib.saver

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.imagespirallib.Resource
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the spiral picture as a JPEG into the app's files ("spiral" folder): emits loading, then the saved file's
 * path or the error. Nothing runs until the stream is subscribed.
 */
class BitmapSaver(context: Context) {

    private val directory = File(context.applicationContext.filesDir, "spiral")

    fun saveBitmap(bitmap: Bitmap?): Observable<Resource<SaveResult>> = Observable.create { emitter ->
        emitter.onNext(Resource.loading(null))
        try {
            // A null bitmap ends as an error resource rather than a stream error, so subscribers
            // always get loading, then success or error, then completion.
            requireNotNull(bitmap) { "There is no picture to save" }
            directory.mkdirs()
            // The millisecond timestamp gives each save its own name, in the form
            // spiral_<millis>.jpg.
            val file = File(directory, "spiral_" + System.currentTimeMillis() + ".jpg")
            // The stream is closed by use even when compress throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            emitter.onNext(Resource.success(SaveResult(file.absolutePath)))
        } catch (e: Exception) {
            emitter.onNext(Resource.error(null, e))
        }
        emitter.onComplete()
    }
}

package lib.editor.segmentation.saver

import android.content.Context
import android.graphics.Bitmap
import app.data.result.Resource
import bitmapsave.BitmapSaveRequest
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.segmentationuilib.R
import io.reactivex.Observable

/**
 * Saves the segmentation screen's picture into the app's picture directory (through
 * bitmapsave.BitmapSaver): emits loading, then the saved path or the error.
 */
class BitmapSaver(context: Context) {

    /**
     * The library saver that writes into the directory named by R.string.directory.
     */
    private val bitmapSaver = bitmapsave.BitmapSaver(context)

    /**
     * The loading Resource comes first. A success without data gives a null path.
     */
    fun saveBitmap(bitmap: Bitmap, fileExtension: ImageFileExtension): Observable<Resource<SaveResult>> =
        bitmapSaver.save(BitmapSaveRequest(bitmap, fileExtension, R.string.directory))
            .map { resource ->
                val error = resource.error
                // A failure that carries no error still reaches the caller, as an
                // IllegalStateException.
                if (resource.isSuccess) Resource.success(SaveResult(resource.data?.path))
                else Resource.error(SaveResult.empty(), error ?: IllegalStateException("Bitmap could not be saved"))
            }
            .startWith(Resource.loading(null))
}

/*
 * Maps a bitmap Resource to an observable save result: a success is saved through BitmapSaver with
 * the segmentation view's current file extension, and a failure is re-emitted at once as a single
 * error Resource.
 */
package com.elvalia.segmentationuilib

import android.graphics.Bitmap
import app.data.result.Resource
import lib.editor.segmentation.saver.BitmapSaver
import lib.editor.segmentation.saver.SaveResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class ImageSaveMapper(
    private val bitmapSaver: BitmapSaver,
    private val fragment: SegmentationFragment
) : Function<Resource<Bitmap>, ObservableSource<out Resource<SaveResult>>> {

    override fun apply(it: Resource<Bitmap>): ObservableSource<out Resource<SaveResult>> {
        return if (it.isSuccess) {
            val savingFileExtension =
                fragment.binding.segmentationView.getSavingFileExtension()
            // A success with null data throws here rather than emitting an error.
            val bitmap = it.data!!
            bitmapSaver.saveBitmap(bitmap, savingFileExtension)
        } else {
            val resourceState = SaveResult.empty()
            val error = it.error!!
            Observable.just(Resource.error(resourceState, error))
        }
    }

}

/*
 * Takes a portrait bitmap, or a file path to decode one from, and publishes it with its path
 * through one state flow that starts at Initial. Whichever input is used, the same bitmap, or
 * null, is then handed to the segmentation loader. A bitmap that arrives directly is also saved as
 * a JPG, and on success the state is re-emitted with the saved file's path. Pending saves and the
 * loader are released when the view model is cleared.
 */
package com.elvalia.portraitlib

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.portraitlib.view.main.segmentation.SegmentationLoader
import io.reactivex.disposables.CompositeDisposable
import app.rx.addDisposable
import app.rx.disposeSafely
import app.rx.schedulers.RxSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class PortraitMainViewModel(val app: Application) :
    AndroidViewModel(app) {

    internal val segmentationLoader = SegmentationLoader(app)

    val bitmapSaver: BitmapSaver by lazy {
        BitmapSaver(app)
    }

    private val disposables = CompositeDisposable()

    var segmentationType: PortraitSegmentationType? = null

    /**
     * Single source for picturePath and bitmap below; each getter reads its latest value, so they
     * are null-free only after a Result emission.
     */
    private val stateFlow: MutableStateFlow<InfiniteScrollListener> =
        MutableStateFlow(
            InfiniteScrollListener.Initial
        )

    val picturePath
        get() =
            stateFlow.value.picturePath

    val bitmap: Bitmap?
        get() =
            stateFlow.value.bitmap

    override fun onCleared() {
        disposables.disposeSafely()
        segmentationLoader.dispose()

        super.onCleared()
    }

    /**
     * The save callback runs on a computation thread, so the re-emission is launched in
     * viewModelScope; it keeps the same bitmap and swaps in the saved path. A failed save, or an
     * error, leaves the earlier state in place.
     */
    private fun saveInitialBitmapToFile(bitmap: Bitmap) {
        disposables.addDisposable(
            bitmapSaver.save(
                BitmapSaveRequest(
                    bitmap,
                    ImageFileExtension.JPG,
                    R.string.directory
                )
            )
                .subscribeOn(RxSchedulers.computation())
                .observeOn(RxSchedulers.computation())
                .subscribe({
                    if (it.isSuccess) {
                        viewModelScope.launch {
                            stateFlow.emit(
                                InfiniteScrollListener.Result(
                                    bitmap,
                                    it.data?.path
                                )
                            )
                        }
                    }
                }, {})
        )
    }

    fun setBitmap(bitmap: Bitmap?, picturePath: String?, maskBitmapFileKey: String) {
        viewModelScope.launch {
            // Decoding and segmentation start run on the IO dispatcher
            withContext(Dispatchers.IO) {
                // A recycled bitmap is treated like a missing one and the picture is decoded from
                // picturePath instead.
                if (bitmap == null || bitmap.isRecycled) {

                    // A null or empty path, or a path whose file is missing, yields null without
                    // calling BitmapFactory.
                    val bitmap = if (picturePath.isNullOrEmpty() || File(picturePath).exists().not()) {
                        null
                    } else {
                        BitmapFactory.decodeFile(picturePath)
                    }

                    if (bitmap == null || bitmap.isRecycled) {
                        // Segmentation is still started, with a null bitmap, after Failed is
                        // emitted.
                        stateFlow.emit(InfiniteScrollListener.Failed)
                        segmentationLoader.startSegmentation(null, maskBitmapFileKey)
                    } else {
                        stateFlow.emit(InfiniteScrollListener.Result(bitmap, picturePath))
                        segmentationLoader.startSegmentation(bitmap, maskBitmapFileKey)
                    }
                } else {
                    stateFlow.emit(
                        InfiniteScrollListener.Result(
                            bitmap,
                            picturePath
                        )
                    )
                    segmentationLoader.startSegmentation(bitmap, maskBitmapFileKey)
                    // Only bitmaps passed in directly are saved; decoded ones already come from an
                    // existing file.
                    saveInitialBitmapToFile(bitmap)
                }
            }
        }
    }
}

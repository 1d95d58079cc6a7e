/*
 * Holds the image being segmented for a fragment and exposes it to observers as view states.
 * setBitmap picks a source off the main thread: first a live bitmap, then a decodable file at
 * picturePath, else nothing. It posts Loaded or Empty and passes the same bitmap, or null, to
 * SegmentationLoader with the mask key. A live bitmap is also saved as a JPG, and a successful
 * save posts Loaded again with the saved file's path. onCleared disposes pending saves and
 * destroys the loader.
 */
package com.elvalia.segmentationuilib

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.rx.addDisposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.rx.disposeSafely
import java.io.File

internal class SegmentationFragmentViewModel(app: Application) : AndroidViewModel(app) {

    val segmentationLoader = SegmentationLoader(app)
    /**
     * Lazy, so the saver is only built when an in-memory bitmap triggers the first save.
     */
    val bitmapSaver: BitmapSaver by lazy { BitmapSaver(app) }

    /**
     * Collects save subscriptions so onCleared can dispose them and stop late callbacks.
     */
    val disposables = CompositeDisposable()

    val mutableState = MutableLiveData<SegmentationViewState>()

    val state: LiveData<SegmentationViewState> = mutableState

    init {
        // Set synchronously so observers see Initial before any posted state from setBitmap.
        mutableState.value = SegmentationViewState.Initial
    }

    override fun onCleared() {
        disposables.disposeSafely()
        segmentationLoader.destroy()

        super.onCleared()
    }

    fun getPicturePath(): String? {
        return mutableState.value?.picturePath
    }

    fun getBitmap(): Bitmap? {
        return mutableState.value?.bitmap
    }

    fun setBitmap(bitmap: Bitmap?, picturePath: String?, maskBitmapFileKey: String) {

        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                when {
                    bitmap != null && !bitmap.isRecycled -> {

                        // postValue is required here because this runs on the IO dispatcher, not
                        // the main thread.
                        mutableState.postValue(SegmentationViewState.Loaded(bitmap, picturePath))

                        segmentationLoader.load(bitmap, maskBitmapFileKey)

                        // Until this save succeeds, Loaded carries the caller's picturePath, which
                        // may be null.
                        saveInitialBitmapToFile(bitmap)

                    }

                    // Reached when the bitmap is null or recycled but a path to an existing file
                    // was given.
                    !picturePath.isNullOrEmpty() && File(picturePath).exists() -> {

                        val picturePathBitmap = BitmapFactory.decodeFile(picturePath)

                        // decodeFile yields null for unreadable or non-image files, which falls to
                        // Empty.
                        if (picturePathBitmap != null && !picturePathBitmap.isRecycled) {

                            mutableState.postValue(
                                SegmentationViewState.Loaded(
                                    picturePathBitmap,
                                    picturePath
                                )
                            )

                            segmentationLoader.load(picturePathBitmap, maskBitmapFileKey)

                        } else {
                            //Error
                            mutableState.postValue(SegmentationViewState.Empty)
                            // The loader is still called with null so it hears about the failure
                            // too.
                            segmentationLoader.load(null, maskBitmapFileKey)
                        }

                    }
                    else -> {
                        //Error
                        mutableState.postValue(SegmentationViewState.Empty)
                        segmentationLoader.load(null, maskBitmapFileKey)
                    }
                }
            }
        }
    }

    private fun saveInitialBitmapToFile(bitmap: Bitmap) {
        disposables.addDisposable(
            bitmapSaver.save(
                BitmapSaveRequest(
                    bitmap = bitmap,
                    fileExtension = ImageFileExtension.JPG,
                    directory = R.string.directory
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        // A failed save leaves the earlier Loaded state untouched.
                        if (it.isSuccess) {
                            viewModelScope.launch {
                                // Replaces the path with the saved file's path; a missing path in
                                // the result posts null.
                                mutableState.postValue(SegmentationViewState.Loaded(bitmap, it.data?.path))
                            }
                        }
                    },
                    {
                        //error
                    }
                )
        )
    }
}

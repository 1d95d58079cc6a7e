/*
 * Holds the image state for the sticker screen and resolves the starting bitmap off the main
 * thread. setBitmap uses a usable in-memory bitmap directly, otherwise decodes the file at
 * picturePath, and posts Created or Failed to state. A bitmap passed in directly is also saved as
 * a JPG through BitmapSaver, and on success the state is published again with the saved file's
 * path. The save subscription is held in disposables, which onCleared disposes.
 */
package com.elvalia.imagestickerlib

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import app.rx.plusAssign
import app.rx.disposeSafely
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

internal class ImageStickerlibViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Built on first use, so a saver exists only once a directly passed bitmap needs saving.
     */
    private val bitmapSaverLazy = lazy {
        BitmapSaver(
            context = app
        )
    }

    private val bitmapSaver: BitmapSaver
        get() = bitmapSaverLazy.value

    private val disposables = CompositeDisposable()

    private val mutableState = MutableLiveData<BitmapState>()

    val state: LiveData<BitmapState> = mutableState

    init {
        // Starts at Idle so observers see a defined state before setBitmap finishes.
        mutableState.setValue(BitmapState.Idle)
    }

    override fun onCleared() {
        disposables.disposeSafely()
        super.onCleared()
    }

    fun setBitmap(bitmap: Bitmap?, picturePath: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A recycled bitmap can no longer be drawn, so it is treated like a missing one
                // and the file path is tried instead.
                if (bitmap == null || bitmap.isRecycled) {
                    if (!picturePath.isNullOrEmpty() && File(picturePath).exists()) {
                        val bitmapFromPicturePath = BitmapFactory.decodeFile(picturePath)
                        if (bitmapFromPicturePath == null || bitmapFromPicturePath.isRecycled) {
                            // decodeFile returns null when the file cannot be decoded, which ends
                            // up here.
                            mutableState.postValue(BitmapState.Failed)
                        } else {
                            mutableState.postValue(BitmapState.Created(bitmapFromPicturePath, picturePath))
                        }
                    } else {
                        mutableState.postValue(BitmapState.Failed)
                    }
                } else {
                    mutableState.postValue(BitmapState.Created(bitmap, picturePath))
                    saveInitialBitmapToFile(bitmap = bitmap)
                }
            }
        }
    }

    private fun saveInitialBitmapToFile(bitmap: Bitmap) {
        disposables += bitmapSaver.save(
            BitmapSaveRequest(
                bitmap = bitmap,
                fileExtension = ImageFileExtension.JPG,
                directory = R.string.directory
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // update the state with the saved file path
                if (it.isSuccess) {
                    if (bitmap != null) {
                        // Results are observed on the main thread, so setValue is allowed here.
                        // This replaces the Created state posted by setBitmap with one that
                        // carries the saved path.
                        mutableState.setValue(BitmapState.Created(bitmap, it.data?.path))
                    }
                }
            }, {

            })
    }
}

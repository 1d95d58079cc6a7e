/*
 * Owns the picture state for the editor screen and publishes it as LiveData, starting at Initial.
 * setBitmap works on a background dispatcher: a usable bitmap is published at once and then saved
 * as JPG through BitmapSaver. A successful save publishes it again with the saved file's path;
 * otherwise the bitmap is decoded from picturePath, or the state becomes Empty. Save subscriptions
 * are collected and disposed in onCleared.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import app.resources3.TextEditorStringResources
import app.rx.disposeSafely
import app.rx.plusAssign
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class TextEditorMainViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Created on the first save only, because of lazy; it uses the Application passed to the
     * constructor.
     */
    private val bitmapSaver by lazy {
        BitmapSaver(app)
    }

    /**
     * Holds save subscriptions so onCleared can dispose of saves that are still pending.
     */
    private val disposables = CompositeDisposable()

    private val mutableState = MutableLiveData<BitmapState>()
    val state: LiveData<BitmapState> = mutableState

    init {
        // Set synchronously, so observers see Initial before any setBitmap result arrives.
        mutableState.value = BitmapState.Initial
    }

    override fun onCleared() {
        disposables.disposeSafely()
        super.onCleared()
    }

    /**
     * Null for Initial, Empty, or a Created state without a path; after a successful save it
     * returns the saved file path.
     */
    fun getPicturePath(): String? {
        return mutableState.value?.path
    }

    fun setBitmap(bitmap: Bitmap?, picturePath: String?) {
        viewModelScope.launch {
            // Decoding and state updates run off the main thread, so postValue is used instead of
            // assigning value.
            withContext(Dispatchers.Default) {
                // A null or recycled bitmap falls back to the file: a recycled bitmap with an
                // existing path gets decoded, while an empty path or a missing file yields Empty.
                if (bitmap == null || bitmap.isRecycled) {
                    val loadedBitmap = if (!picturePath.isNullOrEmpty() && File(picturePath).exists()) {
                        BitmapFactory.decodeFile(picturePath)
                    } else {
                        null
                    }

                    // decodeFile returns null for a file it cannot decode, which also ends in
                    // Empty.
                    if (loadedBitmap != null && !loadedBitmap.isRecycled) {
                        mutableState.postValue(BitmapState.Created(loadedBitmap, picturePath))
                    } else {
                        mutableState.postValue(BitmapState.Empty)
                    }
                } else {
                    // Published before saving, so observers get the bitmap at once with the
                    // caller's path; a successful save later replaces that path.
                    mutableState.postValue(BitmapState.Created(bitmap, picturePath))

                    saveInitialBitmapToFile(bitmap)
                }
            }
        }
    }

    private fun saveInitialBitmapToFile(bitmap: Bitmap) {
        val bitmapSaveRequest = BitmapSaveRequest(
            bitmap = bitmap,
            fileExtension = ImageFileExtension.JPG,
            directory = TextEditorStringResources.directory
        )

        // Both subscribing and handling the result happen on the computation scheduler, and
        // postValue makes the LiveData update valid from there. Only a successful result changes
        // state; a failed save leaves the earlier Created state in place.
        val bitmapSaveDisposable =
            bitmapSaver.save(bitmapSaveRequest)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe({ bitmapSaveResource ->
                    if (bitmapSaveResource.isSuccess) {
                        mutableState.postValue(
                            BitmapState.Created(
                                bitmap = bitmap,
                                picturePath = bitmapSaveResource.data?.path
                            )
                        )
                    }
                }, {})
        disposables += bitmapSaveDisposable
    }
}

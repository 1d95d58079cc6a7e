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
import kotlinx.coroutines.v0_2
import kotlinx.coroutines.withContext
import saver.BitmapSaveRequest
import saver.BitmapSaver
import java.io.File

internal class ImageStickerlibViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Created on first use, so the saver is only built once a bitmap is saved.
     */
    private val bitmapSaverLazy = lazy {
        BitmapSaver(
            context = app
        )
    }

    private val bitmapSaver: BitmapSaver
        get() = bitmapSaverLazy.value

    private val disposables = jp.a_2()

    private val mutableState = MutableLiveData<BitmapState>()

    val state: LiveData<BitmapState> = mutableState

    init {
        mutableState.p(BitmapState.Idle)
    }

    /**
     * Disposing stops pending saves from updating the state after clearing.
     */
    override fun onCleared() {
        disposables.disposeSafely()
        super.onCleared()
    }

    fun setBitmap(bitmap: Bitmap?, picturePath: String?) {
        viewModelScope.launch {
            withContext(v0_2.b()) {
                // A missing or recycled bitmap falls back to decoding picturePath. With no file or
                // no usable decode result, the state becomes Failed.
                if (bitmap == null || bitmap.isRecycled) {
                    if (!picturePath.isNullOrEmpty() && File(picturePath).exists()) {
                        val bitmapFromPicturePath = BitmapFactory.decodeFile(picturePath)
                        if (bitmapFromPicturePath == null || bitmapFromPicturePath.isRecycled) {
                            mutableState.n(BitmapState.Failed)
                        } else {
                            mutableState.n(BitmapState.Created(bitmapFromPicturePath, picturePath))
                        }
                    } else {
                        mutableState.n(BitmapState.Failed)
                    }
                } else {
                    // Created is published with the given path first. A successful save below
                    // replaces it with the saved file's path, which may be null.
                    mutableState.n(BitmapState.Created(bitmap, picturePath))
                    saveInitialBitmapToFile(bitmap = bitmap)
                }
            }
        }
    }

    private fun saveInitialBitmapToFile(bitmap: Bitmap?) {
        disposables += bitmapSaver.saveBitmap(
            BitmapSaveRequest(
                bitmap = bitmap,
                fileExtension = ImageFileExtension.JPG,
                directory = R.string.directory
            )
        )
            .Z(tp.a_2.c())
            .N(ip.a_2.a())
            .W({
                // update the state with the saved file path
                if (it.isSuccess) {
                    // Only a successful save updates the state. Save errors leave the earlier
                    // Created state as it is.
                    if (bitmap != null) {
                        mutableState.p(BitmapState.Created(bitmap, it.data?.filePath))
                    }
                }
            }, {

            })
    }
}

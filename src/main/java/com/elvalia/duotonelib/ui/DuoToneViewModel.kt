/*
 * Prepares the source bitmap for the duotone screen and hands it to the HDR filter loader together
 * with a mask key. setRequestData works on the IO dispatcher and prefers a copy already saved at
 * originalBitmapPath. Otherwise it decodes filePath at maxSize and saves that result as a JPG,
 * whose path is written back into the request data so a later call can reuse it. Progress is
 * exposed through a BitmapState that starts as Loading.
 */
package com.elvalia.duotonelib.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import resources.ResourceIds
import app.rx.schedulers.RxSchedulers
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.duotonelib.hdr.HdrFilterLoader
import image.BitmapUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.rx.addDisposable
import app.rx.disposeSafely
import java.io.File

class DuoToneViewModel(
    app: Application
) : AndroidViewModel(app) {

    val hdrFilterLoader = HdrFilterLoader(context = app)

    /**
     * Created only when a fresh decode has to be saved.
     */
    private val bitmapSaver: BitmapSaver by lazy { BitmapSaver(app) }

    private val disposables = CompositeDisposable()

    private val state: MutableLiveData<BitmapState> = MutableLiveData()

    init {
        state.value = BitmapState.Loading
    }

    /**
     * Reads the latest applied value, so a Success posted from the IO thread is seen only after
     * the main thread has processed it.
     */
    fun getBitmap(): Bitmap? = state.value?.bitmap

    override fun onCleared() {
        hdrFilterLoader.destroy()
        disposables.disposeSafely()
        super.onCleared()
    }

    /**
     * Saves on the computation scheduler and, on success, stores the saved file's path in
     * requestData.originalBitmapPath; an unsuccessful or failed save leaves the path unchanged.
     */
    private fun saveInitialBitmapToFile(generatedBitmap: Bitmap, requestData: DuoToneRequestData) {
        disposables.addDisposable(bitmapSaver.save(
            BitmapSaveRequest(
                directory = ResourceIds.directory,
                fileExtension = ImageFileExtension.JPG,
                bitmap = generatedBitmap,
            )).subscribeOn(RxSchedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.isSuccess) {
                        requestData.originalBitmapPath = it.data?.path
                    }
                },
                {
                }
            )
        )

    }

    fun setRequestData(
        requestData: DuoToneRequestData?,
        maskBitmapFileKey: String,
    ) {
        // Without request data there is nothing to decode, so the state goes straight to Error.
        if (requestData == null) {
            state.value = BitmapState.Error
            return
        }

        viewModelScope.launch {
            // State is posted rather than set because this block runs off the main thread.
            withContext(Dispatchers.IO) {

                // Reuse the previously saved original bitmap when it is still on disk.
                val outputOriginalPath = requestData.originalBitmapPath
                var outputOriginalBitmap: Bitmap? = null

                if (!outputOriginalPath.isNullOrEmpty() && File(outputOriginalPath)
                        .exists()
                ) {
                    outputOriginalBitmap = BitmapFactory.decodeFile(outputOriginalPath)
                }

                // A saved copy that decodes to null or to a recycled bitmap falls through to
                // decoding the source file.
                if (outputOriginalBitmap != null && !outputOriginalBitmap.isRecycled) {
                    state.postValue(BitmapState.Success(outputOriginalBitmap))
                    hdrFilterLoader.loadBitmap(outputOriginalBitmap, maskBitmapFileKey)
                    return@withContext
                }

                val generatedBitmap = BitmapUtils.decodeBitmap(
                    requestData.filePath,
                    requestData.maxSize
                )

                if (generatedBitmap == null || generatedBitmap.isRecycled) {
                    state.postValue(BitmapState.Error)

                    hdrFilterLoader.loadBitmap(generatedBitmap, maskBitmapFileKey)

                    return@withContext
                }

                // The save runs asynchronously, so Success is posted and the filter loader is fed
                // without waiting for the path to be recorded.
                saveInitialBitmapToFile(generatedBitmap, requestData)

                state.postValue(BitmapState.Success(generatedBitmap))

                hdrFilterLoader.loadBitmap(generatedBitmap, maskBitmapFileKey)
            }
        }
    }
}

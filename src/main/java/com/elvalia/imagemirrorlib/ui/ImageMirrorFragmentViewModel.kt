/*
 * Holds the image mirror screen's state: the current image as an ImageMirrorState, the selected
 * mirror and the mirror config, each exposed to views as LiveData. setBitmap works on the IO
 * dispatcher. A usable bitmap passed in is published at once as Created and then saved as a JPG
 * through BitmapSaver on the Rx io scheduler. A missing or recycled bitmap is decoded from
 * picturePath instead, and Empty is posted if that fails. The save subscription lives in a
 * CompositeDisposable that onCleared disposes. getSelectedMirrorId returns -1 while nothing is
 * selected.
 */
package com.elvalia.imagemirrorlib.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorPreviewItemViewState
import io.reactivex.disposables.CompositeDisposable
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import app.rx.addDisposable
import app.rx.disposeSafely
import res.R
import app.rx.schedulers.RxSchedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for ImageMirrorFragment.
 * This ViewModel holds the states of the fragment. Such as:
 * whether the image is created or not,
 * which mirror is selected and the mirror config.
 */
class ImageMirrorFragmentViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Lazy, so the saver is built on the first save rather than with the ViewModel.
     */
    val bitmapSaver by lazy { BitmapSaver(app) }

    /**
     * Holds the save subscription so onCleared can dispose it and drop a result that arrives after
     * the ViewModel is gone.
     */
    private val disposables = CompositeDisposable()

    /** State of the fragment.
     * Starts as [ImageMirrorState.Idle].
     * Updated when a bitmap is set with the [setBitmap] function
     */
    private val state = MutableLiveData<ImageMirrorState>().apply { value = ImageMirrorState.Idle }

    /**
     * Read-only view of state for observers; writes go through setBitmap and the save callback.
     */
    val publicState: LiveData<ImageMirrorState> = state

    /**
     * Changed only through setMirrorConfig, which keeps configViewState in step with it.
     */
    var mirrorConfig = MirrorConfigData()
        private set

    /**
     * Has no value until setSelectedMirror is first called.
     */
    private val mirrorSelection = MutableLiveData<ImageMirrorFragmentViewState>()

    val configViewState = MutableLiveData<MirrorConfigViewState>()

    fun getPicturePath(): String? {
        return state.value?.picturePath
    }

    fun getMirrorSelection(): LiveData<ImageMirrorFragmentViewState> {
        return mirrorSelection
    }

    fun getSelectedMirrorId(): Int {
        // Falls back to -1 when no selection has been set or any link in the chain is null;
        // isNoMirrorSelected tests for this value.
        return mirrorSelection.value?.selectedMirror?.state?.mirrorId ?: -1
    }

    fun getBitmap(): Bitmap? {
        return state.value?.bitmap;
    }

    fun isNoMirrorSelected(): Boolean {
        return getSelectedMirrorId() == -1
    }

    override fun onCleared() {
        disposables.disposeSafely()
        super.onCleared()
    }

    private fun saveInitialBitmapToFile(bitmap: Bitmap) {
        val bitmapSaveDisposable = bitmapSaver.save(
            BitmapSaveRequest(
                bitmap = bitmap,
                fileExtension = ImageFileExtension.JPG,
                directory = R.string.directory

            )
        )
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.io())
            .subscribe({
                // Only a successful save changes state; failures leave the Created state that
                // setBitmap posted.
                if (it.isSuccess) {
                    // Replaces that Created state with one carrying the saved file's path, so
                    // getPicturePath then returns the new file; the path is null if the result has
                    // no data.
                    state.postValue(ImageMirrorState.Created(bitmap, it.data?.path))
                }
            }, {
                // Save errors are ignored.
            })

        disposables.addDisposable(bitmapSaveDisposable)
    }

    fun setBitmap(bitmap: Bitmap?, picturePath: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (bitmap == null || bitmap.isRecycled) {

                    // A null or empty path, or a file that does not exist, skips decoding;
                    // decodeFile itself returns null for a file it cannot read.
                    val decodedBitmap = if (picturePath.isNullOrEmpty() || !File(picturePath).exists()) {
                        null
                    } else {
                        BitmapFactory.decodeFile(picturePath)
                    }

                    if (decodedBitmap == null || decodedBitmap.isRecycled) {
                        // Neither the passed bitmap nor the file gave a usable image.
                        state.postValue(ImageMirrorState.Empty)
                    } else {
                        // A decoded image already has a file, so it is not saved again.
                        state.postValue(ImageMirrorState.Created(decodedBitmap, picturePath))
                    }
                } else {
                    // Posted before saving so observers get the image without waiting for the file
                    // write; the saved path replaces picturePath later.
                    state.postValue(ImageMirrorState.Created(bitmap, picturePath))
                    saveInitialBitmapToFile(bitmap)
                }
            }
        }
    }

    fun setMirrorConfig(mirrorConfigData: MirrorConfigData) {
        mirrorConfig = mirrorConfigData
        // Uses setValue, so LiveData requires this call on the main thread.
        configViewState.value = MirrorConfigViewState(mirrorConfigData)
    }

    fun setSelectedMirror(mirrorPreviewItemViewState: MirrorPreviewItemViewState) {
        // Wrapped so the view gets the active and inactive visibility helpers.
        mirrorSelection.value = ImageMirrorFragmentViewState(mirrorPreviewItemViewState)
    }


}

/*
 * Holds the editor screen's state: the working bitmap and its file path, the selected background
 * or drip item with premium flags, and counts of pro items, each exposed as a StateFlow. setBitmap
 * is the entry point. It either restores a bitmap from the given path or takes the one passed in,
 * publishes it, and hands it to the segmentation loader with the mask key. For a passed-in bitmap
 * it also saves a JPG copy in the background so a file path becomes available. onCleared disposes
 * pending save subscriptions and releases the loader.
 */
package com.elvalia.imagedriplib

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import io.reactivex.disposables.CompositeDisposable
import app.rx.addDisposable as addTo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bitmapsave.BitmapSaveRequest as SaveRequest
import bitmapsave.BitmapSaver
import app.rx.schedulers.RxSchedulers as SchedulerProvider

internal class DripMainViewModel(app: Application) : AndroidViewModel(app) {
    private val segmentationLoader = SegmentationLoader(app)

    /**
     * Lazy, so the saver is only built the first time a bitmap is saved or a caller reads it.
     */
    val bitmapSaver: BitmapSaver by lazy {
        BitmapSaver(app)
    }

    /**
     * Holds the save subscriptions, so clearing it in onCleared stops save callbacks from emitting
     * into a cleared ViewModel.
     */
    private val disposables = CompositeDisposable()

    private val bitmapState = MutableStateFlow<BitmapState>(BitmapState.Initial)

    private val selectionState = MutableStateFlow(SelectionState())
    private val selectionStateFlow = selectionState.asStateFlow()

    private val proCountState = MutableStateFlow(ProCountState())
    private val proCountStateFlow = proCountState.asStateFlow()

    override fun onCleared() {
        disposables.clear()
        segmentationLoader.release()
        super.onCleared()
    }

    /**
     * For a passed-in bitmap this first returns picturePath, then the saved file's path once the
     * background save succeeds.
     */
    fun getBitmapPath(): String? {
        return bitmapState.value.path
    }

    fun getProCountFlow(): StateFlow<ProCountState> {
        return proCountStateFlow
    }

    fun getSegmentationLoader(): SegmentationLoader {
        return segmentationLoader
    }

    fun getSelectionStateFlow(): StateFlow<SelectionState> {
        return selectionStateFlow
    }

    fun getBitmap(): Bitmap? {
        return bitmapState.value.bitmap
    }

    /**
     * selectedItemId is shared with drip selection, while isDripItemPremium is kept as it was, so
     * both premium flags can be set at once.
     */
    fun onBgItemSelected(selectedItemId: String, isSelectedItemPremium: Boolean) {
        viewModelScope.launch {
            selectionState.update {
                it.copy(selectedItemId = selectedItemId, isBgItemPremium = isSelectedItemPremium)
            }
        }
    }

    fun onDripItemSelected(selectedItemId: String, isSelectedItemPremium: Boolean) {
        viewModelScope.launch {
            selectionState.update {
                it.copy(selectedItemId = selectedItemId, isDripItemPremium = isSelectedItemPremium)
            }
        }
    }

    /**
     * On success the same bitmap is re-emitted with the saved path, or with a null path if the
     * result carries no data. On failure the state stays as setBitmap left it.
     */
    private fun saveInitialBitmapToFile(bitmap: Bitmap) {
        bitmapSaver
            .save(
                SaveRequest(
                    bitmap = bitmap,
                    fileExtension = ImageFileExtension.JPG,
                    directory = R.string.directory
                )
            )
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.io())
            .subscribe({ saveResult ->
                if (saveResult.isSuccess) {
                    // emit suspends, so it is launched in viewModelScope from the Rx callback,
                    // which runs on the io scheduler.
                    viewModelScope.launch {
                        bitmapState.emit(
                            BitmapState.Loaded(
                                bitmap = bitmap,
                                path = saveResult.data?.path
                            )
                        )
                    }
                }
            }, {
                // Save errors are ignored
            }).let { disposables.addTo(it) }
    }

    fun setBitmap(
        bitmap: Bitmap?,
        picturePath: String?,
        maskBitmapFileKey: String,
    ) {
        viewModelScope.launch {
            // Decoding a file and emitting state both run off the main thread.
            withContext(Dispatchers.IO) {
                // A recycled bitmap cannot be drawn, so it is handled like a missing one and
                // reloaded from picturePath.
                if (bitmap == null || bitmap.isRecycled) {
                    val restoredBitmap = if (!picturePath.isNullOrEmpty()) {
                        val file = File(picturePath)
                        if (file.exists()) {
                            // decodeFile returns null if the file cannot be decoded, which falls
                            // through to the Empty branch below.
                            BitmapFactory.decodeFile(picturePath)
                        } else {
                            null
                        }
                    } else {
                        null
                    }

                    // For example, a null bitmap with a path to a readable image gives Loaded with
                    // that path. An empty path or a missing file gives Empty.
                    if (restoredBitmap != null && restoredBitmap.isRecycled.not()) {
                        bitmapState.emit(
                            BitmapState.Loaded(
                                bitmap = restoredBitmap,
                                path = picturePath
                            )
                        )
                        segmentationLoader.setMask(
                            bitmap = restoredBitmap,
                            maskBitmapFileKey = maskBitmapFileKey
                        )
                    } else {
                        bitmapState.emit(BitmapState.Empty)
                        // The loader still receives the mask key, with a null bitmap, when no
                        // image could be restored.
                        segmentationLoader.setMask(
                            bitmap = null,
                            maskBitmapFileKey = maskBitmapFileKey
                        )
                    }
                } else {
                    bitmapState.emit(
                        BitmapState.Loaded(
                            bitmap = bitmap,
                            path = picturePath
                        )
                    )

                    segmentationLoader.setMask(
                        bitmap = bitmap,
                        maskBitmapFileKey = maskBitmapFileKey
                    )
                    // Only a passed-in bitmap is saved, because a restored one was already read
                    // from an existing file at picturePath.
                    saveInitialBitmapToFile(bitmap)
                }
            }
        }
    }

    /**
     * Replaces the stored count rather than adding to it, and keeps dripProCount unchanged.
     */
    fun updateBgProCount(count: Int) {
        viewModelScope.launch {
            proCountState.update { currentState ->
                currentState.copy(bgProCount = count)
            }
        }
    }

    fun updateDripProCount(count: Int) {
        viewModelScope.launch {
            proCountState.update { currentState ->
                currentState.copy(dripProCount = count)
            }
        }
    }
}

package com.elvalia.photoeditorlib.main

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.photoeditorlib.history.HistoryManager
import com.elvalia.photoeditorlib.history.data.BitmapRequest
import com.elvalia.photoeditorlib.history.data.CacheResult
import image.loadBitmap
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * The main editor's state: the photo shown, the undo/redo state from HistoryManager, whether history is loading,
 * the toolbar and the tabs; loads the start photo as the first history step, adds each editor's result as a new
 * step, and saves the photo shown as a JPEG in MediaStore.
 */
class PhotoEditorViewModel(application: Application) : AndroidViewModel(application) {

    private val disposables = CompositeDisposable()

    private val bitmapLiveData = MutableLiveData<Bitmap>()
    /**
     * Undo and redo both start off until HistoryManager reports a state.
     */
    private val historyViewStateLiveData = MutableLiveData(HistoryViewState(false, false))
    /**
     * Starts as loading; cleared by a history result, a load failure or a save result.
     */
    private val imageEditStateLiveData = MutableLiveData(HistoryLoadingViewState(true))
    /**
     * The toolbar stays in its non-editing state until a photo has loaded.
     */
    private val toolbarStateLiveData = MutableLiveData(ToolbarState(false))
    private val initialViewStateLiveData = MutableLiveData(InitialViewState())
    private val savedFilePathLiveData = MutableLiveData<String>()
    private val errorLiveData = MutableLiveData<Throwable>()

    val bitmap: LiveData<Bitmap> get() = bitmapLiveData
    val historyViewState: LiveData<HistoryViewState> get() = historyViewStateLiveData
    val imageEditState: LiveData<HistoryLoadingViewState> get() = imageEditStateLiveData
    val toolbarState: LiveData<ToolbarState> get() = toolbarStateLiveData
    val initialViewState: LiveData<InitialViewState> get() = initialViewStateLiveData
    val savedFilePath: LiveData<String> get() = savedFilePathLiveData
    val error: LiveData<Throwable> get() = errorLiveData

    init {
        // Initialized before subscribing, so the subject exists when the subscription is made.
        HistoryManager.initialize(application)
        disposables.add(
            HistoryManager.getCacheResultSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCacheResult)
        )
    }

    /**
     * Every state is set on the main thread, since observeOn above delivers results there and
     * LiveData.value requires it.
     */
    private fun onCacheResult(cacheResult: CacheResult) {
        when (cacheResult) {
            is CacheResult.Loading -> imageEditStateLiveData.value = HistoryLoadingViewState(true)
            is CacheResult.Completed -> {
                historyViewStateLiveData.value = cacheResult.historyViewState
                // A completed result without a bitmap keeps the photo shown.
                cacheResult.data?.bitmap?.let { bitmapLiveData.value = it }
                imageEditStateLiveData.value = HistoryLoadingViewState(false)
            }
            is CacheResult.Failed -> imageEditStateLiveData.value = HistoryLoadingViewState(false)
            is CacheResult.CriticallyFailed -> {
                // Failed only ends loading. CriticallyFailed also surfaces an error, because
                // history is no longer usable.
                imageEditStateLiveData.value = HistoryLoadingViewState(false)
                errorLiveData.value = IllegalStateException("The edit history is lost.")
            }
        }
    }

    /**
     * Loads the photo to edit; it becomes the only history step.
     */
    fun loadImage(imageUri: Uri) {
        // Loading is set before the background decode starts, so the UI never shows an idle state
        // mid-load.
        imageEditStateLiveData.value = HistoryLoadingViewState(true)
        disposables.add(
            Single.fromCallable {
                // A null decode becomes an error, so it reaches the error LiveData instead of
                // setting an empty photo.
                getApplication<Application>().loadBitmap(imageUri, null, MAX_IMAGE_SIZE, true)
                    ?: throw IllegalArgumentException("Cannot decode $imageUri")
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap ->
                    bitmapLiveData.value = bitmap
                    // Loading is not cleared on success. It ends when HistoryManager reports the
                    // first step as completed.
                    toolbarStateLiveData.value = ToolbarState(true)
                    HistoryManager.putFirst(BitmapRequest(bitmap))
                }, { throwable ->
                    imageEditStateLiveData.value = HistoryLoadingViewState(false)
                    errorLiveData.value = throwable
                })
        )
    }

    /**
     * An editor's result: shown at once and stored as a new history step, which ends the redo branch.
     */
    fun addHistoryStep(bitmap: Bitmap) {
        // Shown at once, without waiting for HistoryManager to store the step.
        bitmapLiveData.value = bitmap
        HistoryManager.put(BitmapRequest(bitmap))
    }

    fun undo() {
        HistoryManager.getPrev()
    }

    fun redo() {
        HistoryManager.getNext()
    }

    /**
     * Writes the photo shown as a JPEG into Pictures and enters it in MediaStore; the saved file's path follows.
     */
    fun save() {
        // Nothing to save before a photo has loaded.
        val bitmap = bitmapLiveData.value ?: return
        imageEditStateLiveData.value = HistoryLoadingViewState(true)
        disposables.add(
            Single.fromCallable { saveToMediaStore(bitmap) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ path ->
                    imageEditStateLiveData.value = HistoryLoadingViewState(false)
                    // The fragment reacts by opening the share screen with this path.
                    savedFilePathLiveData.value = path
                }, { throwable ->
                    imageEditStateLiveData.value = HistoryLoadingViewState(false)
                    errorLiveData.value = throwable
                })
        )
    }

    /**
     * The JPEG goes into the app's Pictures folder (the file the share screen hands on) and, through its own
     * stream, into a new MediaStore image in Pictures (the copy the gallery lists).
     */
    private fun saveToMediaStore(bitmap: Bitmap): String {
        val application = getApplication<Application>()
        // getExternalFilesDir returns null when external storage is unavailable. The app's
        // internal files directory is used then.
        val directory = File(application.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: application.filesDir, SAVE_DIRECTORY)
        directory.mkdirs()
        val name = "${System.currentTimeMillis()}.jpg"
        val file = File(directory, name)
        // use closes the stream even if compress throws. The error then reaches the subscriber's
        // error branch.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + SAVE_DIRECTORY)
        }
        val resolver = application.contentResolver
        // If insert returns null, the gallery copy is skipped. The app file path is still
        // returned.
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
            resolver.openOutputStream(uri)?.use { output -> file.inputStream().use { it.copyTo(output) } }
        }
        // The app file path is returned, not the MediaStore uri.
        return file.absolutePath
    }

    override fun onCleared() {
        // Disposing pending loads and saves stops their callbacks from touching LiveData after the
        // model is gone.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        private const val MAX_IMAGE_SIZE = 2048
        private const val JPEG_QUALITY = 95
        private const val SAVE_DIRECTORY = "MirrorFree"
    }
}

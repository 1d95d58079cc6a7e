package com.elvalia.imageposterlib.ui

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
import com.elvalia.imageposterlib.R
import com.elvalia.imageposterlib.gpuimage.GPUImageLoader
import com.elvalia.imageposterlib.segmentation.SegmentationLoader
import app.rx.addDisposable
import app.rx.disposeSafely
import image.BitmapUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ImagePosterMainViewModel(application: Application) : AndroidViewModel(application) {

    //loader instances
    val segmentationLoader = SegmentationLoader(application)
    val gpuImageLoader = GPUImageLoader(application.applicationContext)
    /**
     * Created lazily, so the saver exists only once a loaded source bitmap is first saved.
     */
    val bitmapSaver by lazy { BitmapSaver(application) }
    private val cacheHolder = CompositeDisposable()


    //state object of the viewModel
    private val mutableState: MutableLiveData<GalleryFolderItemAllProvider> = MutableLiveData()

    //read-only view of the state
    val state: LiveData<GalleryFolderItemAllProvider> = mutableState

    init {
        //initial state
        mutableState.value = GalleryFolderItemAllProvider.SuccessState
    }

    /**
     * Disposes all running processes and observers.
     */
    override fun onCleared() {

        //cancel segmentation and image processing
        segmentationLoader.destroy()

        //clear all disposables
        cacheHolder.disposeSafely()

        //call super
        super.onCleared()
    }

    /**
     * @return the bitmap of the current state, or null if there is none
     */
    fun getBitmap(): Bitmap? {
        return mutableState.value?.bitmap
    }

    private fun setBitmap(bitmap: Bitmap?, maskBitmapFileKey: String) {
        // When bitmap is null the GPU loader keeps its previous source, but segmentation is still
        // asked to load with null.
        if (bitmap != null) {
            gpuImageLoader.setBitmap(bitmap)
        }

        //process segmentation
        segmentationLoader.loadSegmentation(
            bitmap = bitmap,
            maskBitmapKey = maskBitmapFileKey
        )
    }

    private fun saveInitialBitmapToFile(bitmap: Bitmap, requestData: ImagePosterRequestData) {
        cacheHolder.addDisposable(bitmapSaver.save(BitmapSaveRequest(
            bitmap = bitmap,
            fileExtension = ImageFileExtension.JPG,
            directory = R.string.directory
        )).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it.isSuccess) {
                // Recording the saved JPG path means a later setRequestData call with this same
                // object decodes that file instead of reloading the source. A failed save leaves
                // the path unchanged.
                requestData.cacheFilePath = it.data?.path
            }
        }, {
            //save errors are ignored
        }))
    }

    /**
     * Loads the bitmap described by the given ImagePosterRequestData and publishes it as state.
     */
    fun setRequestData(requestData: ImagePosterRequestData?, maskBitmapFileKey: String) {
        // A null request publishes LoadingState and returns without touching the loaders or
        // starting a coroutine.
        if (requestData == null) {
            mutableState.value = GalleryFolderItemAllProvider.LoadingState
            return
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                //if request data got cachedFile then directly load it.
                val cacheFilePath = requestData.cacheFilePath
                // The cache path is used only when it is non-empty and the file still exists.
                // decodeFile returns null for an unreadable file, which falls through to reloading
                // the source.
                var sourceBitmap = if (!cacheFilePath.isNullOrEmpty() && File(
                        cacheFilePath
                    ).exists()
                ) {
                    BitmapFactory.decodeFile(cacheFilePath)
                } else null

                //if can not load cached file then load source file to decode bitmap
                if (sourceBitmap == null || sourceBitmap.isRecycled) {
                    sourceBitmap = BitmapUtils.decodeBitmap(
                        requestData.filePath,
                        requestData.maxSize
                    )

                    //saving initial loaded bitmap to file
                    if (sourceBitmap != null && !sourceBitmap.isRecycled) {
                        //saving initial bitmap to file
                        saveInitialBitmapToFile(sourceBitmap, requestData)

                        //publish the loaded sourceBitmap
                        mutableState.postValue(GalleryFolderItemAllProvider.GalleryItem(sourceBitmap))

                        //set sourceBitmap
                        setBitmap(sourceBitmap, maskBitmapFileKey)
                    }else{

                        //publish that no sourceBitmap could be loaded
                        mutableState.postValue(GalleryFolderItemAllProvider.LoadingState)

                        //pass the missing bitmap on to the loaders
                        setBitmap(sourceBitmap, maskBitmapFileKey)
                    }
                } else {
                    //image poster is being used with cached data

                    //publish the cached sourceBitmap
                    mutableState.postValue(GalleryFolderItemAllProvider.GalleryItem(sourceBitmap))

                    //set sourceBitmap
                    setBitmap(sourceBitmap, maskBitmapFileKey)
                }
            }
        }
    }
}

/*
 * Builds the background view model from a segmentation loader, the fragment's saved state, the
 * remove-background flag and the application, and falls back to the standard Android view model
 * factory for any other class.
 */
package com.elvalia.segmentationuilib.views.background

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.segmentationuilib.SegmentationFragmentSavedState
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader

class ImageBackgroundViewModelFactory(
    private val segmentationLoader: SegmentationLoader,
    private val segmentationFragmentSavedState: SegmentationFragmentSavedState,
    private val isRemoveBackgroundEnabled: Boolean,
    private val app: Application
) :
    ViewModelProvider.AndroidViewModelFactory(app) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that is AndroidViewModel or extends it gets an
        // ImageBackgroundViewModel, cast unchecked to T; every other class goes to the superclass.
        return if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            ImageBackgroundViewModel(
                segmentationLoader,
                segmentationFragmentSavedState,
                isRemoveBackgroundEnabled,
                app
            ) as T
        } else {
            super.create(modelClass)
        }
    }
}

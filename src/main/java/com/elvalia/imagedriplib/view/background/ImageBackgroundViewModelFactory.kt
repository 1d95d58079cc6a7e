/*
 * Builds ImageBackgroundViewModel from the segmentation loader, saved state and Application it
 * holds. Any requested class assignable to AndroidViewModel receives that model through an
 * unchecked cast to T, and other classes are passed to AndroidViewModelFactory.
 */
package com.elvalia.imagedriplib.view.background

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.imagedriplib.ZenlaNiaEditFragmentSavedState
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader

/**
 * Representing a view model factory for ImageBackgroundViewModel.
 *
 */

class ImageBackgroundViewModelFactory(
    private val segmentationLoader: SegmentationLoader,
    private val fragmentSavedState: ZenlaNiaEditFragmentSavedState,
    private val app: Application
) : ViewModelProvider.AndroidViewModelFactory(app) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            return ImageBackgroundViewModel(
                segmentationLoader, fragmentSavedState, app
            ) as T
        }

        return super.create(modelClass)
    }
}

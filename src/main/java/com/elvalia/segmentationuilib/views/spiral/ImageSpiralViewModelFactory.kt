/*
 * Builds the view models for the spiral screen. Any requested class that extends AndroidViewModel
 * gets an ImageSpiralViewModel built with the shared loader, the saved state and the application.
 */
package com.elvalia.segmentationuilib.views.spiral

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.segmentationuilib.SegmentationFragmentSavedState
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader

class ImageSpiralViewModelFactory(
    private val segmentationLoader: SegmentationLoader,
    private val segmentationFragmentSavedState: SegmentationFragmentSavedState,
    private val app: Application,
) : ViewModelProvider.AndroidViewModelFactory(app) {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            return ImageSpiralViewModel(
                segmentationLoader,
                segmentationFragmentSavedState,
                app,
            ) as T
        }
        // Classes outside AndroidViewModel go to the base Android factory, which builds them with
        // their own constructor.
        return super.create(modelClass)
    }
}

/*
 * Supplies the ViewModel provider with ImagePortraitViewModel instances built from the given
 * segmentation loader, saved fragment state and application. A requested class assignable to
 * AndroidViewModel is answered with an ImagePortraitViewModel; any other class falls back to the
 * default factory.
 */
package com.elvalia.portraitlib.view.portrait

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.portraitlib.ImagePortraitEditFragmentSavedState
import com.elvalia.portraitlib.view.main.segmentation.SegmentationLoader

internal class ImagePortraitViewModelFactory(
    private val segmentationLoader: SegmentationLoader,
    private val fragmentSavedState: ImagePortraitEditFragmentSavedState,
    private val app: Application
) : ViewModelProvider.AndroidViewModelFactory(app) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            ImagePortraitViewModel(
                segmentationLoader,
                fragmentSavedState,
                app
            ) as T
        } else {
            super.create(modelClass)
        }
    }
}

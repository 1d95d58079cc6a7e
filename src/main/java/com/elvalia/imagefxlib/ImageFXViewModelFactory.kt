package com.elvalia.imagefxlib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the FX editor's view model with the request it is opened with.
 */
internal class ImageFXViewModelFactory(
    private val app: Application,
    private val data: ImageFxRequestData?
) : ViewModelProvider.Factory {

    /**
     * This always builds an ImageFXViewModel, whatever class is asked for, so the cast holds only
     * for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ImageFXViewModel(app, data) as T
}

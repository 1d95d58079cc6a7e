/*
 * Builds the selection view model with the application, the request data and the HdrFilterLoader
 * it shares with DuoToneViewModel.
 */
package com.elvalia.duotonelib.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.duotonelib.hdr.HdrFilterLoader

class DuoToneSelectionViewModelFactory(
    private val app: Application,
    private val requestData: DuoToneRequestData?,
    private val hdrFilterLoader: HdrFilterLoader
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * create ignores modelClass and always builds a DuoToneSelectionViewModel; the fragment
     * requests only that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DuoToneSelectionViewModel(app, requestData, hdrFilterLoader) as T
}

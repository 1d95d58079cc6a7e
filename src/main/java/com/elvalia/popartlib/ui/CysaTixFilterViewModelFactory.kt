/*
 * Hands the view model provider a CysaTixFilterViewModel built from the application and the
 * request data, whatever model class is asked for.
 */
package com.elvalia.popartlib.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CysaTixFilterViewModelFactory(
    private val app: Application,
    private val requestData: CysaTixRequestData?
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CysaTixFilterViewModel(app, requestData) as T
}

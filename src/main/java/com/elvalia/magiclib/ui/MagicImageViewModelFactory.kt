/*
 * Builds MagicImageViewModel with the application, the saved fragment state and an optional
 * deep-link item id. Classes outside AndroidViewModel are left to the default Android factory.
 */
package com.elvalia.magiclib.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.magiclib.ui.magic.MagicImageFragmentSavedState

class MagicImageViewModelFactory(
    private val application: Application,
    private val magicImageFragmentSavedState: MagicImageFragmentSavedState,
    private val deepLinkItemId: String?
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Any AndroidViewModel subtype that is requested gets a MagicImageViewModel, so the
            // unchecked cast holds only when the caller asks for that type.
            AndroidViewModel::class.java.isAssignableFrom(modelClass) -> MagicImageViewModel(
                application,
                magicImageFragmentSavedState,
                deepLinkItemId
            )

            else -> super.create(modelClass)
        } as T
    }
}

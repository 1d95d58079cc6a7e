/*
 * Permission-state callback that starts gallery initialization on the view model for full or
 * partial access, and does nothing for any other state.
 */
package com.elvalia.gallerylib.ui

internal class GalleryFragmentViewModelClosure2x1(
    private val viewModel: GalleryFragmentViewModel
) : suspend (GalleryPermissionState) -> Unit {

    override suspend fun invoke(state: GalleryPermissionState) {
        if (state.isGrantedOrPartial) {
            viewModel.initializeGallery()
        }
    }
}

/*
 * Creates a GalleryFragmentViewModel from ViewModel CreationExtras, using configuration captured
 * at construction that the extras cannot carry. It takes the Application from the extras and
 * builds a GalleryController from the excluded folders and the optional face-detection settings.
 * It then hands that controller, the restored selection and newly created helpers to the view
 * model.
 */
package com.elvalia.gallerylib.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import imagefile.CameraFileCreator
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListViewState

internal class GalleryFragmentViewModelCompanionGetInitializerClosure(
    private val excludedFolders: List<String>,
    private val faceDetectionConfig: FaceDetectionConfig?,
    private val savedStateSelectedMediaListViewState: SelectedMediaListViewState?,
    private val gallerySelectionType: GallerySelectionType,
    private val pageCount: Int,
) : (CreationExtras) -> GalleryFragmentViewModel {

    override fun invoke(extras: CreationExtras): GalleryFragmentViewModel {
        // Both non-null assertions throw NullPointerException if the extras lack the application
        // key, so this must be invoked by a provider that supplies APPLICATION_KEY.
        val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!.applicationContext!!
        val galleryController = GalleryController(
            context = application,
            galleryControllerConfig = GalleryFragmentViewModel.createFaceDetectionController(excludedFolders, faceDetectionConfig),
        )

        // pageCount becomes the view model's columnCount, and the restored selection may be null
        // when no saved state exists.
        return GalleryFragmentViewModel(
            galleryController = galleryController,
            initialMediaList = savedStateSelectedMediaListViewState,
            galleryPermissionStateProducer = GalleryPermissionStateProducer(),
            galleryFolderItemAllProvider = AllFolderProvider(application),
            cameraFileCreator = CameraFileCreator(application),
            gallerySelectionType = gallerySelectionType,
            columnCount = pageCount,
        )
    }
}

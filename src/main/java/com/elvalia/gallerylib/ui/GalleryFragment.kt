/*
 * Shows the gallery picker screen and wires its views to GalleryFragmentViewModel. onCreate builds
 * the view model from the arguments and any saved state. onViewCreated finds the views, observes
 * the view model's states and forwards each tap to it. The camera, other-app and permission
 * requests are registered when the fragment is constructed and report back into the view model,
 * with cameraPhotoUri and rootLayout carrying what their callbacks need. The selection and a
 * pending camera uri survive recreation through onSaveInstanceState, and both back and a finished
 * selection end in dispatchResult.
 */
package com.elvalia.gallerylib.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gallery.analytics.logGalleryViewed
import app.gallery.analytics.logMediaResult
import app.ui.ViewIdResources
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.extensions.getStoragePermissionState
import com.elvalia.gallerylib.ui.common.extensions.launchCameraCapture
import com.elvalia.gallerylib.ui.common.extensions.launchImageSaveIntent
import com.elvalia.gallerylib.ui.common.extensions.registerPermissionRequest
import com.elvalia.gallerylib.ui.common.extensions.registerSelectMediaRequest
import com.elvalia.gallerylib.ui.common.extensions.registerTakePictureRequest
import com.elvalia.gallerylib.ui.common.extensions.showToast
import com.elvalia.gallerylib.ui.nativepicker.NativeAppPickerDialog
import com.elvalia.gallerylib.ui.view.folder.FoldersListView
import com.elvalia.gallerylib.ui.view.gallery.MediaListView
import com.elvalia.gallerylib.ui.view.permission.PermissionRequiredView
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListView
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListViewState
import com.elvalia.mirrorfree.R
import kotlinx.coroutines.launch
import permission.PermissionUtils

/**
 * The gallery picker: the device's images by folder (MediaStore), the camera and another gallery app; it hands the
 * pick to its caller as a fragment result ("FRAGMENT_RESULT_OBSERVE_KEY", see launchGalleryPickerFragment). Without
 * storage permission it lists nothing and shows the permission prompt.
 */
class GalleryFragment : Fragment() {

    /**
     * Set in onCreate; the other methods and the request callbacks read it, so reading it before
     * onCreate throws.
     */
    internal lateinit var galleryFragmentViewModel: GalleryFragmentViewModel

    /**
     * The file the camera is asked to write to. It is kept here, and in saved state, because the
     * capture callback only receives a yes or no.
     */
    private var cameraPhotoUri: Uri? = null

    /**
     * Registered as a property, so it exists from construction on; the uris picked in the other
     * app go straight to the view model.
     */
    private val selectMediaRequest = registerSelectMediaRequest { uris ->
        galleryFragmentViewModel.onNativeGalleryResult(uris)
    }

    /**
     * A photo reaches the view model only when the capture succeeded and the target uri is still
     * known; a cancelled capture is dropped.
     */
    private val takePictureRequest = registerTakePictureRequest { isTaken ->
        val uri = cameraPhotoUri
        // After recreation the uri comes from saved state; if it is null the result is ignored.
        if (isTaken && uri != null) {
            galleryFragmentViewModel.onCameraResult(uri)
        }
    }

    /**
     * Held only while a view exists, so that the permission callback, which is registered before
     * any view, can reach the layout. It is null between onDestroyView and the next view, and
     * results arriving then are dropped.
     */
    private var rootLayout: ConstraintLayout? = null

    /**
     * Passes the permission result, together with this fragment and the root layout, to
     * GalleryFragmentOnViewCreatedClosure10x1.
     */
    private val permissionRequest = registerPermissionRequest { result ->
        rootLayout?.let { GalleryFragmentOnViewCreatedClosure10x1(this, it).invoke(result) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // The selection type must be in the arguments, as newInstance puts it; without it the !!
        // throws.
        val selectionType: GallerySelectionType = arguments.getParcelable(KEY_SELECTION_TYPE)!!
        // newInstance always sets the maximum; a Bundle without the key would give 0.
        val maxCount = arguments.getInt(KEY_MAX_COUNT)
        // The caller's duplicate flag and maximum apply to a multiple selection.
        val gallerySelectionType = if (selectionType is GallerySelectionType.Multiple) {
            // Example: a Multiple type allowing 10 with a maximum argument of 4 gives maxCount 4,
            // so the argument can only lower the limit.
            selectionType.copy(
                maxCount = minOf(selectionType.maxCount, maxCount),
                allowDuplicatedSelection = arguments.getBoolean(KEY_ALLOW_DUPLICATED_SELECTION)
            )
        } else {
            selectionType
        }
        // Restored before the view model is built, so that a capture finishing after recreation
        // still finds its uri.
        cameraPhotoUri = savedInstanceState?.getParcelable(KEY_CAMERA_PHOTO_URI)
        // ViewModelProvider runs this initializer only when no view model exists yet for this
        // fragment; a retained one keeps its state and these values are not used.
        galleryFragmentViewModel = ViewModelProvider(
            this,
            ViewModelProvider.Factory.from(
                GalleryFragmentViewModel.getInitializer(
                    mediaList = savedInstanceState?.getParcelable<SelectedMediaListViewState>(KEY_SELECTED_MEDIA),
                    gallerySelectionType = gallerySelectionType,
                    excludedFolders = arguments.getStringArrayList(KEY_EXCLUDED_FOLDERS).orEmpty(),
                    faceDetectionConfig = null,
                    columnCount = PAGE_SIZE
                )
            )
        )[GalleryFragmentViewModel::class.java]
        // Logged only on a fresh opening, not when the fragment is recreated from saved state.
        if (savedInstanceState == null) {
            logGalleryViewed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gallery_lib, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = galleryFragmentViewModel
        // Each of these views must be in fragment_gallery_lib; a missing one throws at the !!.
        val root = view.findViewById<ConstraintLayout>(ViewIdResources.layoutRoot)!!
        rootLayout = root
        val mediaListView = view.findViewById<MediaListView>(ViewIdResources.mediaListView)!!
        val foldersListView = view.findViewById<FoldersListView>(ViewIdResources.foldersListView)!!
        val selectedMediaListView = view.findViewById<SelectedMediaListView>(ViewIdResources.selectedMediaListView)!!
        val permissionRequiredView = view.findViewById<PermissionRequiredView>(ViewIdResources.permissionRequiredView)!!
        val layoutFolderName = view.findViewById<ViewGroup>(ViewIdResources.layoutFolderName)!!
        val layoutPartialAccessMessage = view.findViewById<ViewGroup>(ViewIdResources.layoutPartialAccessMessage)!!
        val layoutLoading = view.findViewById<ViewGroup>(ViewIdResources.layoutLoading)!!

        // The selected-media strip is shown only for a multiple selection.
        selectedMediaListView.visibility =
            if (viewModel.getGallerySelectionType().isMultiple) View.VISIBLE else View.GONE

        // The observers are bound to viewLifecycleOwner, so they stop with this view and are not
        // added twice when the view is recreated.
        viewModel.getPermissionState().observe(viewLifecycleOwner,
            GalleryFragmentOnViewCreatedClosure16(layoutPartialAccessMessage, layoutFolderName, permissionRequiredView))
        viewModel.getFolderListState().observe(viewLifecycleOwner,
            GalleryFragmentOnViewCreatedClosure13(foldersListView, view.findViewById<ImageView>(ViewIdResources.imageViewFolderExpand)!!))
        viewModel.getSelectedFolderState().observe(viewLifecycleOwner,
            GalleryFragmentOnViewCreatedClosure14(view.findViewById<TextView>(ViewIdResources.textViewFolderName)!!))
        viewModel.getMediaEventState().observe(viewLifecycleOwner, GalleryFragmentOnViewCreatedClosure15(layoutLoading, this))
        // Both coroutines run in the view's lifecycle scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = GalleryFragmentOnViewCreatedClosure11x1(this, mediaListView))
        viewLifecycleOwner.lifecycleScope.launch(block = GalleryFragmentOnViewCreatedClosure12x1(this, selectedMediaListView))

        layoutFolderName.setOnClickListener { viewModel.toggleFolderListVisibility() }
        foldersListView.setOnItemSelectedListener { viewModel.onFolderSelected(it) }
        // The checks run in order, so the full-selection check is reached only when
        // isItemSelectable is false, and in that case the tap does nothing.
        mediaListView.setOnItemSelectedListener { item ->
            when {
                viewModel.isItemSelectable(item) -> viewModel.onSelectedItemRemoved(item)
                viewModel.isMultipleSelectionFull() -> Unit
                else -> viewModel.onMediaItemSelected(item)
            }
        }
        selectedMediaListView.setOnItemRemoveClicked { viewModel.removeSelectedItem(it) }
        // Apply does nothing until isSelectionCountReached is true.
        selectedMediaListView.setOnApplyMultiSelectionListener {
            if (viewModel.isSelectionCountReached()) {
                viewModel.onMultipleMediaSelectionCompleted()
            }
        }
        // When permission is permanently denied, no new request is made and
        // GalleryFragmentLaunchGalleryClosure1x1 runs instead; otherwise the storage permissions
        // are requested again.
        permissionRequiredView.setOnActionClicked {
            if (viewModel.isPermissionPermanentlyDenied()) {
                GalleryFragmentLaunchGalleryClosure1x1(this).invoke()
            } else {
                permissionRequest.launch(PermissionUtils.storagePermissions)
            }
        }
        // With partial access, a tap on the message requests access again, so the user can change
        // what the app may see.
        layoutPartialAccessMessage.setOnClickListener { permissionRequest.launch(PermissionUtils.storagePermissions) }
        view.findViewById<View>(ViewIdResources.layoutCamera)!!.setOnClickListener { launchCamera() }
        view.findViewById<View>(ViewIdResources.layoutGallery)!!.setOnClickListener {
            NativeAppPickerDialog.show(childFragmentManager)
        }
        // The app chosen in NativeAppPickerDialog comes back through the child fragment manager; a
        // bundle without it is ignored.
        childFragmentManager.setFragmentResultListener("PICKER_FRAGMENT_RESULT_OBSERVE_KEY", viewLifecycleOwner) { _, bundle ->
            bundle.getParcelable<GallerySelectionApp>("PICKER_FRAGMENT_RESULT_BUNDLE_KEY")?.let { launchNativeGallery(it) }
        }

        // Back first closes an open folder list; only a back press with the list closed cancels
        // the picker.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.isFolderListVisible()) {
                    viewModel.toggleFolderListVisibility()
                } else {
                    dispatchResult(GalleryFragmentResult.Cancelled.instance)
                }
            }
        })

        // The permission is read afresh on each view creation and passed on before any request, so
        // the views start in the matching state.
        val permissionState = requireContext().getStoragePermissionState()
        viewModel.onStoragePermissionChanged(permissionState)
        // On first opening without access the system asks for it.
        if (savedInstanceState == null && permissionState == com.elvalia.gallerylib.ui.common.data.StoragePermissionState.DENIED) {
            // Only plain DENIED triggers the request; PARTIALLY_GRANTED and FULL_ACCESS do not,
            // and neither does a recreated view.
            permissionRequest.launch(PermissionUtils.storagePermissions)
        }
    }

    override fun onResume() {
        super.onResume()
        // Access may have changed in the system settings meanwhile.
        context?.let { galleryFragmentViewModel.onStoragePermissionChanged(it.getStoragePermissionState()) }
    }

    /**
     * The selection and the pending camera uri are read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_SELECTED_MEDIA, galleryFragmentViewModel.getSelectedMediaState())
        outState.putParcelable(KEY_CAMERA_PHOTO_URI, cameraPhotoUri)
    }

    /**
     * Cleared before super, so the fragment holds no destroyed view; a later permission result
     * then finds null and is skipped.
     */
    override fun onDestroyView() {
        rootLayout = null
        super.onDestroyView()
    }

    private fun launchCamera() {
        val uri = galleryFragmentViewModel.createCameraPhotoUri()
        // When the view model gives no uri, the camera is not launched and a toast is shown;
        // cameraPhotoUri keeps its old value.
        if (uri == null) {
            showToast(context, R.string.photo_activity_no_camera)
            return
        }
        // Stored before launching, since the capture callback reads it here rather than receiving
        // it.
        cameraPhotoUri = uri
        takePictureRequest.launchCameraCapture(context, uri)
    }

    private fun launchNativeGallery(selectionApp: GallerySelectionApp) {
        // The chosen app is recorded on the view model before its picker is launched with the
        // current media and selection types.
        galleryFragmentViewModel.setGallerySelectionApp(selectionApp)
        selectMediaRequest.launchImageSaveIntent(
            context,
            galleryFragmentViewModel.getMediaType(),
            galleryFragmentViewModel.getGallerySelectionType(),
            selectionApp
        )
    }

    /**
     * Hands the result to the caller, which removes this fragment.
     */
    internal fun dispatchResult(result: GalleryFragmentResult) {
        // Only a selection is logged; a cancel is not.
        if (result is GalleryFragmentResult.Selected) {
            logMediaResult(result)
        }
        // The caller must listen on the parent fragment manager under this key and read the result
        // from FRAGMENT_RESULT_BUNDLE_KEY.
        setFragmentResult("FRAGMENT_RESULT_OBSERVE_KEY", bundleOf("FRAGMENT_RESULT_BUNDLE_KEY" to result))
    }

    companion object {
        private const val KEY_SELECTION_TYPE = "KEY_SELECTION_TYPE"
        private const val KEY_EXCLUDED_FOLDERS = "KEY_EXCLUDED_FOLDERS"
        private const val KEY_ALLOW_DUPLICATED_SELECTION = "KEY_ALLOW_DUPLICATED_SELECTION"
        private const val KEY_MAX_COUNT = "KEY_MAX_COUNT"
        private const val KEY_SELECTED_MEDIA = "KEY_SELECTED_MEDIA"
        private const val KEY_CAMERA_PHOTO_URI = "KEY_CAMERA_PHOTO_URI"

        /** Media read from MediaStore per page. */
        private const val PAGE_SIZE = 60

        /**
         * Builds the arguments that onCreate reads. maxCount can only lower a Multiple type's own
         * maximum and allowDuplicatedSelection replaces its flag, while other selection types
         * ignore both.
         */
        fun newInstance(
            selectionType: GallerySelectionType,
            excludedFolderGroupIds: List<String>,
            allowDuplicatedSelection: Boolean,
            maxCount: Int
        ): GalleryFragment = GalleryFragment().apply {
            // The excluded ids are copied into an ArrayList, the type that getStringArrayList
            // reads back.
            arguments = bundleOf(
                KEY_SELECTION_TYPE to selectionType,
                KEY_EXCLUDED_FOLDERS to ArrayList(excludedFolderGroupIds),
                KEY_ALLOW_DUPLICATED_SELECTION to allowDuplicatedSelection,
                KEY_MAX_COUNT to maxCount
            )
        }
    }
}

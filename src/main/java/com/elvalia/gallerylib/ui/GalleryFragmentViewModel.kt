/*
 * Holds the state of a media picker screen: the selected media, the folder list, the current
 * folder, the storage permission state and a one-shot pick result. initializeGallery loads folders
 * from the controller and puts an "all" folder first when the provider supplies one. It then
 * selects that folder, and the current folder drives a paged media flow. That flow is cached in
 * viewModelScope and combined with the selection, so every item is mapped again whenever the
 * selection changes. Selection changes copy the current list, edit the copy and write a new state
 * that takes maxCount from the selection type. Results go out through pickResultState, set to
 * Dismissed and then Success, and resetMediaEvent returns it to Cancelled.
 */
package com.elvalia.gallerylib.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import imagefile.CameraFileCreator
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.data.controller.GalleryControllerConfig
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.data.LayoutOrder
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaItemViewState
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListViewState
import folders.FolderListItemViewState
import folders.FoldersListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import gallery.media.GalleryMediaItemData
import app.gallery.MediaListItemViewState
import gallery.result.PickResult

/**
 * Built through the companion's getInitializer; columnCount is stored as given and not read
 * anywhere in this class.
 */
class GalleryFragmentViewModel internal constructor(
    internal val galleryController: GalleryController,
    initialMediaList: SelectedMediaListViewState?,
    internal val galleryPermissionStateProducer: GalleryPermissionStateProducer,
    internal val galleryFolderItemAllProvider: AllFolderProvider,
    private val cameraFileCreator: CameraFileCreator,
    internal val gallerySelectionType: GallerySelectionType,
    internal val columnCount: Int
) : ViewModel() {

    companion object {

        /**
         * Returns a ViewModelInitializer for this class; the closure captures all five arguments
         * and is run by the ViewModel factory when an instance is first needed.
         */
        fun getInitializer(
            mediaList: SelectedMediaListViewState?,
            gallerySelectionType: GallerySelectionType,
            excludedFolders: List<String>,
            faceDetectionConfig: FaceDetectionConfig?,
            columnCount: Int
        ) = ViewModelInitializer(
            GalleryFragmentViewModel::class.java,
            GalleryFragmentViewModelCompanionGetInitializerClosure(
                excludedFolders,
                faceDetectionConfig,
                mediaList,
                gallerySelectionType,
                columnCount
            )
        )

        /**
         * Produces a controller config, not a controller; the media type is always IMAGE. A null
         * faceDetectionConfig is allowed, and filterFaceDetection then keeps every item.
         */
        internal fun createFaceDetectionController(
            excludedFolders: List<String>,
            faceDetectionConfig: FaceDetectionConfig?
        ): GalleryControllerConfig {
            return GalleryControllerConfig(
                galleryMediaType = GalleryMediaType.IMAGE,
                faceDetectionConfig = faceDetectionConfig,
                excludedFolders = excludedFolders
            )
        }
    }

    /**
     * Starts empty with minCount and maxCount 0. init replaces it only in Multiple mode; otherwise
     * maxCount stays 0 until the first edit copies in selectionMaxCount.
     */
    internal val selectedMediaList = MutableStateFlow(
        SelectedMediaListViewState(
            uris = listOf(),
            minCount = 0,
            maxCount = 0
        )
    )
    /**
     * Read-only view of the same flow, handed out by getSelectedMediaFlow so callers cannot write
     * the selection.
     */
    private val selectedMediaListFlow: Flow<SelectedMediaListViewState> = selectedMediaList

    /**
     * Stays null until initializeGallery publishes the folders; until then
     * toggleFolderListVisibility does nothing and onFolderSelected only sets the folder.
     */
    internal val folderListViewState = MutableLiveData<FoldersListViewState>()
    private val folderListViewStateFlow: LiveData<FoldersListViewState> = folderListViewState

    /**
     * Drives the media list: while it has no value, the paged flow emits nothing.
     */
    internal val currentSelectedFolder = MutableLiveData<FolderListItemViewState>()
    private val currentSelectedFolderFlow: LiveData<FolderListItemViewState> = currentSelectedFolder

    /**
     * Starts as Cancelled and is put back there by resetMediaEvent.
     */
    internal val pickResultState = MutableLiveData<PickResult>(PickResult.Cancelled)
    private val pickResultStateFlow: LiveData<PickResult> = pickResultState

    /**
     * asLiveData collects the producer only while this LiveData has active observers, so
     * isPermissionPermanentlyDenied reads the last value received during observation, or null
     * before any.
     */
    private val permissionStateFlow: LiveData<GalleryPermissionState> =
        galleryPermissionStateProducer.state.asLiveData(viewModelScope.coroutineContext)

    /**
     * Defaults to NativeApp and is copied into the single-selection native gallery result;
     * setGallerySelectionApp must run before onNativeGalleryResult for the result to carry another
     * app.
     */
    internal var gallerySelectionApp: GallerySelectionApp = GallerySelectionApp.NativeApp

    /**
     * Each new current folder restarts the inner transform through transformLatest, which cancels
     * the work for the previous folder. cachedIn keeps the loaded pages in viewModelScope, so
     * combining with the selection maps the cached pages again instead of reloading them. The
     * mapping closure receives the latest selection together with this view model.
     */
    private val mediaListViewState = combine(
        GalleryFragmentViewModelSpecialInlinedMapClosure(
            currentSelectedFolderFlow.asFlow()
                .transformLatest(GalleryFragmentViewModelSpecialInlinedFlatMapLatestClosure(this)),
            this
        ).cachedIn(viewModelScope),
        selectedMediaListFlow
    ) { mediaList, selectedMediaList ->
        mediaList.map(
            GalleryFragmentViewModelMediaListViewStateClosure3x1(
                selectedMediaList,
                this@GalleryFragmentViewModel
            )
        )
    }

    init {
        // Only Multiple mode seeds a selection; other modes keep the empty initial state.
        if (gallerySelectionType is GallerySelectionType.Multiple) {
            if (initialMediaList != null) {
                // A supplied list takes precedence over the preselected uris of the selection
                // type.
                selectedMediaList.value = initialMediaList
            } else {
                // Each preselected uri keeps its orientation, and min and max come from the
                // Multiple configuration.
                selectedMediaList.value = SelectedMediaListViewState(
                    uris = gallerySelectionType.preselectedUris.map { data ->
                        SelectedMediaItemViewState.create(uri = data.uri, orientation = data.orientation)
                    },
                    minCount = gallerySelectionType.minCount,
                    maxCount = gallerySelectionType.maxCount
                )
            }
        }

        // Runs for the lifetime of viewModelScope; collectLatest cancels the handling of one
        // permission state when a newer one arrives.
        viewModelScope.launch {
            galleryPermissionStateProducer.state.collectLatest(
                GalleryFragmentViewModelClosure2x1(this@GalleryFragmentViewModel)
            )
        }
    }

    internal fun isSingleSelectionMode(): Boolean {
        return !gallerySelectionType.isMultiple
    }

    /**
     * Only Single mode carries a configurable order; Multiple mode always puts actions first.
     */
    fun getLayoutOrder(): LayoutOrder {
        return if (gallerySelectionType is GallerySelectionType.Single) {
            gallerySelectionType.layoutOrder
        } else {
            LayoutOrder.ACTIONS_FIRST
        }
    }

    /**
     * True only in Multiple mode when duplicates are disallowed and the item has already been
     * added; for example, addedCount 1 with allowDuplicatedSelection false gives true, and any
     * Single mode gives false.
     */
    fun isItemSelectable(itemViewState: MediaListItemViewState): Boolean {
        return if (gallerySelectionType is GallerySelectionType.Multiple) {
            !gallerySelectionType.allowDuplicatedSelection && itemViewState.addedCount > 0
        } else {
            false
        }
    }

    /**
     * MutableList.remove drops only the first entry equal to itemViewState. An absent item leaves
     * the uris unchanged, but the state is still rewritten with a fresh maxCount.
     */
    fun removeSelectedItem(itemViewState: SelectedMediaItemViewState) {
        val selectedMediaList = selectedMediaList.value
        val oldSelectedMediaItemList = selectedMediaList.uris
        val newSelectedMediaItemList = oldSelectedMediaItemList.toMutableList()
        newSelectedMediaItemList.remove(itemViewState)
        val updatedSelectedMediaList = selectedMediaList.copy(
            uris = newSelectedMediaItemList,
            maxCount = gallerySelectionType.selectionMaxCount
        )
        this.selectedMediaList.value = updatedSelectedMediaList
    }

    /**
     * Unlike removeSelectedItem, this drops every entry the predicate built from the item accepts,
     * so all duplicates of a media item go at once.
     */
    fun onSelectedItemRemoved(itemViewState: MediaListItemViewState) {
        val selectedMediaList = selectedMediaList.value
        val oldSelectedMediaItemList = selectedMediaList.uris
        val newSelectedMediaItemList = oldSelectedMediaItemList.toMutableList()
        newSelectedMediaItemList.removeAll(GalleryFragmentViewModelOnSelectedItemRemovedClosure1x1x1(itemViewState))
        val updatedSelectedMediaList = selectedMediaList.copy(
            uris = newSelectedMediaItemList,
            maxCount = gallerySelectionType.selectionMaxCount
        )
        this.selectedMediaList.value = updatedSelectedMediaList
    }

    /**
     * Compares against the Multiple configuration's maxCount; for example, 5 selected with
     * maxCount 5 gives true. Single mode always gives false.
     */
    fun isMultipleSelectionFull(): Boolean {
        return if (gallerySelectionType is GallerySelectionType.Multiple) {
            val selectedItemsSize = selectedMediaList.value.uris.size
            val maxCount = gallerySelectionType.maxCount
            selectedItemsSize >= maxCount
        } else {
            false
        }
    }

    /**
     * Uses selectionMinCount; for example, minCount 2 with 1 selected gives false. With a minimum
     * of 0, an empty selection already counts as reached.
     */
    fun isSelectionCountReached(): Boolean {
        return selectedMediaList.value.uris.size >= gallerySelectionType.selectionMinCount
    }

    fun getMaxSelectionCount(): Int {
        return gallerySelectionType.selectionMaxCount
    }

    /**
     * Forwards only; the resulting state comes back through the producer's state flow, which init
     * collects and permissionStateFlow mirrors.
     */
    fun onStoragePermissionChanged(storagePermissionState: StoragePermissionState) {
        galleryPermissionStateProducer.onStoragePermissionChanged(storagePermissionState)
    }

    internal fun filterFaceDetection(
        pagingData: PagingData<GalleryMediaItemData>
    ): PagingData<GalleryMediaItemData> {
        // When face detection is configured, uris without a detection record are hidden. Without
        // a configuration, nothing is filtered out.
        return pagingData.filter { galleryMediaItemData ->
            if (galleryController.config.faceDetectionConfig != null) {
                // if interested in if the face detection result,
                // make sure the face detection dao item is not null
                galleryMediaItemData.faceDetectionDaoItem != null
            } else {
                true
            }
        }
    }

    /**
     * The provider gets the plain folder items, possibly an empty list. A non-null result is
     * inserted at index 0 so it leads the list, and null returns the input list unchanged.
     */
    internal fun insertAllFolderItem(folderList: List<FolderListItemViewState>): List<FolderListItemViewState> {
        val galleryFolderItems = folderList.map { folderListItemViewState ->
            folderListItemViewState.folderItem
        }
        val allFolderItem = galleryFolderItemAllProvider.getAllFolder(galleryFolderItems)
        return if (allFolderItem != null) {
            val updatedFolderList = folderList.toMutableList()
            updatedFolderList.add(0, FolderListItemViewState(folderItem = allFolderItem))
            updatedFolderList
        } else {
            folderList
        }
    }

    /**
     * A folder list that has not loaded yet counts as hidden.
     */
    fun isFolderListVisible() = folderListViewState.value?.isShowing == true

    /**
     * The "all" folder has no label and gets null; every other folder returns its folderName.
     */
    internal fun getFolderLabel(folder: FolderListItemViewState): String? {
        return if (galleryFolderItemAllProvider.isAllFolder(folder.folderItem)) {
            null
        } else {
            folder.folderItem.folderName
        }
    }

    /**
     * The selection work runs asynchronously in viewModelScope inside the closure, so the
     * selection state is not yet updated when this returns.
     */
    fun onMediaItemSelected(mediaListItemViewState: MediaListItemViewState) {
        viewModelScope.launch(
            block = GalleryFragmentViewModelOnMediaItemSelectedClosure(mediaListItemViewState, this)
        )
    }

    /**
     * Each uri is added with a null orientation, and capacity is not checked here;
     * onNativeGalleryResult trims its input first, and the camera path adds one uri.
     */
    internal fun addSelectedUris(uriList: List<Uri>) {
        val selectedMediaList = selectedMediaList.value
        val oldSelectedMediaItemList = selectedMediaList.uris
        val newSelectedMediaItemList = oldSelectedMediaItemList.toMutableList()
        uriList.forEach { uri ->
            newSelectedMediaItemList.add(
                SelectedMediaItemViewState.create(
                    uri = uri,
                    orientation = null
                )
            )
        }
        val updatedSelectedMediaList = selectedMediaList.copy(
            uris = newSelectedMediaItemList,
            maxCount = gallerySelectionType.selectionMaxCount
        )
        this@GalleryFragmentViewModel.selectedMediaList.value = updatedSelectedMediaList
    }

    /**
     * In single mode Dismissed is set just before Success, so observers are told to dismiss and
     * then get the camera uri; in multiple mode the photo only joins the selection.
     */
    fun onCameraResult(cameraPhotoUri: Uri) {
        viewModelScope.launch {
            if (isSingleSelectionMode()) {
                val result = GalleryFragmentResult.Selected.SingleSelection.Camera(
                    selectedUri = cameraPhotoUri
                )
                pickResultState.value = PickResult.Dismissed
                pickResultState.value = PickResult.Success(result = result)
            } else {
                addSelectedUris(uriList = listOf(cameraPhotoUri))
            }
        }
    }

    fun onNativeGalleryResult(selectedMediaUris: List<Uri>) {
        viewModelScope.launch {
            if (isSingleSelectionMode()) {
                // An empty result in single mode returns without emitting any event.
                val selectedMediaUri = selectedMediaUris.firstOrNull() ?: return@launch
                val result = GalleryFragmentResult.Selected.SingleSelection.NativeGallery(
                    selectedUri = selectedMediaUri,
                    selectionApp = gallerySelectionApp
                )
                pickResultState.value = PickResult.Dismissed
                pickResultState.value = PickResult.Success(result = result)
            } else {
                val selectedMediaList = selectedMediaList.value
                // Remaining capacity, for example maxCount 5 with 3 uris selected gives 2. Extra
                // URIs beyond that are dropped, and a negative count takes nothing.
                val selectableItemCount = selectedMediaList.maxCount - selectedMediaList.uris.size
                val selectedMediaItemList = selectedMediaUris.take(selectableItemCount.coerceAtLeast(0))
                addSelectedUris(uriList = selectedMediaItemList)
            }
        }
    }

    /**
     * Folders are published hidden (isShowing false). If no "all" folder is present, no folder is
     * selected, and the media list stays empty until onFolderSelected is called.
     */
    internal fun initializeGallery() {
        viewModelScope.launch {
            val galleryFolderListItemViewState = galleryController.getFolders().map { galleryFolderItem ->
                FolderListItemViewState(folderItem = galleryFolderItem)
            }
            val galleryFolderListWithLatestItem = insertAllFolderItem(
                folderList = galleryFolderListItemViewState
            )
            folderListViewState.value = FoldersListViewState(
                isShowing = false,
                items = galleryFolderListWithLatestItem
            )

            // select the "all" folder when the list contains one
            val allFolderListItem = galleryFolderListWithLatestItem.firstOrNull { folderListItemViewState ->
                galleryFolderItemAllProvider.isAllFolder(folderListItemViewState.folderItem)
            }
            if (allFolderListItem != null) {
                currentSelectedFolder.value = allFolderListItem
            }
        }
    }

    /**
     * The folder is selected even before the folder list has loaded; only hiding the list is
     * skipped in that case.
     */
    fun onFolderSelected(foldersListItemViewState: FolderListItemViewState) {
        // select new folder
        currentSelectedFolder.value = foldersListItemViewState

        // hide folder list
        val visibleFolderList = folderListViewState.value ?: return
        folderListViewState.value = visibleFolderList.copy(isShowing = false)
    }

    /**
     * Flips visibility on a copy, so the LiveData emits a new FoldersListViewState.
     */
    fun toggleFolderListVisibility() {
        val visibleFolderList = folderListViewState.value ?: return
        folderListViewState.value = visibleFolderList.copy(isShowing = !visibleFolderList.isShowing)
    }

    fun getFolderListState() = folderListViewStateFlow
    fun getGallerySelectionType() = gallerySelectionType
    fun getMediaType() = galleryController.config.galleryMediaType
    fun getSelectionColumnCount() = gallerySelectionType.selectionMaxCount
    /**
     * Returns a snapshot, while getSelectedMediaFlow emits every later change.
     */
    fun getSelectedMediaState() = selectedMediaList.value
    fun getSelectedMediaFlow() = selectedMediaListFlow
    fun getSelectedFolderState() = currentSelectedFolderFlow
    fun getMediaListFlow() = mediaListViewState
    fun getMediaEventState() = pickResultStateFlow
    fun getPermissionState() = permissionStateFlow
    fun setGallerySelectionApp(gallerySelectionApp: GallerySelectionApp) {
        this.gallerySelectionApp = gallerySelectionApp
    }

    /**
     * False while the mirrored permission LiveData holds null or any other state.
     */
    fun isPermissionPermanentlyDenied(): Boolean {
        return permissionStateFlow.value == GalleryPermissionState.PERMANENTLY_DENIED
    }

    fun requestStoragePermission() {
        galleryPermissionStateProducer.onPermanentlyDenied()
    }

    /**
     * Keeps the selection order and any duplicates. Dismissed is emitted before Success, as in the
     * single-selection paths.
     */
    fun onMultipleMediaSelectionCompleted() {
        viewModelScope.launch {
            val selectedMediaItemUriData = selectedMediaList.value.uris.map { selectedMediaData ->
                MediaUriData(
                    uri = selectedMediaData.uri,
                    orientation = selectedMediaData.orientation
                )
            }
            val result = GalleryFragmentResult.Selected.MultipleSelection(
                selectedItems = selectedMediaItemUriData
            )
            pickResultState.value = PickResult.Dismissed
            pickResultState.value = PickResult.Success(result = result)
        }
    }

    /**
     * Puts the event state back to Cancelled once a result has been handled.
     */
    fun resetMediaEvent() {
        pickResultState.value = PickResult.Cancelled
    }

    /**
     * Takes the uri and orientation from the media item and appends them without checking for
     * duplicates or capacity.
     */
    internal fun addSelectedMediaItem(mediaListItemViewState: MediaListItemViewState) {
        val selectedMediaList = selectedMediaList.value
        val oldSelectedMediaItemList = selectedMediaList.uris
        val newSelectedMediaItemList = oldSelectedMediaItemList.toMutableList()
        newSelectedMediaItemList.add(
            SelectedMediaItemViewState.create(
                uri = mediaListItemViewState.mediaItem.galleryMediaItem.mediaUri,
                orientation = mediaListItemViewState.mediaItem.galleryMediaItem.orientation
            )
        )
        val updatedSelectedMediaList = selectedMediaList.copy(
            uris = newSelectedMediaItemList,
            maxCount = gallerySelectionType.selectionMaxCount
        )
        this@GalleryFragmentViewModel.selectedMediaList.value = updatedSelectedMediaList
    }

    /**
     * Counts the uris that would not fit; for example, maxCount 5 with 3 selected and 4 offered
     * gives 4 - 2 = 2. If the selection already exceeds maxCount, the negative room raises the
     * count: maxCount 3 with 4 selected and 1 offered gives 2. Single mode always gives 0.
     */
    fun calculateOverflowCount(selectedMediaUris: List<Uri>): Int {
        return if (isSingleSelectionMode()) {
            0
        } else {
            val selectedMediaList = selectedMediaList.value
            val selectableItemCount = selectedMediaList.maxCount - selectedMediaList.uris.size
            val selectedItemSizeToAdd = selectedMediaUris.size
            if (selectedItemSizeToAdd > selectableItemCount) {
                selectedItemSizeToAdd - selectableItemCount
            } else {
                0
            }
        }
    }

    /**
     * Passes through the creator's result, which may be null.
     */
    fun createCameraPhotoUri(): Uri? {
        return cameraFileCreator.createImageUri()
    }
}

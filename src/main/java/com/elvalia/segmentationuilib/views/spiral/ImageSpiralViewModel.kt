package com.elvalia.segmentationuilib.views.spiral

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.segmentationuilib.SegmentationFragmentSavedState
import com.elvalia.segmentationuilib.views.main.model.Origin
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapeCategoryTitle
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapeResponse
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapesDataLoader
import com.elvalia.segmentationuilib.views.spiral.selection.pager.model.SpiralCategoryPagerItemViewState
import com.elvalia.segmentationuilib.views.spiral.shapeloader.AssetShapeLoader
import com.elvalia.segmentationuilib.views.spiral.shapeloader.RemoteShapeLoader
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult

import java.util.Locale

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import disposable.disposeIfNotDisposed

import analytics.SpiralEvents

import spiral.ShapeSpiralItemViewState
import spiral.SpiralCategoryItemViewState
import spiral.SpiralItemViewConfiguration
import spiral.SpiralItemViewState

import resource.DataResource

import spiralstate.ShapeLoadState
import spiralstate.SpiralChange

import shapemodel.ShapeDataModel

import pager.SpiralCategoryPagerViewState

import repository.ShapeRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ImageSpiralViewModel(segmentationLoader: SegmentationLoader, segmentationFragmentSavedState: SegmentationFragmentSavedState, app: Application) :
    AndroidViewModel(app) {


    private val fileBox: FileBox = FileBoxProvider.create(app, FileBoxConfig.createDefault())
    private val zalvevex: Zalvevex = Zalvevex.Builder(app)
        .fileBox(fileBox)
        .build()

    /**
     * The language of the user's device.
     */
    private val language = Locale.getDefault().language

    /**
     * The country of the user's device.
     */
    private val country = Locale.getDefault().country

    private val shapesDataLoader = ShapesDataLoader(zalvevex)
    private val shapeRepository =
        ShapeRepository(
            fileBox
        )

    private val assetShapeLoader = AssetShapeLoader(segmentationLoader)
    private val remoteShapeLoader = RemoteShapeLoader(segmentationLoader, shapeRepository)

    private val disposables = CompositeDisposable()

    private val _categoryItems = MutableLiveData<ImageSpiralViewState>()
    private val categoryItems: LiveData<ImageSpiralViewState> = _categoryItems

    private val _spiralChange = MutableLiveData<SpiralChange>()
    private val spiralChange: LiveData<SpiralChange> = _spiralChange

    private val _shapeSelection = MutableLiveData<ShapeLoadState>()
    private val shapeSelection: LiveData<ShapeLoadState> = _shapeSelection

    private val _shapesState = MutableLiveData<ShapesViewState>()

    private val _pagerState = MutableLiveData<SpiralCategoryPagerViewState>()
    private val pagerState: LiveData<SpiralCategoryPagerViewState> = _pagerState

    private val _proItemCount = MutableStateFlow(0)
    private val proItemCount: StateFlow<Int> = _proItemCount.asStateFlow()


    private var selectedIndex: Int = -1
    private var defaultState = SpiralItemViewConfiguration()

    fun getProItemCount(): StateFlow<Int> = proItemCount
    fun getSpiralChange(): LiveData<SpiralChange> = spiralChange

    fun getSelectedShapeId(): String {
        val selectedShapeModel = getShapeItemsForCategory(selectedCategoryId)
            ?.getOrNull(selectedIndex)
            ?.shapeDataModel
            ?.shape
        // "Not found" is returned when the category, index or shape is missing, so callers always
        // get a non-null string.
        return selectedShapeModel?.shapeId ?: "Not found"
    }

    fun getShapeSelection(): LiveData<ShapeLoadState> = shapeSelection
    fun getPagerState(): LiveData<SpiralCategoryPagerViewState> = pagerState

    private fun getShapeItemsForCategory(categoryId: Int): List<SpiralItemViewState>? {
        return _shapesState.value?.categoryViewStates?.firstOrNull { category ->
            category.id == categoryId
        }?.shapeSpiralItemViewState
    }

    fun getCategoryItems(): LiveData<ImageSpiralViewState> {
        return categoryItems
    }

    private fun getLocalizedCategoryName(
        nameList: List<ShapeCategoryTitle>?,
        defaultName: String
    ): String {
        // Chinese titles are keyed by region: CN maps to "zh-CN", and every other country,
        // including an empty one, maps to "zh-TW". When no title matches, defaultName is used.
        return if (language == "zh") {
            val code = if (country == "CN") "zh-CN" else "zh-TW"
            nameList?.firstOrNull { it.code == code }?.name
        } else {
            nameList?.firstOrNull { it.code == language }?.name
        } ?: defaultName
    }


    /**
     * selectedCategoryId is declared below this block, but Kotlin runs property initializers and
     * init blocks in text order. Assigning it here is only safe because the subscribe callback
     * runs later on the main thread, after the -99999 initializer has run.
     */
    init {

        // The loading emissions are dropped, so each later emission rebuilds the whole category
        // list from a finished (success or error) resource.
        val shapeResponse = shapesDataLoader.loadShapesData()
            .filter { shapeResponseDataResource ->
                !shapeResponseDataResource.isLoading()
            }
            .map { shapeResponseDataResource ->
                createShapesViewState(shapeResponseDataResource)
            }
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )

        disposables.add(
            shapeResponse
                .subscribe {
                    // The shapes state must be set before the index lookup and selectSavedShape,
                    // because both of those read _shapesState.value.
                    _shapesState.value = it

                    // When the saved shape id is null or not found, index is -1, so
                    // getCategoryIdAt falls back to 999999 and the pager receives -1 as its index.
                    val index = findCategoryIndexByShapeId(segmentationFragmentSavedState.spiralShapeId)
                    selectedCategoryId = getCategoryIdAt(index)

                    _pagerState.value =
                        SpiralCategoryPagerViewState(
                            index,
                            it.categoryViewStates.map { category ->
                                SpiralCategoryPagerItemViewState(category.name, category.id)
                            }
                        )

                    //select from saved state
                    selectSavedShape(segmentationFragmentSavedState)
                }
        )
    }

    //init last selection
    private var selectedCategoryId: Int = -99999


    private fun selectSavedShape(savedState: SegmentationFragmentSavedState) {
        // A null or empty saved id means nothing to restore, and the current selection stays as it
        // is.
        if (savedState.spiralShapeId == null) return
        if (savedState.spiralShapeId == "") return

        _shapesState.value?.categoryViewStates?.let {
            var currentIndex = -1
            var shapeCategoryId = -1
            var selectedItem: SpiralItemViewState? = null

            // The last category containing the saved shape wins
            for (spiralCategoryViewState in it) {
                val subIndex =
                    spiralCategoryViewState.shapeSpiralItemViewState.indexOfFirst { spiralItem ->
                        spiralItem.shapeDataModel.shape.shapeId == savedState.spiralShapeId
                    }
                if (subIndex != -1) {
                    shapeCategoryId = spiralCategoryViewState.id
                    selectedItem = spiralCategoryViewState.shapeSpiralItemViewState.getOrNull(subIndex)
                    currentIndex = subIndex
                }
            }

            // isFromUser is passed as true here, so a restored selection is reported just like a
            // tap.
            if (selectedItem != null) {
                selectShape(
                    shapeCategoryId,
                    currentIndex,
                    selectedItem,
                    true
                )
            }
        }
    }

    fun isSelectedShapePro(): Boolean = _spiralChange.value?.isSelectedItemPro() ?: false

    private fun loadAssetShape(spiralItem: ShapeSpiralItemViewState) {
        val assetCheck = assetShapeLoader.loadShape(spiralItem.shapeDataModel.shape)
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
        disposables.add(assetCheck.subscribe { t ->
            onShapeLoaded(t)
        })
    }

    private fun loadRemoteShape(spiralItem: ShapeSpiralItemViewState) {
        val downloadShape = remoteShapeLoader.loadShape(spiralItem.shapeDataModel.shape)
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
        disposables.add(downloadShape.subscribe { t -> onShapeLoaded(t) })
    }


    /**
     * Handles the result of a shape loading operation.
     *
     * @param loadResult The result of the shape loading operation.
     */
    private fun onShapeLoaded(loadResult: ShapeLoadResult) {
        // The result is routed by the shape's own categoryId, not by the selected category, so
        // loads that finish after the user switched categories still update their own list.
        val categoryId = loadResult.shape.categoryId

        // Get the list of shape items for the current category
        val shapeItems = getShapeItemsForCategory(categoryId) ?: return

        // Attach the result to the matching shape items and remember the last matching index
        var shapeIndex = -1
        shapeItems.forEachIndexed { index, shapeItem ->
            if (shapeItem.shapeDataModel.shape.shapeId == loadResult.shape.shapeId) {
                // The result is attached to the shared item objects in place. Every list exposed
                // earlier therefore sees the change without being rebuilt.
                shapeItem.shapeLoadResult = loadResult
                shapeIndex = index
            }
        }


        // Publish the updated category list with the changed position
        _categoryItems.value =
            ImageSpiralViewState(
                categoryId = categoryId,
                changedPosition = shapeIndex,
                viewStateListSpiral = shapeItems
            )

        // If the loaded shape is the currently selected one, publish it as the selected shape
        if (loadResult.isCompleted()
            && shapeIndex == selectedIndex
            && selectedCategoryId == categoryId
        ) {
            shapeItems.getOrNull(shapeIndex)?.let {
                _shapeSelection.value = ShapeLoadState(categoryId, it)
            }
        }

    }


    /**
     * Selects a shape item and updates the UI accordingly.
     *
     * @param currentCategoryId The ID of the category to which the selected shape belongs.
     * @param currentIndex The index of the selected shape item.
     * @param spiralItemViewState The view state of the selected shape item.
     * @param isFromUser Passed on to the spiral change as its isChangeFromUser flag.
     */
     fun selectShape(
        currentCategoryId: Int,
        currentIndex: Int,
        spiralItemViewState: SpiralItemViewState,
        isFromUser: Boolean = false,
    ) {
        // Nothing to do if this shape is already selected
        if (currentIndex == selectedIndex && selectedCategoryId == currentCategoryId && spiralItemViewState.isSelected) {
            return
        }

        // Log the selection event with the current shape ID
        SpiralEvents.logShapeSelected(
            spiralItemViewState.shapeDataModel.shape.shapeId.toString()
        )

        // Change the current selection to the new selected shape
        changeSelection(currentCategoryId, currentIndex, isFromUser)

        // The casts assume that REMOTE and ASSET items are always ShapeSpiralItemViewState, which
        // is the only type createShapesViewState builds. Any other origin only changes the
        // selection.
        when (spiralItemViewState.origin) {
            Origin.REMOTE -> loadRemoteShape(spiralItemViewState as ShapeSpiralItemViewState)
            Origin.ASSET -> loadAssetShape(spiralItemViewState as ShapeSpiralItemViewState)
            else -> {}
        }
    }



    /**
     * Finds the index of the shape category that contains a shape with the given shape ID.
     *
     * @param shapeId The ID of the shape to find the category index for.
     * @return The index of the shape category that contains the shape with the given ID, or -1 if the shape ID is null or the shape is not found.
     */
    private fun findCategoryIndexByShapeId(shapeId: String?): Int {
        if (shapeId == null) return -1
        // When several categories hold the shape, this returns the first one. selectSavedShape
        // instead picks the last one.
        return _shapesState.value?.categoryViewStates?.indexOfFirst { shapeCategoryModel ->
            shapeCategoryModel.shapeSpiralItemViewState.any { spiralItem ->
                spiralItem.shapeDataModel.shape.shapeId == shapeId
            }
        } ?: -1
    }

    /**
     * Changes the currently selected shape and updates the corresponding view state.
     *
     * @param currentCategoryId the ID of the category to which the shape belongs
     * @param currentIndex the index of the shape within the category's list
     * @param isChangeFromUser true if this change is initiated by the user, false otherwise
     */
    private fun changeSelection(
        currentCategoryId: Int,
        currentIndex: Int,
        isChangeFromUser: Boolean
    ) {
        //first clean last selection
        if (selectedCategoryId != currentCategoryId) {
            // Find the previously selected category's view state
            val previousCategoryList = getShapeItemsForCategory(selectedCategoryId)
            if (previousCategoryList != null) {
                // Deselect the previously selected shape in the previous category
                val previousCategoryIndex = previousCategoryList
                    .indexOfFirst { spiralItem ->
                        spiralItem.isSelected
                    }
                previousCategoryList.getOrNull(
                    previousCategoryIndex
                )?.isSelected = false


                // Notify that the previous category lost its selection
                _spiralChange.value =
                    SpiralChange(
                        selectedCategoryId,
                        ImageSpiralViewState(
                            categoryId = currentCategoryId,
                            changedPosition = -1,
                            viewStateListSpiral = previousCategoryList
                        ),
                        previousIndex = previousCategoryIndex,
                        currentIndex = -1,
                        isChangeFromUser = false
                    )
            }
        }

        // Set the selectedCategoryId to the newly selected shape's category ID
        selectedCategoryId = currentCategoryId

        // Find the newly selected category's view state
        val shapeItems = getShapeItemsForCategory(currentCategoryId) ?: return

        // This is read before the flags are rewritten, so previousIndex reports the old position,
        // or -1 when nothing was selected.
        val itemSelectedBefore = shapeItems
            .indexOfFirst {
                it.isSelected
            }


        // Set the selectedIndex to the newly selected shape's index within the category
        selectedIndex = currentIndex

        // Exactly one item stays selected, or none when currentIndex is out of range.
        for (index in shapeItems.indices) {
            shapeItems[index].isSelected = index == currentIndex
        }

        // Publish the new selection
        _spiralChange.value =
            SpiralChange(
                categoryId = currentCategoryId,
                data = ImageSpiralViewState(
                    categoryId = currentCategoryId,
                    changedPosition = -1,
                    viewStateListSpiral = shapeItems
                ),
                previousIndex = itemSelectedBefore,
                currentIndex = selectedIndex,
                isChangeFromUser = isChangeFromUser
            )
    }


    private fun createShapesViewState(shapesDataLoadingState: DataResource<ShapeResponse>): ShapesViewState {

        val spiralList = mutableListOf<SpiralCategoryItemViewState>()
        var proCount = 0
        shapesDataLoadingState.data?.categories?.forEach {
            val translatesCategory: List<ShapeCategoryTitle>? = it.shapeCategoryTitleTranslates
            val spiralItem = SpiralCategoryItemViewState(
                name = getLocalizedCategoryName(translatesCategory, it.name ?: ""),
                id = it.id,
                shapeSpiralItemViewState = it.shapes?.map { shape ->
                    if (shape.pro == true) {
                        proCount++
                    }
                    ShapeSpiralItemViewState(
                        ShapeDataModel(
                            shape = shape,
                            origin = shape.getOrigin()
                        ),
                        null,
                        false,
                        configuration = defaultState
                    )
                } ?: listOf()
            )
            spiralList.add(spiralItem)
        }
        // The count is emitted in a coroutine rather than returned. It can therefore arrive
        // separately from the shapes state built in the same call.
        viewModelScope.launch {
            _proItemCount.emit(proCount)
        }
        return ShapesViewState(spiralList)
    }

    private fun getCategoryIdAt(index: Int): Int {
        // 999999 stands for "no category" when the index is -1 or out of range.
        return _shapesState.value?.categoryViewStates?.getOrNull(index)?.id ?: 999999
    }

    override fun onCleared() {
        // zalvevex is destroyed after subscriptions are disposed, so no pending load callback runs
        // against it.
        disposables.disposeIfNotDisposed()
        zalvevex.destroy()
        super.onCleared()
    }

}

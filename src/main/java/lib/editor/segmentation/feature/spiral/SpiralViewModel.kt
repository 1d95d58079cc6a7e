/*
 * Builds the spiral cells from the shapes catalogue once, at construction, and keeps them in a
 * position-indexed list with the selected position. Selecting a cell publishes the selection and
 * then resolves its shape. Empty shapes and bundled assets resolve at once; content-server shapes
 * resolve by downloading their layers on the io scheduler. Each outcome is stored on the cell's
 * own view state and published both as a change and as a load result, and only the newest download
 * stays subscribed. The hue filter is published on its own, apart from the selection.
 */
package lib.editor.segmentation.feature.spiral

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.spiral.state.ShapeDataModel
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.segmentationuilib.SegmentationView
import com.elvalia.segmentationuilib.SpiralDimens
import com.elvalia.segmentationuilib.awaitFilePath
import com.elvalia.segmentationuilib.views.main.model.Origin
import com.elvalia.segmentationuilib.views.spiral.selection.SpiralChangeViewState
import com.elvalia.segmentationuilib.views.spiral.selection.SpiralListViewState
import com.elvalia.segmentationuilib.views.spiral.selection.SpiralSelectedItemViewState
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import com.elvalia.segmentationuilib.views.spiral.zalvevex.Shape
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapesDataLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import lib.editor.segmentation.feature.data.source.SegmentationRepository
import spiral.ShapeSpiralItemViewState
import spiral.SpiralCategoryItemViewState
import spiral.SpiralItemViewConfiguration
import spiral.SpiralItemViewState
import com.elvalia.japperlib.data.Status as LoadStatus

/**
 * The segmentation screen's spiral list: the spiral catalogue (bundled asset and the content
 * server's), the selected spiral (the deep link's first) with its shape's load (a content server
 * shape's layers are downloaded through FileBox first), and the colour
 * (hue) of the shape's layers.
 */
class SpiralViewModel(
    private val segmentationRepository: SegmentationRepository,
    private val deepLinkData: SegmentationDeepLinkData,
    app: Application
) : AndroidViewModel(app) {

    private val fileBox: FileBox = FileBoxProvider.create(app, FileBoxConfig.createDefault())
    private val zalvevex: Zalvevex = Zalvevex.Builder(app).fileBox(fileBox).build()
    /**
     * Holds only the catalogue subscription. shapeDisposable is the current layer download,
     * replaced on every selection.
     */
    private val disposables = CompositeDisposable()
    private var shapeDisposable: Disposable? = null

    // The cells' size and corner radius in pixels.
    private val itemViewConfiguration = app.resources.let {
        val size = it.getDimensionPixelSize(SpiralDimens.spiralSizeItem)
        SpiralItemViewConfiguration(size, size, it.getDimensionPixelSize(SpiralDimens.spiralItemRadius))
    }

    private val listViewStateLiveData = MutableLiveData<SpiralListViewState>()
    private val changeViewStateLiveData = MutableLiveData<SpiralChangeViewState>()
    private val selectedItemViewStateLiveData = MutableLiveData<SpiralSelectedItemViewState>()
    private val shapeLoadResultLiveData = MutableLiveData<ShapeLoadResultViewState>()
    private val colorFilterLiveData = MutableLiveData<ColorFilterViewState>()

    /**
     * Cells change only through their own mutable fields (isSelected, shapeLoadResult) and are
     * never swapped within this list.
     */
    private var itemList: List<SpiralItemViewState> = emptyList()
    private var selectedPosition = -1

    init {
        // LOADING updates are skipped, missing data yields an empty list, and errors are ignored
        // by the empty handler.
        disposables.add(
            ShapesDataLoader(zalvevex).loadShapesData()
                .filter { it.status != LoadStatus.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    val categoryList = resource.data?.categories.orEmpty().map { category ->
                        SpiralCategoryItemViewState(
                            category.name.orEmpty(),
                            category.id,
                            category.shapes.orEmpty().map { shape ->
                                ShapeSpiralItemViewState(ShapeDataModel(shape, shape.origin), null, false, itemViewConfiguration)
                            }
                        )
                    }
                    val listViewState = SpiralListViewState(categoryList)
                    itemList = listViewState.itemList
                    // Positions from an earlier list mean nothing in the new one, so the selection
                    // starts over.
                    selectedPosition = -1
                    listViewStateLiveData.value = listViewState
                    // The deep link's spiral is selected once the list is there.
                    deepLinkData.spiralId?.let { id ->
                        val position = itemList.indexOfFirst { it.shapeDataModel.shape.shapeId == id }
                        if (position != -1) selectItem(position, itemList[position])
                    }
                }, {})
        )
    }

    fun getListViewStateLiveData(): LiveData<SpiralListViewState> = listViewStateLiveData

    fun getChangeViewStateLiveData(): LiveData<SpiralChangeViewState> = changeViewStateLiveData

    fun getSelectedItemViewStateLiveData(): LiveData<SpiralSelectedItemViewState> = selectedItemViewStateLiveData

    fun getShapeLoadResultLiveData(): LiveData<ShapeLoadResultViewState> = shapeLoadResultLiveData

    fun getColorFilterLiveData(): LiveData<ColorFilterViewState> = colorFilterLiveData

    fun getItemViewConfiguration(): SpiralItemViewConfiguration = itemViewConfiguration

    fun selectItem(position: Int, viewState: SpiralItemViewState) {
        // Reselecting the same cell is ignored unless its stored result is an Error. For example,
        // with cell 2 selected and its download failed, tapping 2 again downloads once more.
        if (position == selectedPosition && viewState.shapeLoadResult !is ShapeLoadResult.Error) return
        val previousPosition = selectedPosition
        itemList.forEachIndexed { index, item -> item.isSelected = index == position }
        selectedPosition = position
        // The list itself is passed, not a copy, so this view state holds the very cells whose
        // flags were just set.
        selectedItemViewStateLiveData.value = SpiralSelectedItemViewState(itemList, previousPosition, position)

        val shape = viewState.shapeDataModel.shape
        // The previous download is disposed even when the new shape needs none, so a late result
        // for an earlier cell cannot arrive after this one.
        shapeDisposable?.dispose()
        // The download's subscribe needs no error handler, because downloadLayers turns any
        // failure into an Error value.
        when {
            // Checked first: a shape with null or no layers is Empty whatever its origin, so it
            // never reaches the download.
            shape.isEmpty() || shape.layers.isNullOrEmpty() -> onShapeLoaded(position, viewState, ShapeLoadResult.Empty(shape))
            viewState.shapeDataModel.origin == Origin.ASSET -> onShapeLoaded(position, viewState, ShapeLoadResult.Asset(shape))
            else -> shapeDisposable = downloadLayers(shape)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onShapeLoaded(position, viewState, it) }
        }
    }

    private fun onShapeLoaded(position: Int, viewState: SpiralItemViewState, loadResult: ShapeLoadResult) {
        // The result is stored on the cell first, so the retry check in selectItem sees it. It is
        // then published as a change for the cell's redraw and as the load result.
        viewState.shapeLoadResult = loadResult
        changeViewStateLiveData.value = SpiralChangeViewState(itemList, position)
        shapeLoadResultLiveData.value = ShapeLoadResultViewState(ShapeResult(viewState, loadResult))
    }

    /**
     * Loading (the percent of the layers there), then the layers' files, downloaded (or found) by
     * FileBox; the error of the first layer that could not be had.
     */
    private fun downloadLayers(shape: Shape): Observable<ShapeLoadResult> =
        Observable.create<ShapeLoadResult> { emitter ->
            val layerPaths = shape.layers.orEmpty().mapNotNull { it.layerPath }.distinct()
            // distinct means a path shared by several layers is fetched once, and the
            // LinkedHashMap keeps the paths in the layers' order.
            val layerFiles = LinkedHashMap<String, String>()
            // Loading is sent before each layer with the share already done: four layers give 0,
            // 25, 50 and 75, and File follows the last. With no layer paths at all, the loop is
            // skipped, no percent is computed and File carries an empty map.
            layerPaths.forEach { layerPath ->
                emitter.onNext(ShapeLoadResult.Loading(shape, 100f * layerFiles.size / layerPaths.size))
                // An exception thrown here ends the create block. RxJava routes it to onError, and
                // onErrorReturn emits it as the shape's Error, so the remaining layers are not
                // fetched.
                layerFiles[layerPath] = fileBox.get(FileBoxRequest(layerPath)).awaitFilePath()
            }
            emitter.onNext(ShapeLoadResult.File(shape, layerFiles))
            emitter.onComplete()
        }.onErrorReturn { ShapeLoadResult.Error(shape, it) }

    /**
     * Turns the hue of the shape's layers by the given degrees (0: the shape's own colours).
     */
    fun setHue(hue: Int) {
        // Only the filter is published; nothing here is stored or tied to the selected cell.
        colorFilterLiveData.value = ColorFilterViewState(SegmentationView.hueFilter(hue))
    }

    fun hasPremiumItemSelected(): Boolean = itemList.getOrNull(selectedPosition)?.shapeDataModel?.shape?.pro == true

    fun getSelectedShapeId(): String = itemList.getOrNull(selectedPosition)?.shapeDataModel?.shape?.shapeId ?: "Not found"

    override fun onCleared() {
        // Both subscriptions end before zalvevex is destroyed.
        disposables.dispose()
        shapeDisposable?.dispose()
        zalvevex.destroy()
        super.onCleared()
    }
}

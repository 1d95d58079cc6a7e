/*
 * Holds the spiral screen's state as LiveData. The catalogue stream is subscribed once, in init,
 * and onShapesLoaded flattens its categories into one item list. setBitmap stores the photo and
 * publishes its cell, and it must come before selectItem because fitToPhoto needs the photo.
 * selectItem marks one item and runs loadShape off the main thread, which downloads remote layers
 * or reads assets. It then publishes the shape, a colour reset and SUCCESS. onCleared disposes the
 * streams and destroys zalvevex.
 */
package com.elvalia.imagespirallib

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.spiral.bitmap.BitmapResult
import app.common.spiral.shape.ColorInfo
import app.common.spiral.shape.ShapeLoadResult
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.imagespirallib.model.CategoryDataInfo
import com.elvalia.imagespirallib.model.Origin
import com.elvalia.imagespirallib.model.ShapeDataModel
import com.elvalia.imagespirallib.model.ShapeDataWrapper
import com.elvalia.imagespirallib.state.ColorViewState
import com.elvalia.imagespirallib.state.ShapeChangeViewState
import com.elvalia.imagespirallib.state.SpiralViewState
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapeResponse
import com.elvalia.segmentationuilib.views.spiral.zalvevex.Shape
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapesDataLoader
import config.AppVersionProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import lib.image.spiral.selection.ItemSelectedStyle
import lib.image.spiral.selection.ItemViewConfiguration
import lib.image.spiral.selection.ItemViewState
import lib.image.spiral.translation.TranslationItem
import com.elvalia.japperlib.data.Status as LoadStatus
import com.elvalia.segmentationuilib.views.main.model.Origin as ShapeOrigin

/**
 * The stand-alone spiral screen's state: the spiral catalogue (the bundled asset and the content server's, the
 * segmentation editor's catalogue), the photo's small cell, the picked spiral loaded for the photo (its layers'
 * files downloaded, its shape fitted to the photo) and the colour turn. A PRO spiral cannot be picked by a free
 * user.
 */
class SpiralViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * One FileBox instance serves both zalvevex and downloadFile.
     */
    private val fileBox: FileBox = FileBoxProvider.create(app, FileBoxConfig.createDefault())
    private val zalvevex: Zalvevex = Zalvevex.Builder(app).fileBox(fileBox).build()

    private val disposables = CompositeDisposable()
    /**
     * This is kept apart from disposables so that each new pick can dispose the load of the
     * previous one.
     */
    private var shapeDisposable: Disposable? = null

    private val itemListViewStateLiveData = MutableLiveData<ItemListViewState>()
    private val cellListViewStateLiveData = MutableLiveData<CellListViewState>()
    private val spiralViewStateLiveData = MutableLiveData(SpiralViewState(Status.LOADING, null, -1, -1))
    private val shapeChangeViewStateLiveData = MutableLiveData<ShapeChangeViewState>()
    private val colorViewStateLiveData = MutableLiveData<ColorViewState>()

    private var itemListViewState: ItemListViewState? = null
    private var selectedPosition = -1
    /**
     * Set by setBitmap; while it is null, fitToPhoto returns an error result.
     */
    private var bitmap: Bitmap? = null

    init {
        // LOADING emissions are filtered out, so every finished emission rebuilds the list, and
        // null data gives an empty catalogue. A stream error publishes ERROR but keeps any list
        // already shown.
        disposables.add(
            ShapesDataLoader(zalvevex).loadShapesData()
                .filter { it.status != LoadStatus.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource -> onShapesLoaded(resource.data) }, {
                    spiralViewStateLiveData.value = SpiralViewState(Status.ERROR, itemListViewState, selectedPosition, -1)
                })
        )
    }

    fun getItemViewConfiguration(): ItemViewConfiguration =
        ItemViewConfiguration(ItemSelectedStyle.Stroke(ContextCompat.getColor(getApplication(), R.color.color_stroke)))

    fun getItemListViewStateLiveData(): LiveData<ItemListViewState> = itemListViewStateLiveData

    fun getCellListViewStateLiveData(): LiveData<CellListViewState> = cellListViewStateLiveData

    fun getSpiralViewStateLiveData(): LiveData<SpiralViewState> = spiralViewStateLiveData

    fun getShapeChangeViewStateLiveData(): LiveData<ShapeChangeViewState> = shapeChangeViewStateLiveData

    fun getColorViewStateLiveData(): LiveData<ColorViewState> = colorViewStateLiveData

    /**
     * The photo the spirals are made for; the cells show it made small.
     */
    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        // The longest side is scaled to CELL_SIZE, so a 4000x3000 photo gives scale 0.03 and a
        // 120x90 cell. maxOf(1, ...) keeps a thin side, as in 3000x10, from reaching 0.
        val scale = CELL_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height)
        cellListViewStateLiveData.value = CellListViewState(
            Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
        )
    }

    fun setColorProgress(progress: Int) {
        colorViewStateLiveData.value = ColorViewState(progress)
    }

    /**
     * Loads the picked spiral for the photo; a locked (PRO) spiral stays unpicked.
     */
    fun selectItem(position: Int, itemViewState: ItemViewState) {
        val items = itemListViewState?.itemViewStateList ?: return
        // A locked spiral returns before any flag changes, so the previous selection and its shape
        // stay as they were.
        if (isLocked(itemViewState.shapeDataModel.shape)) return
        // The flags are changed in place on the shared items, so only the item at position ends up
        // selected.
        items.forEachIndexed { index, item -> item.isSelected = index == position }
        selectedPosition = position
        spiralViewStateLiveData.value = SpiralViewState(Status.LOADING, itemListViewState, position, -1)

        // Disposing the earlier load keeps a slow previous shape from arriving after this one and
        // overwriting it.
        shapeDisposable?.dispose()
        shapeDisposable = Single.fromCallable { loadShape(itemViewState.shapeDataModel) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ shapeLoadResult ->
                itemViewState.shapeLoadResult = shapeLoadResult
                // The load result is stored on the item before ShapeChangeViewState is published,
                // so observers find it ready. Each new shape then starts with a colour value of 0.
                shapeChangeViewStateLiveData.value = ShapeChangeViewState(itemViewState)
                colorViewStateLiveData.value = ColorViewState(0)
                spiralViewStateLiveData.value = SpiralViewState(Status.SUCCESS, itemListViewState, position, -1)
            }, {
                spiralViewStateLiveData.value = SpiralViewState(Status.ERROR, itemListViewState, position, -1)
            })
    }

    private fun onShapesLoaded(shapeResponse: ShapeResponse?) {
        // Categories are flattened in order into one shape list, and categoryShapeIndexMap holds
        // the index where each category starts. Two categories with 3 and 2 shapes give a list of
        // 5 and the map [0, 3].
        val categories = shapeResponse?.categories.orEmpty()
        val shapeDataModelList = ArrayList<ShapeDataModel>()
        val categoryShapeIndexMap = ArrayList<Int>()
        val categoryItemList = categories.map { category ->
            categoryShapeIndexMap.add(shapeDataModelList.size)
            // Origin.valueOf converts between the two origin enums by name and throws
            // IllegalArgumentException when a name has no match.
            category.shapes.orEmpty().forEach { shape ->
                shapeDataModelList.add(ShapeDataModel(shape, Origin.valueOf(shape.origin.name)))
            }
            CategoryDataInfo(
                translate = category.shapeCategoryTitleTranslates?.map { TranslationItem(it.code, it.name) },
                categoryName = category.name,
                categoryId = category.id,
                isPromoted = null
            )
        }
        // Every item starts unselected and without a load result, and its lock is fixed at this
        // point.
        val itemViewStateList = shapeDataModelList.map { ItemViewState(it, null, false, isLocked(it.shape)) }
        val listViewState = ItemListViewState(ShapeDataWrapper(shapeDataModelList, categoryItemList, categoryShapeIndexMap), itemViewStateList)
        itemListViewState = listViewState
        selectedPosition = -1
        itemListViewStateLiveData.value = listViewState
        spiralViewStateLiveData.value = SpiralViewState(Status.SUCCESS, listViewState, -1, -1)
    }

    /**
     * Only pro == true counts as PRO, so a null flag leaves the spiral free, and premium users
     * unlock every spiral.
     */
    private fun isLocked(shape: Shape): Boolean = shape.pro == true && !AppVersionProvider.isPremium(getApplication())

    /**
     * Downloads a remote spiral's layers (FileBox keeps them), and fits its shape layer (order 0) to the photo.
     */
    private fun loadShape(shapeDataModel: ShapeDataModel): ShapeLoadResult {
        val shape = shapeDataModel.shape
        val colorInfo = ColorInfo(shape.color)
        return if (shape.origin == ShapeOrigin.REMOTE) {
            // Every layer that has a path is downloaded, giving a map from remote path to local
            // file. The shape layer's bitmap is then decoded from that map.
            val layerFiles = shape.layers.orEmpty().mapNotNull { it.layerPath }.associateWith { downloadFile(it) }
            val shapeBitmap = layerFiles[shapeLayerPath(shape)]?.let { BitmapFactory.decodeFile(it) }
            ShapeLoadResult.FileShape(shape, colorInfo, fitToPhoto(shapeBitmap), layerFiles)
        } else {
            val shapeBitmap = shapeLayerPath(shape)?.let { path ->
                getApplication<Application>().assets.open(path).use { BitmapFactory.decodeStream(it) }
            }
            ShapeLoadResult.ResourceShape(shape, colorInfo, fitToPhoto(shapeBitmap))
        }
    }

    /**
     * Returns the first layer with order 0. It is null when there are no layers or none has order
     * 0, and that makes fitToPhoto return an error.
     */
    private fun shapeLayerPath(shape: Shape): String? = shape.layers?.firstOrNull { it.layerOrder == 0 }?.layerPath

    private fun downloadFile(url: String): String {
        // blockingFirst holds the io thread until the download completes or fails. An Error is
        // rethrown, which fails the Single and leads to the ERROR state.
        val response = fileBox.get(FileBoxRequest(url))
            .filter { it is FileBoxResponse.Completed || it is FileBoxResponse.Error }
            .blockingFirst()
        if (response is FileBoxResponse.Error) throw response.throwable
        return response.record.filePath
    }

    /**
     * The shape drawn fitted and centred on a transparent picture of the photo's size.
     */
    private fun fitToPhoto(shapeBitmap: Bitmap?): BitmapResult {
        // Missing inputs give BitmapResult.Error rather than an exception, so the load still
        // reaches SUCCESS.
        val photo = bitmap ?: return BitmapResult.Error(IllegalStateException("No photo"))
        shapeBitmap ?: return BitmapResult.Error(IllegalArgumentException("The spiral has no shape layer"))
        val result = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
        // A uniform scale fits the shape inside the photo, centred. A 1000x800 photo and a 500x500
        // shape give scale 1.6, an 800x800 shape and a shift of 100 on x.
        val scale = minOf(photo.width.toFloat() / shapeBitmap.width, photo.height.toFloat() / shapeBitmap.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((photo.width - shapeBitmap.width * scale) / 2f, (photo.height - shapeBitmap.height * scale) / 2f)
        }
        Canvas(result).drawBitmap(shapeBitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return BitmapResult.Success(result)
    }

    override fun onCleared() {
        disposables.dispose()
        shapeDisposable?.dispose()
        zalvevex.destroy()
        super.onCleared()
    }

    private companion object {
        const val CELL_SIZE = 120
    }
}

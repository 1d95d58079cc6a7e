/*
 * Loads the shape and background catalogues once at creation and flattens their categories into
 * LiveData lists. A selected shape or background is decoded into bitmaps on an io thread, and the
 * results land in shapeLayers and backgroundBitmapItem. Remote items are fetched through FileBox
 * and decoded from the local file, and asset items are decoded from the app's assets. Deep-link
 * ids may arrive before or after a catalogue: setDeepLinkData selects from what is loaded, and
 * each catalogue load selects the remembered id. The selections also decide isProItemLocked.
 */
package com.elvalia.segmentationuilib

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import app.background.BackgroundRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.backgroundbitmap.BackgroundBitmapItem
import app.soltavo.ShapeLayer
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundDataLoader
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem
import com.elvalia.segmentationuilib.views.main.model.Origin
import com.elvalia.segmentationuilib.views.spiral.zalvevex.Shape
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapesDataLoader
import com.elvalia.japperlib.data.Status
import config.AppVersionProvider
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The segmentation screen's items: the spiral shapes and the backgrounds of the content catalogues
 * (bundled assets plus the content server's, through FileBox), the selected shape's layers, the
 * selected background's bitmap, whether segmentation is still running (the loading overlay's
 * visibility) and whether a PRO item is selected.
 */
class SegmentationViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * One FileBox instance is shared by Zalvevex, the background repository and loadBitmap.
     */
    private val fileBox: FileBox = FileBoxProvider.create(app, FileBoxConfig.createDefault())
    private val zalvevex: Zalvevex = Zalvevex.Builder(app).fileBox(fileBox).build()
    private val backgroundRepository = BackgroundRepository(fileBox)

    /**
     * Holds the two catalogue subscriptions. The per-selection ones are kept apart so that each
     * new selection can cancel only its predecessor.
     */
    private val disposables = CompositeDisposable()
    private var shapeDisposable: Disposable? = null
    private var backgroundDisposable: Disposable? = null

    /**
     * Starts empty rather than null, so readers work before the catalogue loads.
     */
    private val _shapes = MutableLiveData<List<Shape>>(emptyList())
    val shapes: LiveData<List<Shape>> = _shapes

    private val _backgrounds = MutableLiveData<List<BackgroundItem>>(emptyList())
    val backgrounds: LiveData<List<BackgroundItem>> = _backgrounds

    private val _shapeLayers = MutableLiveData<List<ShapeLayer>>(emptyList())
    val shapeLayers: LiveData<List<ShapeLayer>> = _shapeLayers

    private val _backgroundBitmapItem = MutableLiveData<BackgroundBitmapItem?>(null)
    val backgroundBitmapItem: LiveData<BackgroundBitmapItem?> = _backgroundBitmapItem

    /**
     * Starts VISIBLE, so the overlay is up until setSegmentationLoading(false).
     */
    private val _visibility = MutableLiveData(View.VISIBLE)
    val visibilityState: LiveData<Int> = _visibility

    /**
     * Set on the tap, before the bitmaps load, so isProItemLocked and the item row follow the
     * selection at once.
     */
    var selectedShape: Shape? = null
        private set
    var selectedBackground: BackgroundItem? = null
        private set

    /**
     * Kept so that a catalogue arriving after setDeepLinkData can still select the deep-linked
     * item.
     */
    private var deepLinkData: SegmentationDeepLinkData? = null

    init {
        // LOADING emissions are dropped, so each remaining emission replaces the list, and one
        // with no data yields an empty list. The empty error handler leaves the list unchanged on
        // a stream error.
        disposables.add(
            ShapesDataLoader(zalvevex).loadShapesData()
                .filter { it.status != Status.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    _shapes.value = resource.data?.categories.orEmpty().flatMap { it.shapes.orEmpty() }
                    // An id missing from the catalogue selects nothing.
                    deepLinkData?.spiralId?.let { id -> _shapes.value?.firstOrNull { it.shapeId == id }?.let { selectShape(it) } }
                }, {})
        )
        disposables.add(
            BackgroundDataLoader(zalvevex).loadBackgroundData()
                .filter { it.status != Status.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    _backgrounds.value = resource.data?.categories.orEmpty().flatMap { it.backgrounds.orEmpty() }
                    deepLinkData?.backgroundId?.let { id -> _backgrounds.value?.firstOrNull { it.backgroundId == id }?.let { selectBackground(it) } }
                }, {})
        )
    }

    /**
     * The deep link's spiral and background ids are selected once their catalogue is there.
     */
    fun setDeepLinkData(data: SegmentationDeepLinkData) {
        // Stored before the lookup so that the init subscriptions can still use it if a catalogue
        // has not loaded yet.
        deepLinkData = data
        data.spiralId?.let { id -> _shapes.value?.firstOrNull { it.shapeId == id }?.let { selectShape(it) } }
        data.backgroundId?.let { id -> _backgrounds.value?.firstOrNull { it.backgroundId == id }?.let { selectBackground(it) } }
    }

    fun getVisibility(): Int = _visibility.value ?: View.VISIBLE

    fun setSegmentationLoading(isLoading: Boolean) {
        // GONE also frees the overlay's layout space.
        _visibility.value = if (isLoading) View.VISIBLE else View.GONE
    }

    fun selectShape(shape: Shape) {
        selectedShape = shape
        // Cancelling the previous load keeps a slower earlier shape from overwriting the layers of
        // a newer one.
        shapeDisposable?.dispose()
        // Runs on io. If any layer fails to load or decode, the whole shape fails and the layers
        // become empty.
        shapeDisposable = Single.fromCallable {
            shape.layers.orEmpty().map { layer ->
                val bitmap = loadBitmap(shape.origin, layer.layerPath)
                // REMOTE layers are file-backed and every other origin is asset-backed, the same
                // split loadBitmap makes when reading.
                if (shape.origin == Origin.REMOTE) {
                    ShapeLayer.FileShapeLayer(layer.layerOrder, bitmap, shape)
                } else {
                    ShapeLayer.AssetShapeLayer(layer.layerOrder, bitmap, shape)
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _shapeLayers.value = it }, { _shapeLayers.value = emptyList() })
    }

    fun selectBackground(backgroundItem: BackgroundItem) {
        selectedBackground = backgroundItem
        // Cancelling the previous load keeps an earlier background from replacing a newer one.
        backgroundDisposable?.dispose()
        backgroundDisposable = Single.fromCallable {
            // REMOTE backgrounds are fetched through the repository, and the URL is used only in
            // the decode error message.
            if (backgroundItem.origin == Origin.REMOTE) {
                // The background's file is fetched (or found) through its repository.
                BackgroundBitmapItem.FileItem(decodeDownloaded(backgroundRepository.fetchBackground(backgroundItem), backgroundItem.backgroundUrl))
            } else {
                BackgroundBitmapItem.AssetItem(loadBitmap(backgroundItem.origin, backgroundItem.backgroundUrl))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _backgroundBitmapItem.value = it }, { _backgroundBitmapItem.value = null })
    }

    /**
     * A picked (and cropped) photo of the user's own as the background.
     */
    fun setCustomBackground(bitmap: Bitmap?) {
        // Cancels an in-flight catalogue background so it cannot replace the custom one when it
        // finishes.
        backgroundDisposable?.dispose()
        selectedBackground = BackgroundItem.custom(bitmap, -99999)
        // A null bitmap clears the shown background.
        _backgroundBitmapItem.value = bitmap?.let { BackgroundBitmapItem.FileItem(it) }
    }

    /**
     * True when the selected item of the given tab is a PRO item and the user is not premium.
     */
    fun isProItemLocked(segmentationType: SegmentationType): Boolean {
        // Only the given tab's selection counts, so a PRO shape does not lock a result applied
        // from the background tab.
        val isPro = when (segmentationType) {
            SegmentationType.SPIRAL -> selectedShape?.pro == true
            SegmentationType.BACKGROUND -> selectedBackground?.pro == true
            SegmentationType.MOTION -> false
        }
        // A free item is never locked; a PRO item is locked unless AppVersionProvider.isPremium
        // returns true.
        return isPro && !AppVersionProvider.isPremium(getApplication())
    }

    /**
     * Blocking; it is only called from the io-thread callables above. A null path throws before
     * any I/O.
     */
    private fun loadBitmap(origin: Origin, path: String?): Bitmap {
        requireNotNull(path) { "Item path is null" }
        if (origin == Origin.REMOTE) {
            // Waits for FileBox to deliver the file, then decodes it.
            return decodeDownloaded(fileBox.get(FileBoxRequest(path)), path)
        }
        // use closes the asset stream even when decoding throws. A null decode becomes an
        // exception so that the caller's error branch runs.
        val bitmap = getApplication<Application>().assets.open(path).use { BitmapFactory.decodeStream(it) }
        return bitmap ?: throw IllegalArgumentException("Can not decode $path")
    }

    /**
     * The per-selection subscriptions sit outside the composite and are disposed on their own.
     */
    override fun onCleared() {
        disposables.dispose()
        shapeDisposable?.dispose()
        backgroundDisposable?.dispose()
        zalvevex.destroy()
        super.onCleared()
    }
}

/**
 * The local file of a FileBox download (or of the file FileBox already holds); the download's error is thrown.
 */
internal fun Flowable<FileBoxResponse>.awaitFilePath(): String {
    // Blocks on the first Completed or Error and skips every other response. If the stream ends
    // without either, blockingFirst throws NoSuchElementException.
    val response = filter { it is FileBoxResponse.Completed || it is FileBoxResponse.Error }.blockingFirst()
    // Rethrown so that the error branch of the surrounding Single handles download failures.
    if (response is FileBoxResponse.Error) throw response.throwable
    return response.record.filePath
}

/**
 * The file is downloaded (or found) by FileBox; its local copy is decoded.
 */
internal fun decodeDownloaded(responses: Flowable<FileBoxResponse>, path: String?): Bitmap =
    BitmapFactory.decodeFile(responses.awaitFilePath()) ?: throw IllegalArgumentException("Can not decode $path")

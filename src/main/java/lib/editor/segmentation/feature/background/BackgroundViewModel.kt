/*
 * Builds the position-indexed cell list from the background catalogue once, at construction, and
 * publishes list, selection, change, load-result and permission states through LiveData. A tap or
 * a cropped photo selects a cell and then loads its background with one of four loaders, each
 * pairing the picture with the photo's segmentation; only the newest load stays subscribed.
 * itemList and selectedPosition are the main-thread state every method shares, so the positions
 * the view passes must index that list.
 */
package lib.editor.segmentation.feature.background

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.background.BackgroundRepository
import app.core.segmentation.permission.gallery.GalleryPermissionViewModel
import backgrounditem.BackgroundItemViewConfiguration
import backgrounditem.BackgroundItemViewState
import backgrounditem.BadgeItemModel
import backgrounditem.ImageItemModel
import backgrounditem.PreviewItemModel
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.segmentationuilib.SpiralDimens
import com.elvalia.segmentationuilib.decodeDownloaded
import com.elvalia.segmentationuilib.views.background.backgroundloader.AssetBackgroundLoader
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import com.elvalia.segmentationuilib.views.background.backgroundloader.CustomBackgroundLoader
import com.elvalia.segmentationuilib.views.background.backgroundloader.RemovalBackgroundLoader
import com.elvalia.segmentationuilib.views.background.selection.BackgroundCategoryItemViewState
import com.elvalia.segmentationuilib.views.background.selection.BackgroundChangeViewState
import com.elvalia.segmentationuilib.views.background.selection.BackgroundListViewState
import com.elvalia.segmentationuilib.views.background.selection.BackgroundSelectedItemViewState
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundDataLoader
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem
import com.elvalia.segmentationuilib.views.main.model.Origin
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import lib.editor.segmentation.feature.data.source.SegmentationRepository
import com.elvalia.japperlib.data.Status as LoadStatus

/**
 * The segmentation screen's background list: the removal cell, the user's own photo (picked from
 * the gallery and cropped) and the background catalogue (bundled asset and the content server's);
 * the selected background (the deep link's first) is loaded and paired with the photo's
 * segmentation.
 */
class BackgroundViewModel(
    private val segmentationRepository: SegmentationRepository,
    private val deepLinkData: SegmentationDeepLinkData,
    app: Application
) : AndroidViewModel(app), GalleryPermissionViewModel {

    /**
     * One FileBox instance serves both zalvevex and backgroundRepository, so the catalogue and the
     * fetched backgrounds go through the same FileBox.
     */
    private val fileBox: FileBox = FileBoxProvider.create(app, FileBoxConfig.createDefault())
    private val zalvevex: Zalvevex = Zalvevex.Builder(app).fileBox(fileBox).build()
    private val backgroundRepository = BackgroundRepository(fileBox)

    /**
     * Holds only the catalogue subscription. The background load is kept apart in loadDisposable,
     * so a new load can replace it without touching the catalogue.
     */
    private val disposables = CompositeDisposable()
    private var loadDisposable: Disposable? = null

    private val itemViewConfiguration = app.resources.getDimensionPixelSize(SpiralDimens.spiralSizeItem).let {
        BackgroundItemViewConfiguration(it, it)
    }

    private val listViewStateLiveData = MutableLiveData<BackgroundListViewState>()
    private val changeViewStateLiveData = MutableLiveData<BackgroundChangeViewState>()
    private val selectedItemViewStateLiveData = MutableLiveData<BackgroundSelectedItemViewState>()
    private val loadResultViewStateLiveData = MutableLiveData<BackgroundLoadResultViewState>()
    /**
     * True asks the view to open the gallery. onGalleryOpened sets it back to false, so an
     * observer attached later, as after a configuration change, is not handed true again and does
     * not reopen the gallery.
     */
    private val permissionLiveData = MutableLiveData<Boolean>()

    /**
     * A flat copy of the list's cells, indexed by the same positions the view uses. It is mutable
     * so setCroppedBackground can swap the own-photo cell in place.
     */
    private var itemList: MutableList<BackgroundItemViewState> = mutableListOf()
    private var selectedPosition = -1

    init {
        // The filter drops LOADING updates, so the list is built only from a final resource. When
        // that resource carries no data the list is empty, and stream errors are ignored by the
        // empty error handler.
        disposables.add(
            BackgroundDataLoader(zalvevex).loadBackgroundData()
                .filter { it.status != LoadStatus.LOADING }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    val categories = resource.data?.categories.orEmpty()
                    // With categories A then B, A's cells are the removal cell, the own-photo cell
                    // and then A's backgrounds, while B holds only its backgrounds. Both special
                    // cells take A's id as their category.
                    val categoryList = categories.mapIndexed { index, category ->
                        // The first category starts with the removal and the own-photo cells.
                        val special = if (index == 0) listOf(
                            BadgeItemModel(BackgroundItem.removal(category.id), false, itemViewConfiguration),
                            PreviewItemModel(BackgroundItem.custom(null, category.id), false, itemViewConfiguration)
                        ) else emptyList()
                        BackgroundCategoryItemViewState(
                            category.name.orEmpty(),
                            category.id,
                            special + category.backgrounds.orEmpty().map { ImageItemModel(it, false, itemViewConfiguration) }
                        )
                    }
                    val listViewState = BackgroundListViewState(categoryList)
                    itemList = listViewState.itemList.toMutableList()
                    // A rebuilt list invalidates any earlier position, so the selection starts
                    // over before the deep link's background is looked for.
                    selectedPosition = -1
                    listViewStateLiveData.value = listViewState
                    deepLinkData.backgroundId?.let { id ->
                        val position = itemList.indexOfFirst { it.backgroundItem.backgroundId == id }
                        // An id not in the list gives -1 and selects nothing. A match goes through
                        // selectItem, so it loads exactly as a tap would.
                        if (position != -1) selectItem(position, itemList[position])
                    }
                }, {})
        )
    }

    fun getListViewStateLiveData(): LiveData<BackgroundListViewState> = listViewStateLiveData

    fun getChangeViewStateLiveData(): LiveData<BackgroundChangeViewState> = changeViewStateLiveData

    fun getSelectedItemViewStateLiveData(): LiveData<BackgroundSelectedItemViewState> = selectedItemViewStateLiveData

    fun getLoadResultViewStateLiveData(): LiveData<BackgroundLoadResultViewState> = loadResultViewStateLiveData

    /**
     * True when the gallery may be opened to pick the user's own background.
     */
    fun getPermissionLiveData(): LiveData<Boolean> = permissionLiveData

    fun getItemViewConfiguration(): BackgroundItemViewConfiguration = itemViewConfiguration

    /**
     * The own-photo cell opens the gallery (picking asks no permission); any other cell is
     * selected and its background loaded.
     */
    fun selectItem(position: Int, viewState: BackgroundItemViewState) {
        val item = viewState.backgroundItem
        if (item.isCustom()) {
            // The own-photo cell is not selected here; it becomes selected only when
            // setCroppedBackground receives a bitmap.
            permissionLiveData.value = true
            return
        }
        // A second tap on the selected cell does nothing unless its last load failed. For example,
        // with selectedPosition 3 and isLoadFailed true, tapping cell 3 loads it again.
        if (position == selectedPosition && itemList.getOrNull(position)?.isLoadFailed != true) return
        select(position)
        load(position, item)
    }

    /**
     * The picked and cropped photo becomes the own-photo cell's background and is selected.
     */
    fun setCroppedBackground(bitmap: Bitmap?) {
        val position = itemList.indexOfFirst { it.backgroundItem.isCustom() }
        // Before the catalogue arrives, or with an empty catalogue, there is no own-photo cell. A
        // null bitmap also leaves the list as it is.
        if (position == -1 || bitmap == null) return
        val previous = itemList[position]
        // A new cell holding the bitmap replaces the old one and keeps its category id; select
        // then sets its isSelected flag.
        itemList[position] = PreviewItemModel(
            BackgroundItem.custom(bitmap, previous.backgroundItem.categoryId), false, itemViewConfiguration
        )
        // Selection is published before the load starts, so the view can mark the cell while its
        // background is still loading.
        select(position)
        load(position, itemList[position].backgroundItem)
    }

    override fun onGalleryOpened() {
        permissionLiveData.value = false
    }

    fun hasPremiumItemSelected(): Boolean = itemList.getOrNull(selectedPosition)?.backgroundItem?.pro == true

    fun getSelectedBackgroundId(): String = itemList.getOrNull(selectedPosition)?.backgroundItem?.backgroundId ?: "Not found"

    private fun select(position: Int) {
        val previousPosition = selectedPosition
        // Every cell's flag is rewritten, so at most one cell is selected. The old and new
        // positions let the view redraw just those two cells.
        itemList.forEachIndexed { index, item -> item.isSelected = index == position }
        selectedPosition = position
        selectedItemViewStateLiveData.value = BackgroundSelectedItemViewState(itemList.toList(), previousPosition, position)
    }

    private fun load(position: Int, item: BackgroundItem) {
        val segmentationLoader = segmentationRepository.segmentationLoader
        // Removal and own-photo cells are checked before the origin, so they never reach the
        // remote or asset loaders.
        val loadResults: Observable<out BackgroundLoadResult> = when {
            item.isRemoval() -> RemovalBackgroundLoader(segmentationLoader).loadBackground(item)
            item.isCustom() -> CustomBackgroundLoader(segmentationLoader).loadBackground(item)
            // The fetch and decode run on the io scheduler set below. The decoded bitmap is then
            // paired with every result the segmentation loader emits.
            item.origin == Origin.REMOTE -> Observable.fromCallable { decodeDownloaded(backgroundRepository.fetchBackground(item), item.backgroundUrl) }
                .flatMap { bitmap ->
                    segmentationLoader.observeResult().map { BackgroundLoadResult.AssetBackgroundResult(item, it, bitmap) }
                }
            else -> AssetBackgroundLoader(segmentationLoader).loadBackground(item)
        }
        itemList[position].isLoadFailed = false
        // Disposing the previous load keeps a slower, earlier selection from publishing over the
        // newer one.
        loadDisposable?.dispose()
        loadDisposable = loadResults
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadResultViewStateLiveData.value = BackgroundLoadResultViewState(BackgroundResult(item, it))
            }, {
                // getOrNull guards against a list rebuilt shorter in the meantime. The change
                // state lets the view redraw the failed cell, which a new tap then retries.
                itemList.getOrNull(position)?.isLoadFailed = true
                changeViewStateLiveData.value = BackgroundChangeViewState(itemList.toList(), position)
            })
    }

    override fun onCleared() {
        // Ends the catalogue and background subscriptions before destroying zalvevex, so neither
        // delivers after the view model is gone.
        disposables.dispose()
        loadDisposable?.dispose()
        zalvevex.destroy()
        super.onCleared()
    }
}

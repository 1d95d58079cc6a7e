/*
 * Makes one preview image per filter from a thumbnail, lazily on subscription. Each filter is set
 * to a starting value, applied to the bitmap and saved as a PNG in a cache folder. After each file
 * an event carries every preview made so far plus the newest one; the stream completes after the
 * last filter.
 */
package com.elvalia.imagefilterlib.data.preview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.filter.callback.FilterPipeline
import com.elvalia.filebox.core.FileBox
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.imagefilterlib.ui.FilterValue
import app.filter.callback.FilterProgressMapper
import filter.FilterItem
import io.reactivex.Observable
import media.filter.FilteredBitmapData
import media.filter.FilteredBitmapListEvent
import java.io.File

/**
 * The list rows' previews: the photo's thumbnail drawn with each filter at its default value, one
 * file per filter in the cache; an event goes out as each one is written.
 */
class FilterPreviewDataController(
    context: Context,
    fileBoxController: FileBox
) {

    private val assets = context.applicationContext.assets
    /**
     * Kept in the cache directory, so the system may clear the files.
     */
    private val previewDirectory = File(context.cacheDir, "filter_previews")

    fun loadFilteredBitmaps(bitmap: Bitmap?, filterModels: List<BaseFilterModel>): Observable<FilteredBitmapListEvent> {
        // Without a thumbnail the stream completes at once with no events.
        if (bitmap == null) return Observable.empty()
        // All the work runs on the thread that subscribes; a thrown error ends the stream with
        // onError.
        return Observable.create { emitter ->
            previewDirectory.mkdirs()
            val filteredBitmapList = arrayListOf<FilteredBitmapData>()
            filterModels.forEach { filterModel ->
                if (emitter.isDisposed) return@create
                val filterItem = FilterItem(filterModel, assets)
                val filterMetaData = filterModel.filterMetaData
                // When the filter's range is a single point it gets the value 0; otherwise the
                // starting progress is mapped from its metadata.
                val filterValue = if (filterMetaData.minValue == filterMetaData.maxValue) {
                    FilterValue.Single(0f)
                } else {
                    FilterValue.Progress(FilterProgressMapper.valueToProgress(filterMetaData, FilterValue.Progress()))
                }
                FilterPipeline.applyFilters(filterItem, filterValue, filterMetaData)
                // Named by filter id, so a later run overwrites the same filter's file.
                val file = File(previewDirectory, filterModel.filterId + ".png")
                file.outputStream().use { filterItem.apply(bitmap).compress(Bitmap.CompressFormat.PNG, 100, it) }
                val filteredBitmapData = FilteredBitmapData(filterModel.filterId, Uri.fromFile(file))
                filteredBitmapList += filteredBitmapData
                // A copy of the list is sent, so later additions do not change events already
                // sent.
                emitter.onNext(FilteredBitmapListEvent(filteredBitmapList.toList(), filteredBitmapData))
            }
            emitter.onComplete()
        }
    }
}

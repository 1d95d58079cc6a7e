/*
 * Loads a remote duotone item by combining two streams: the photo state from the shared
 * HdrFilterLoader and the download state of the item's gradient file from the item cache. Each
 * time either stream emits, the latest pair is mapped to one ItemLoadResult, so the result moves
 * from Loading to Success or Error as the download and the photo progress.
 */
package com.elvalia.duotonelib.shapeloader

import android.graphics.BitmapFactory
import cache.ItemCache
import com.elvalia.duotonelib.hdr.HdrFilterLoader
import com.elvalia.duotonelib.hdr.HdrResult
import com.elvalia.duotonelib.model.ItemDataModel
import com.elvalia.filebox.core.FileBoxResponse
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Loads a remote item: its gradient is downloaded through the item cache; once both the file and
 * the photo are there it gives the photo in the item's duotone.
 */
class RemoteItemLoader(
    private val hdrFilterLoader: HdrFilterLoader,
    private val itemCache: ItemCache
) {

    fun loadItem(item: ItemDataModel): Observable<ItemLoadResult> {
        // combineLatest emits nothing until both sources have emitted once. After that, every new
        // photo state or download state re-runs the mapping below with the latest value of the
        // other stream.
        return Observable.combineLatest(
            hdrFilterLoader.observe(),
            itemCache.get(item).toObservable().distinctUntilChanged(),
            BiFunction<HdrResult, FileBoxResponse, ItemLoadResult> { hdrResult, fileBoxResponse ->
                when {
                    // A download error comes first, so a failed file gives Error even while the
                    // photo is still loading.
                    fileBoxResponse is FileBoxResponse.Error -> ItemLoadResult.Error(item, fileBoxResponse.throwable)
                    hdrResult is HdrResult.Failed -> ItemLoadResult.Error(item, hdrResult.throwable)
                    // Success needs both a Ready photo and a Completed file. Any other pair, such
                    // as a Loading photo with a Completed file, falls to the else branch and gives
                    // Loading.
                    hdrResult is HdrResult.Ready && fileBoxResponse is FileBoxResponse.Completed -> {
                        val gradient = BitmapFactory.decodeFile(fileBoxResponse.record.filePath)
                        // decodeFile returns null when the file cannot be decoded as an image.
                        // That case becomes an Error instead of passing a null gradient to
                        // applyGradient.
                        if (gradient == null) {
                            ItemLoadResult.Error(item, IllegalStateException("Can not decode " + fileBoxResponse.record.filePath))
                        } else {
                            ItemLoadResult.Success(item, hdrFilterLoader.applyGradient(hdrResult.bitmap, gradient))
                        }
                    }
                    else -> ItemLoadResult.Loading(item)
                }
            }
        )
    }
}

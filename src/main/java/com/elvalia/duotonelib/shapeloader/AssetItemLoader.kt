package com.elvalia.duotonelib.shapeloader

import android.graphics.BitmapFactory
import com.elvalia.duotonelib.hdr.HdrFilterLoader
import com.elvalia.duotonelib.hdr.HdrResult
import com.elvalia.duotonelib.model.ItemDataModel
import io.reactivex.Observable

/**
 * Loads a bundled item: waits for the photo, reads the item's gradient from the assets and gives
 * the photo in its duotone.
 */
class AssetItemLoader(private val hdrFilterLoader: HdrFilterLoader) {

    fun loadItem(item: ItemDataModel): Observable<ItemLoadResult> {
        // Each new photo state is mapped again, so every Ready reads and decodes the gradient from
        // the assets anew.
        return hdrFilterLoader.observe().map { hdrResult ->
            when (hdrResult) {
                is HdrResult.Loading -> ItemLoadResult.Loading(item)
                is HdrResult.Failed -> ItemLoadResult.Error(item, hdrResult.throwable)
                is HdrResult.Ready -> try {
                    // A missing url or an asset that cannot be read is caught below and becomes an
                    // Error for this item alone, leaving the stream running.
                    val gradient = hdrFilterLoader.context.assets.open(item.url!!).use { BitmapFactory.decodeStream(it) }
                    ItemLoadResult.Success(item, hdrFilterLoader.applyGradient(hdrResult.bitmap, gradient))
                } catch (e: Exception) {
                    ItemLoadResult.Error(item, e)
                }
            }
        }
    }
}

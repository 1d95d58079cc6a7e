package app.bitmap.loader

import android.content.Context
import app.data.result.Resource
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import io.reactivex.Observable

class ItemBitmapLoader(private val context: Context) {

    //asset layer loader is responsible from loading layers from asset folder.
    private val assetLoader = AssetLayerLoader(context)

    //file layer loader is responsible from loading layers from downloaded files.
    private val fileLoader = FileLayerLoader(context)

    //empty layer loader returns a result without layers.
    private val emptyLoader = EmptyLayerLoader()

    //load bitmaps from layer data.
    fun load(itemLoadResult: ItemLoadResult?): Observable<Resource<BitmapLoadResult>> {
        // Each result type goes to its own loader, and all three return the same stream type.
        return when (itemLoadResult) {
            is ItemLoadResult.AssetLoadResult -> {
                assetLoader.load(itemLoadResult)
            }
            is ItemLoadResult.FileLoadResult -> {
                fileLoader.load(itemLoadResult)
            }
            is ItemLoadResult.EmptyLoadResult -> {
                emptyLoader.load(itemLoadResult)
            }
            // Null input throws right away, before any stream is built, instead of emitting an
            // error.
            null -> throw IllegalArgumentException("Can not handle this item load result. $itemLoadResult")
        }
    }
}

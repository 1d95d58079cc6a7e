/*
 * Picks the texture loader for each kind of TextureLoadResult. The router creates one loader of
 * each kind at construction and reuses it.
 */
package app.texture

import android.content.Context
import app.data.result.Resource
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.TextureLoadResult
import stream.FilterStream

class TextureLoaderRouter(private val context: Context) {

    private val assetLoader = TextureAssetLoader(context)
    private val cacheLoader = TextureCacheLoader()
    private val defaultLoader = TextureDefaultLoader()

    fun load(textureLoadResult: TextureLoadResult?): FilterStream<Resource<TextureBitmapResult>> {
        // This when has no else branch and compiles only because Asset, Cached, Default and null
        // cover every case, so adding a subtype requires a new branch here.
        return when (textureLoadResult) {
            is TextureLoadResult.Asset -> assetLoader.load(textureLoadResult)
            is TextureLoadResult.Cached -> cacheLoader.load(textureLoadResult)
            is TextureLoadResult.Default -> defaultLoader.load(textureLoadResult)
            // Null throws inside load itself, so the caller gets the exception directly rather
            // than as a stream error.
            null -> throw IllegalArgumentException("Can not handle this background result. $textureLoadResult")
        }
    }
}

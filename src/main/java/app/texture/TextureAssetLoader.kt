/*
 * Decodes one texture image from the bundled assets and reports it through a FilterStream of
 * Resource values. load hands loadTexture the emitter given by FilterStream.create, and
 * loadTexture emits loading, then one success or error, then completes.
 */
package app.texture

import android.content.Context
import android.graphics.BitmapFactory
import app.data.result.Resource
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.TextureLoadResult
import stream.FilterStream
import stream.SelectedPatterns
import java.io.InputStream

class TextureAssetLoader(context: Context) {

    private val context: Context = context.applicationContext

    private val assetManager = this.context.assets

    fun load(textureLoadResult: TextureLoadResult.Asset): FilterStream<Resource<TextureBitmapResult>> {
        return FilterStream.create {
            loadTexture(textureLoadResult, it)
        }
    }

    private fun loadTexture(
        textureLoadResult: TextureLoadResult.Asset,
        emitter: SelectedPatterns<Resource<TextureBitmapResult>>
    ) {
        // Unlike the poster loaders, loading carries a result holding a null item rather than null
        // data.
        emitter.onNext(Resource.loading(TextureBitmapResult(null)))

        var inputStream: InputStream? = null
        var textureBitmapItem: TextureBitmapItem.Asset? = null
        var err: Exception? = null

        try {
            // orEmpty turns a null textureUrl into an empty path instead of passing null to open.
            inputStream = assetManager.open(textureLoadResult.textureData.textureUrl.orEmpty())
            val bitmap = BitmapFactory.decodeStream(inputStream)
            // The item keeps the original url, which may be null. Its bitmap is null when decoding
            // fails without throwing.
            textureBitmapItem = TextureBitmapItem.Asset(textureLoadResult.textureData.textureUrl, bitmap)
        } catch (ex: Exception) {
            err = ex
        } finally {
            inputStream?.close()
        }

        if (err != null) {
            // The item is always null on this path, because every statement that can throw runs
            // before it is assigned.
            emitter.onNext(Resource.error(TextureBitmapResult(textureBitmapItem), err))
        } else {
            emitter.onNext(Resource.success(TextureBitmapResult(textureBitmapItem)))
        }

        emitter.onComplete()
    }
}

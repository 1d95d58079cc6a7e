/*
 * Decodes one texture from an already downloaded file and reports loading, then success or error,
 * then completion, through a FilterStream. It maps each download record's url to its file path and
 * decodes the file found for the texture url.
 */
package app.texture

import android.graphics.BitmapFactory
import app.data.result.Resource
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.TextureLoadResult
import stream.FilterStream
import stream.SelectedPatterns

class TextureCacheLoader {

    fun load(textureLoadResult: TextureLoadResult.Cached): FilterStream<Resource<TextureBitmapResult>> {
        return FilterStream.create {
            loadTexture(textureLoadResult, it)
        }
    }

    private fun loadTexture(
        textureLoadResult: TextureLoadResult.Cached,
        emitter: SelectedPatterns<Resource<TextureBitmapResult>>
    ) {
        emitter.onNext(Resource.loading(TextureBitmapResult(null)))

        // Maps each downloaded url to its cached file path
        val urlToFileKeyMap = HashMap<String, String>()
        textureLoadResult.downloadResult.items.forEach {
            urlToFileKeyMap[it.fileRecord.url] = it.fileRecord.filePath
        }

        var textureBitmapItem: TextureBitmapItem.Cached? = null
        var err: Exception? = null

        try {
            // decodeFile opens the file itself, so no stream needs closing. It returns null for a
            // null path or an undecodable file instead of throwing, so a texture url with no
            // download record ends as success with a null bitmap, not as an error.
            val bitmap = BitmapFactory.decodeFile(urlToFileKeyMap[textureLoadResult.textureData.textureUrl])
            textureBitmapItem = TextureBitmapItem.Cached(textureLoadResult.textureData.textureUrl, bitmap)
        } catch (ex: Exception) {
            err = ex
        }

        if (err != null) {
            emitter.onNext(Resource.error(TextureBitmapResult(textureBitmapItem), err))
        } else {
            emitter.onNext(Resource.success(TextureBitmapResult(textureBitmapItem)))
        }

        emitter.onComplete()
    }
}

/*
 * Supplies the no-texture case: a single success whose result holds no item, with no loading step
 * before it.
 */
package app.texture

import app.data.result.Resource
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.backgroundloader.TextureLoadResult
import stream.FilterStream

class TextureDefaultLoader {

    fun load(textureLoadResult: TextureLoadResult.Default): FilterStream<Resource<TextureBitmapResult>> {
        return FilterStream.just(Resource.success(TextureBitmapResult(null)))
    }
}

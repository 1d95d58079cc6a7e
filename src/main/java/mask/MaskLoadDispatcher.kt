/*
 * Sends a mask load result to the loader for its kind. HDR results read bundled assets, combined
 * results read downloaded files, and empty results get an immediate empty success. All three
 * loaders are created once with the dispatcher and reused for every call.
 */
package mask

import android.content.Context
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import io.reactivex.Observable as FilterStream
import app.data.result.Resource

class MaskLoadDispatcher(context: Context) {

    private val assetLoader = AssetMaskLoader(context)
    private val fileLoader = FileMaskLoader()
    private val emptyLoader = EmptyMaskLoader()

    fun load(maskLoadResult: MaskLoadResult?): FilterStream<Resource<MaskBitmapResult>> {
        return when (maskLoadResult) {
            is MaskLoadResult.HdrMaskLoadResult -> assetLoader.load(maskLoadResult)
            is MaskLoadResult.CombinedMaskLoadResult -> fileLoader.load(maskLoadResult)
            is MaskLoadResult.EmptyMaskLoadResult -> emptyLoader.load(maskLoadResult)
            // A null result throws right away at the call, before any stream exists, instead of
            // arriving as an error Resource.
            null -> throw IllegalArgumentException("Can not handle this background result.")
        }
    }
}

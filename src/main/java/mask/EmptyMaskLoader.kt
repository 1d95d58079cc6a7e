/*
 * Answers an empty mask result with one immediate success that holds no bitmap. Unlike the other
 * loaders, it emits no loading state first.
 */
package mask

import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import io.reactivex.Observable as FilterStream
import app.data.result.Resource

class EmptyMaskLoader {

    fun load(maskLoadResult: MaskLoadResult.EmptyMaskLoadResult): FilterStream<Resource<MaskBitmapResult>> {
        return FilterStream.just(Resource.success(MaskBitmapResult(null)))
    }
}

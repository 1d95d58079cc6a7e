package app.poster

import app.data.result.Resource
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import stream.FilterStream

class PosterDefaultLoader {

    fun load(itemLoadResult: ItemLoadResult.Default): FilterStream<Resource<BitmapLoadResult>> {
        // Needs no I/O: no background and an empty layer list.
        return FilterStream.just(Resource.success(BitmapLoadResult(null, emptyList())))
    }
}

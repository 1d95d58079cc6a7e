/*
 * Hands one success result holding DefaultBitmap(null) to n_2.L; the argument is never read, so
 * every Default request gives the same result.
 */
package background2

import com.elvalia.segmentationuilib.LoadResult
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import gp.n_2

internal class DefaultBackgroundLoader {

    fun loadDefaultBackground(backgroundLoadResult: BackgroundLoadResult.Default): n_2<LoadResult<BackgroundBitmapResult>> {
        return n_2.L(
            LoadResult.success(
                BackgroundBitmapResult(
                    BackgroundBitmapItem.DefaultBitmap(null)
                )
            )
        )
    }
}

/*
 * Hands one success result holding PlaceholderBitmap(null) to n_2.L; the argument is never read,
 * so every request gives the same result.
 */
package background2

import com.elvalia.segmentationuilib.LoadResult
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import gp.n_2

internal class PlaceholderBackgroundLoader {

    fun loadPlaceholder(backgroundLoadResult: BackgroundLoadResult.Placeholder): n_2<LoadResult<BackgroundBitmapResult>> {
        return n_2.L(
            LoadResult.success(
                BackgroundBitmapResult(
                    BackgroundBitmapItem.PlaceholderBitmap(null)
                )
            )
        )
    }
}

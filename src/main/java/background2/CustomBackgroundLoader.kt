/*
 * Wraps the bitmap the item already holds in a CustomBitmap and hands one success result to n_2.L,
 * with no loading state and no decoding; a null customBitmap still gives success.
 */
package background2

import com.elvalia.segmentationuilib.LoadResult
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import gp.n_2

internal class CustomBackgroundLoader {

    fun loadCustomBackground(backgroundLoadResult: BackgroundLoadResult.Custom): n_2<LoadResult<BackgroundBitmapResult>> {
        val customBackgroundView = backgroundLoadResult.backgroundItem
        val customBitmap = customBackgroundView.customBitmap

        return n_2.L(
            LoadResult.success(
                BackgroundBitmapResult(
                    BackgroundBitmapItem.CustomBitmap(customBitmap)
                )
            )
        )
    }
}

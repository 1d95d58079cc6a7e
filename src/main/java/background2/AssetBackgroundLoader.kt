/*
 * Decodes a bitmap from an app asset named by the item's backgroundUrl, inside the lambda given to
 * n_2.q. The lambda passes a loading result with no item to b, then either an error or a success
 * result, then calls onComplete, so every run ends the same way whether or not decoding failed.
 */
package background2

import android.content.Context
import android.content.res.AssetManager
import android.graphics.BitmapFactory
import com.elvalia.segmentationuilib.LoadResult
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import gp.n_2
import java.io.InputStream

internal class AssetBackgroundLoader(context: Context) {

    private val context = context.applicationContext
    private val assets: AssetManager = this.context.assets

    fun loadAssetBackground(backgroundLoadResult: BackgroundLoadResult.Asset): n_2<LoadResult<BackgroundBitmapResult>> {
        return n_2.q {
            it.b(
                LoadResult.loading(
                    BackgroundBitmapResult(null)
                )
            )

            var inputStream: InputStream? = null
            var assetBitmapItem: BackgroundBitmapItem.AssetBitmap? = null
            var errorObject: Exception? = null

            try {
                val assetName = backgroundLoadResult.backgroundItem.backgroundUrl ?: ""
                inputStream = assets.open(assetName)
                // decodeStream returns null for data it cannot decode rather than throwing, so an
                // unreadable asset reports success with AssetBitmap(null).
                val assetBitmap = BitmapFactory.decodeStream(inputStream)
                assetBitmapItem = BackgroundBitmapItem.AssetBitmap(assetBitmap)
            } catch (exception: Exception) {
                errorObject = exception
            } finally {
                // Closing in finally releases the stream on both paths; inputStream is still null
                // when open itself threw.
                inputStream?.close()
            }

            if (errorObject != null) {
                // assetBitmapItem is assigned last in the try, so on this path it is always null
                // and the error carries BackgroundBitmapResult(null).
                it.b(
                    LoadResult.error(
                        BackgroundBitmapResult(assetBitmapItem),
                        errorObject
                    )
                )
            } else {
                it.b(
                    LoadResult.success(
                        BackgroundBitmapResult(assetBitmapItem)
                    )
                )
            }

            it.onComplete()
        }
    }

}

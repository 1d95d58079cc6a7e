/*
 * Picks one of five loaders by the subtype of the incoming BackgroundLoadResult and returns that
 * loader's n_2 unchanged. The loaders are built once per dispatcher, so the asset loader takes its
 * application context when the dispatcher is constructed.
 */
package background2

import android.content.Context
import com.elvalia.segmentationuilib.LoadResult
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import gp.n_2

internal class BackgroundLoaderDispatcher(val context: Context) {

    private val assetLoader: AssetBackgroundLoader = AssetBackgroundLoader(context)
    private val fileLoader: FileBackgroundLoader = FileBackgroundLoader()
    private val placeholderLoader: PlaceholderBackgroundLoader = PlaceholderBackgroundLoader()
    private val defaultLoader: DefaultBackgroundLoader = DefaultBackgroundLoader()
    private val customLoader: CustomBackgroundLoader = CustomBackgroundLoader()

    fun loadBackground(backgroundLoadResult: BackgroundLoadResult?): n_2<LoadResult<BackgroundBitmapResult>> {
        // Null is the only case that throws here, and the message then prints null.
        return when (backgroundLoadResult) {
            is BackgroundLoadResult.File -> fileLoader.loadFileBackground(backgroundLoadResult)
            is BackgroundLoadResult.Default -> defaultLoader.loadDefaultBackground(
                backgroundLoadResult
            )
            is BackgroundLoadResult.Asset -> assetLoader.loadAssetBackground(backgroundLoadResult)
            is BackgroundLoadResult.Placeholder -> placeholderLoader.loadPlaceholder(
                backgroundLoadResult
            )
            is BackgroundLoadResult.Custom -> customLoader.loadCustomBackground(backgroundLoadResult)
            null -> throw IllegalArgumentException("Can not handle this background result. $backgroundLoadResult")
        }
    }
}

/*
 * Chooses a loader by the runtime type of the given InfiniteScrollListener and returns that
 * loader's stream of load results. GalleryFolderItemAllProvider is read from assets, FileResult
 * from a file path, and NoneResult gives an immediate empty success.
 */
package app.backgroundbitmap

import android.content.Context
import com.elvalia.imagedriplib.view.background.backgroundloader.InfiniteScrollListener

class BackgroundLoader(val context: Context) {

    private val assetLoader = BackgroundAssetLoader(context = context)
    private val fileLoader = FileBackgroundLoader(context = context)
    private val noneLoader = NoneBackgroundLoader()

    fun loadBackground(backgroundLoadResult: InfiniteScrollListener?) =
        when (backgroundLoadResult) {
            is InfiniteScrollListener.GalleryFolderItemAllProvider -> {
                assetLoader.loadAsset(backgroundLoadResult)
            }

            is InfiniteScrollListener.FileResult -> {
                fileLoader.loadFile(backgroundLoadResult)
            }

            is InfiniteScrollListener.NoneResult -> {
                noneLoader.loadEmpty(backgroundLoadResult)
            }

            // A null argument throws IllegalArgumentException at call time, before any stream is
            // created.
            null -> {
                throw IllegalArgumentException("Can not handle this background result. $backgroundLoadResult")
            }
        }
}

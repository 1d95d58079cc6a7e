package app.bitmap

import android.graphics.Bitmap

/**
 * Bitmap load result.
 *
 * @property filePath absolute bitmap file path.
 */
sealed class BitmapLoadResult(open val filePath: String) {

    /**
     * Load started.
     *
     * @property filePath see [BitmapLoadResult.filePath].
     */
    class Started(override val filePath: String) :
        BitmapLoadResult(filePath = filePath)

    /**
     * Load success.
     *
     * @property filePath see [BitmapLoadResult.filePath].
     * @property bitmap bitmap data. [android.graphics.Bitmap]
     */
    class Success(override val filePath: String, val bitmap: Bitmap?) :
        BitmapLoadResult(filePath = filePath)

    /**
     * Load failure.
     *
     * @property filePath see [BitmapLoadResult.filePath].
     * @property error error that occurred during loading.
     */
    class Failure(override val filePath: String, val error: Throwable) :
        BitmapLoadResult(filePath = filePath)
}

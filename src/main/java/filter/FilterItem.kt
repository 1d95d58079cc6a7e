package filter

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.Origin
import filter.util.loadAssetBitmap
import java.io.File

/**
 * One filter of the chain the preview draws: the catalogue model, and the pixel operation the step
 * of its kind set for the last value (FilterPipeline). With no operation the photo passes unchanged.
 */
class FilterItem(
    val filterModel: BaseFilterModel,
    private val assets: AssetManager? = null
) {

    /**
     * Set by the step for this item's kind; while it is null, apply returns the source bitmap
     * itself.
     */
    var pixelFilter: PixelFilter? = null

    /**
     * Reads an image the model names: the downloaded file when there is one, else the asset path.
     */
    fun loadInput(path: String?, filePath: String?): Bitmap? {
        // A local file that exists is preferred; a path to a missing file falls through to the
        // asset path.
        if (filePath != null && File(filePath).exists()) {
            return BitmapFactory.decodeFile(filePath)
        }
        if (path == null) return null
        // A path with a scheme ("://") is read from assets only when the model's origin is ASSET;
        // otherwise it yields null.
        if (filterModel.origin == Origin.ASSET || !path.contains("://")) {
            return assets?.loadAssetBitmap(path)
        }
        return null
    }

    /**
     * Reads a text/binary input (a curve file) the same way as [loadInput].
     */
    fun loadBytes(path: String?, filePath: String?): ByteArray? {
        if (filePath != null && File(filePath).exists()) {
            return File(filePath).readBytes()
        }
        // A missing asset's IOException becomes null, which toneCurve treats as no curve.
        if (path == null || assets == null) return null
        return try {
            assets.open(path).use { it.readBytes() }
        } catch (e: java.io.IOException) {
            null
        }
    }

    fun apply(source: Bitmap): Bitmap {
        val filter = pixelFilter ?: return source
        val width = source.width
        val height = source.height
        // One int per pixel, row stride width, so a pixel's index is x + y * width as PixelOps
        // expects.
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val result = filter.filter(pixels, width, height)
        // The filter must return width * height pixels; the result is ARGB_8888 whatever the
        // source's config.
        return Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888)
    }
}

/**
 * A pixel operation over ARGB pixels, row by row.
 */
fun interface PixelFilter {
    fun filter(pixels: IntArray, width: Int, height: Int): IntArray
}

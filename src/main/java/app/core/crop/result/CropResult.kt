package app.core.crop.result

import android.graphics.Bitmap
import app.crop.data.CroppedBitmapData

/**
 * What the crop screen hands back on apply: the saved crop (bitmap, rect, cache file).
 */
class CropResult(val croppedBitmapData: CroppedBitmapData) {

    /**
     * May be null; it comes straight from the crop data.
     */
    fun croppedBitmap(): Bitmap? = croppedBitmapData.croppedBitmap
}

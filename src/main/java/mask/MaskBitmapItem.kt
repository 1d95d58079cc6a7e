/*
 * Tags a possibly null mask bitmap with its source: a bundled asset or a downloaded file.
 */
package mask

import android.graphics.Bitmap

sealed class MaskBitmapItem(val bitmap: Bitmap?) {
    class AssetBitmapItem(bitmap: Bitmap?) : MaskBitmapItem(bitmap)
    class FileBitmapItem(bitmap: Bitmap?) : MaskBitmapItem(bitmap)
}

package app.bitmap

/**
 * Bitmap load request.
 *
 * @property filePath absolute bitmap file path.
 * @property sampleSize maximum side length of the decoded bitmap.
 */
class BitmapLoadRequest(
    val filePath: String,
    val sampleSize: Int
)

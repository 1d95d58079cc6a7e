/*
 * Wraps a PersonSegmenter, built once per processor, and packages each returned mask in a
 * SegmentationResult.
 */
package segmentation

import android.content.Context
import android.graphics.Bitmap

class SegmentationProcessor(context: Context) {

    private val segmenter = PersonSegmenter(context)

    fun segment(bitmap: Bitmap): SegmentationResult {
        return SegmentationResult(segmentedBitmap = segmenter.segment(bitmap))
    }

    inner class SegmentationResult(val segmentedBitmap: Bitmap)
}

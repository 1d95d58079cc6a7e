package lib.editor.segmentation

import android.graphics.Bitmap

/**
 * What the screen hands on after a save: the photo it was given and the saved picture's path.
 */
data class SegmentationResult(val bitmap: Bitmap?, val savedPath: String?)

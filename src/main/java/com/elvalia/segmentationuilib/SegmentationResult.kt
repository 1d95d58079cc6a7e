package com.elvalia.segmentationuilib

import android.graphics.Bitmap

/**
 * What the segmentation screen hands back: the edited photo, or null when the user leaves without
 * applying.
 */
data class SegmentationResult(val bitmap: Bitmap?)

/*
 * Handles a finished crop by popping the crop screen's back stack synchronously and then handing
 * the cropped bitmap to the segmentation fragment's background view model.
 */
package com.elvalia.segmentationuilib

import android.graphics.Bitmap
import app.core.crop.result.CropResult
import com.elvalia.croppylib.ImageCropFragment

internal class SegmentationFragmentLaunchCroppyInlinedApplyLambda1(
    private val cropFragment: ImageCropFragment,
    private val fragment: SegmentationFragment,
    private val photo: Bitmap
) : (CropResult) -> Unit {

    override fun invoke(it: CropResult) {
        val activity = cropFragment.requireActivity()
        activity.supportFragmentManager.popBackStackImmediate()
        fragment.backgroundViewModel.setCroppedBackground(it.croppedBitmap())
    }

}

/*
 * Pops the crop fragment's activity back stack synchronously; requireActivity throws
 * IllegalStateException if the fragment is detached.
 */
package com.elvalia.segmentationuilib

import com.elvalia.croppylib.ImageCropFragment

internal class SegmentationFragmentLaunchCroppyClosure2x2(
    private val cropFragment: ImageCropFragment
) : () -> Unit {

    override fun invoke() {
        val activity = cropFragment.requireActivity()
        activity.supportFragmentManager.popBackStackImmediate()
    }

}

/*
 * A no-argument callback that fills the fragment's progress bar by setting its progress to its
 * max.
 */
package com.elvalia.collagelib

internal class CollageFragmentImitateBitmapWorkerTaskClosure2x6(
    private val fragment: CollageFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.progressBar.progress =
            fragment.binding.progressBar.max
    }
}

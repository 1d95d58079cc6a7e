/*
 * A no-argument callback that forwards to the fragment's finishSelection.
 */
package com.elvalia.collagelib

internal class CollageFragmentImitateBitmapWorkerTaskClosure2x9(
    private val fragment: CollageFragment
) : () -> Unit {
    override fun invoke() {
        fragment.finishSelection()
    }
}

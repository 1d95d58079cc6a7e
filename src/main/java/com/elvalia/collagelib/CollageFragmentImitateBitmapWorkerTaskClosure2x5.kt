/*
 * A no-argument callback that forwards to the fragment's showDeleteConfirmation.
 */
package com.elvalia.collagelib

internal class CollageFragmentImitateBitmapWorkerTaskClosure2x5(
    private val fragment: CollageFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showDeleteConfirmation()
    }
}

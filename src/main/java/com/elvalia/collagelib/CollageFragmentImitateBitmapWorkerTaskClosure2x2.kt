/*
 * A no-argument callback that forwards to the fragment's refreshStickerMatrices.
 */
package com.elvalia.collagelib

internal class CollageFragmentImitateBitmapWorkerTaskClosure2x2(
    private val fragment: CollageFragment
) : () -> Unit {
    override fun invoke() {
        fragment.refreshStickerMatrices()
    }
}

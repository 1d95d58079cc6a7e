/*
 * A no-argument callback that calls the fragment's setupCollageLayout with 2.
 */
package com.elvalia.collagelib

internal class CollageFragmentImitateBitmapWorkerTaskClosure2x8(
    private val fragment: CollageFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setupCollageLayout(2)
    }
}

/*
 * A callback that swaps the filter configs at two positions in the fragment's list. It then leaves
 * swap mode by clearing the flag, turning swap mode off on the collage view and hiding the swap
 * container.
 */
package com.elvalia.collagelib

import android.view.View

internal class CollageFragmentImitateBitmapWorkerTaskClosure2x3(
    private val fragment: CollageFragment
) : (Int, Int) -> Unit {
    override fun invoke(fromPos: Int, toPos: Int) {
        val switchedItem = fragment.filterConfigs[fromPos]
        fragment.filterConfigs[fromPos] = fragment.filterConfigs[toPos]
        fragment.filterConfigs[toPos] = switchedItem
        fragment.isSwapMode = false
        fragment.collageView?.setSwapMode(false)
        fragment.binding.selectImageSwapContainer.visibility = View.INVISIBLE
    }
}

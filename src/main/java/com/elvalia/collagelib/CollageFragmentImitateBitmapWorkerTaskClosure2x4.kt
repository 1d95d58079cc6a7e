/*
 * A callback that sets the context menu scroll's visibility to the given value, and calls
 * showPage(7) only when that value is VISIBLE.
 */
package com.elvalia.collagelib

import android.view.View

internal class CollageFragmentImitateBitmapWorkerTaskClosure2x4(
    private val fragment: CollageFragment
) : (Int) -> Unit {
    override fun invoke(panelVisibility: Int) {
        fragment.binding.contextMenuScroll.visibility = panelVisibility
        if (panelVisibility == View.VISIBLE) fragment.showPage(7)
    }
}

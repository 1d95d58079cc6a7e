/*
 * A callback that loads one glyph category into the fragment's adapter and resets the selection to
 * the first item.
 */
package com.elvalia.collagelib

import shapes.GlyphBase

internal class CollageFragmentImitateBitmapWorkerTaskClosure2x7(
    private val fragment: CollageFragment
) : (Int) -> Unit {
    override fun invoke(categoryNumber: Int) {
        fragment.adapter?.selectedPosition = 0
        // categoryNumber is 1-based, so category 1 reads categoryItems[0]; each call is skipped if
        // the adapter is null.
        fragment.adapter?.setItems(GlyphBase.categoryItems[categoryNumber - 1])
        fragment.adapter?.notifyDataSetChanged()
    }
}

/*
 * Wraps the selected mirror preview for binding; the two getters read its isSelected flag, so
 * exactly one returns VISIBLE and the other GONE.
 */
package com.elvalia.imagemirrorlib.ui

import android.view.View
import com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorPreviewItemViewState

data class ImageMirrorFragmentViewState(val selectedMirror: MirrorPreviewItemViewState) {

    fun getInactiveVisibility(): Int {
        return if (!selectedMirror.state.isSelected) View.VISIBLE else View.GONE
    }

    fun getActiveVisibility(): Int {
        return if (selectedMirror.state.isSelected) View.VISIBLE else View.GONE
    }
}

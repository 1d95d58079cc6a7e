package com.elvalia.imagemirrorlib.ui.mirrorlist

import androidx.databinding.BindingAdapter
import com.elvalia.imagemirrorlib.ui.MirrorConfigViewState

/**
 * Lets a layout set the viewState attribute on a MirrorListView through data binding.
 */
object MirrorListBindingAdapter {

    /**
     * A null state (before the config is set) leaves the list as it is.
     */
    @BindingAdapter("viewState")
    @JvmStatic
    fun setViewState(mirrorListView: MirrorListView, viewState: MirrorConfigViewState?) {
        viewState?.let { mirrorListView.setViewState(it) }
    }
}

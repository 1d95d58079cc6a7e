/*
 * After the view's next layout change, passes the held state's load result to the fragment's
 * overlay view.
 */
package com.elvalia.portraitlib

import android.view.View
import app.portrait.state.PortraitItemWrapper

class PortraitLayoutListener(
    private val fragment: ImagePortraitEditFragment,
    private val state: PortraitItemWrapper
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first means later layout changes do not deliver the result again.
        view.removeOnLayoutChangeListener(this)
        fragment.binding.overlayView.setPortraitLoadResult(state.portraitItemViewState.loadResult)
    }
}

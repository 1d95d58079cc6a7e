/*
 * Drip editor panel with a tab row that switches which lists are visible. setInitialViewState
 * binds the state and shows its type's lists. After that, each tab selection shows the lists for
 * the type held in the tab's tag. Both paths end by reporting the shown type to the listener.
 */
package com.elvalia.imagedriplib.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.drip.binding.DripMainTabBinding
import com.elvalia.imagedriplib.ControllerInitialViewState
import com.elvalia.imagedriplib.DripSegmentationType
import com.elvalia.imagedriplib.R
import com.google.android.material.tabs.TabLayout

/**
 * The drip editor's panel (view_drip_controller): the overlay tab shows the drip list with the
 * colour row for the drip, the background tab the background list.
 */
class DripControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this layout at construction, so the bound views exist before init runs.
     */
    val binding: DripMainTabBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_drip_controller, this, true)

    private var tabSelectedListener: ((DripSegmentationType) -> Unit)? = null

    init {
        // Only tabs whose tag is a DripSegmentationType switch the lists; reselecting a tab does
        // nothing.
        binding.tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.tag as? DripSegmentationType)?.let { showTab(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun setTabSelectedListener(listener: (DripSegmentationType) -> Unit) {
        tabSelectedListener = listener
    }

    /**
     * Bindings are run at once so the tab row reflects the state before the lists are switched.
     */
    fun setInitialViewState(viewState: ControllerInitialViewState) {
        binding.setViewState(viewState)
        binding.executePendingBindings()
        showTab(viewState.dripSegmentationType)
    }

    /**
     * The overlay and background flags are read separately, so the drip list and colour row move
     * together while the background list follows its own flag.
     */
    private fun showTab(type: DripSegmentationType) {
        binding.dripSelection!!.visibility = if (type.isDripOverlay) View.VISIBLE else View.GONE
        binding.backgroundSelection!!.visibility = if (type.isDripBackground) View.VISIBLE else View.GONE
        binding.colorPicker!!.visibility = if (type.isDripOverlay) View.VISIBLE else View.GONE
        // Also fires for the initial state, not only for user tab changes.
        tabSelectedListener?.invoke(type)
    }
}

/*
 * The portrait editor's bottom panel, inflated through data binding, which exposes its colour and
 * portrait lists to callers. setupInitialState rebuilds the mode tabs from a tab config. Tab taps
 * reach callers through the selected and reselected listeners, which get the mode stored as the
 * tab's tag and the tab's position. The binding's tab model holds the config and the selected
 * mode, and updateSegmentationType replaces only the mode.
 */
package com.elvalia.portraitlib.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.portrait.databinding.PortraitSelectionBinding
import com.elvalia.portraitlib.PortraitSegmentationTabConfig
import com.elvalia.portraitlib.PortraitSegmentationTabSelection
import com.elvalia.portraitlib.PortraitSegmentationType
import com.elvalia.portraitlib.R
import com.elvalia.portraitlib.view.portrait.selection.color.ColorSelectionView
import com.elvalia.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView
import com.google.android.material.tabs.TabLayout

/**
 * The portrait editor's bottom panel: the mode tabs, the portrait list and the colour list.
 */
class PortraitControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this frame's child during construction.
     */
    private val binding: PortraitSelectionBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_portrait_controller, this, true
    )

    val colorSelectionView: ColorSelectionView
        get() = binding.colorSelectionView

    val imagePortraitSelectionView: ImagePortraitSelectionView
        get() = binding.portraitSelectionView

    private var expanded = false
    private var selectedListener: ((PortraitSegmentationType, Int) -> Unit)? = null
    private var reselectedListener: ((PortraitSegmentationType, Int) -> Unit)? = null

    init {
        // The colour list is shown with the portrait list from the start.
        binding.colorSelectionView.setSlidedIn(true)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A tab whose tag is not a mode is ignored, and with no listener set the tap does
            // nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.tag as? PortraitSegmentationType)?.let { selectedListener?.invoke(it, tab.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            // Tapping the tab that is already selected goes to the reselected listener instead,
            // with the same mode and position.
            override fun onTabReselected(tab: TabLayout.Tab) {
                (tab.tag as? PortraitSegmentationType)?.let { reselectedListener?.invoke(it, tab.position) }
            }
        })
    }

    fun isExpanded(): Boolean = expanded

    fun collapse() {
        expanded = false
    }

    fun setSegmentationTypeSelectedListener(listener: ((PortraitSegmentationType, Int) -> Unit)?) {
        selectedListener = listener
    }

    fun setSegmentationTypeReselectedListener(listener: ((PortraitSegmentationType, Int) -> Unit)?) {
        reselectedListener = listener
    }

    fun updateSegmentationType(type: PortraitSegmentationType) {
        // Keeps the current config, or falls back to the default config offering all modes if no
        // tab model is set yet.
        binding.setTabModel(PortraitSegmentationTabSelection(binding.mTabModel?.tabConfig ?: PortraitSegmentationTabConfig.createDefault(), type))
    }

    /**
     * One tab per mode of the config, the given mode selected.
     */
    fun setupInitialState(type: PortraitSegmentationType, tabConfig: PortraitSegmentationTabConfig) {
        binding.setTabModel(PortraitSegmentationTabSelection(tabConfig, type))
        // Clears the old tabs first, so a repeat call does not duplicate them.
        binding.tabLayout.removeAllTabs()
        // Every tab gets the same portrait title. Only the tab for the given mode is added as
        // selected, and TabLayout reports that selection to onTabSelected, so a selected listener
        // that is already set runs here.
        tabConfig.segmentationTypes.forEach { tabType ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab()
                    .setText(R.string.portrait_lib_portrait)
                    .setTag(tabType),
                tabType == type
            )
        }
    }
}

package com.elvalia.texteditorlib.ui.view.shadow

import android.content.Context
import android.widget.LinearLayout
import com.elvalia.texteditorlib.ui.view.shadow.adjust.ShadowAdjustControllerView
import com.elvalia.texteditorlib.ui.view.shadow.color.ShadowColorSelectionView
import com.elvalia.texteditorlib.ui.view.shadow.position.ShadowPositionControllerView
import com.google.android.material.tabs.TabLayout

/**
 * The shadow panel: adjust, position and colour tabs (ShadowTabType order), one shown at a time.
 */
class ShadowControllerView(context: Context) : LinearLayout(context) {

    val tabLayout = TabLayout(context)
    val shadowAdjust = ShadowAdjustControllerView(context)
    val shadowPosition = ShadowPositionControllerView(context)
    val shadowColor = ShadowColorSelectionView(context)
    private val pages = listOf(shadowAdjust, shadowPosition, shadowColor)

    init {
        orientation = VERTICAL
        addView(tabLayout)
        pages.forEach { addView(it) }
        ShadowTabType.values().forEach { tabLayout.addTab(tabLayout.newTab().setText(it.name)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(ShadowTabType.values()[tab.position])

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        show(ShadowTabType.ADJUST)
    }

    fun show(type: ShadowTabType) {
        pages.forEachIndexed { index, page -> page.visibility = if (index == type.ordinal) VISIBLE else GONE }
    }
}

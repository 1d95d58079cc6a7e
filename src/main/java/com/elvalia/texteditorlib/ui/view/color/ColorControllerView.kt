package com.elvalia.texteditorlib.ui.view.color

import android.content.Context
import android.widget.LinearLayout
import com.elvalia.texteditorlib.ui.view.color.background.ColorBackgroundControllerView
import com.elvalia.texteditorlib.ui.view.color.font.ColorFontControllerView
import com.elvalia.texteditorlib.ui.view.color.stroke.ColorStrokeControllerView
import com.google.android.material.tabs.TabLayout

/**
 * The colour panel: font, stroke and background tabs (ColorTabType order), one shown at a time.
 */
class ColorControllerView(context: Context) : LinearLayout(context) {

    val tabLayout = TabLayout(context)
    val colorFont = ColorFontControllerView(context)
    val colorStroke = ColorStrokeControllerView(context)
    val colorBackground = ColorBackgroundControllerView(context)
    private val pages = listOf(colorFont, colorStroke, colorBackground)

    init {
        orientation = VERTICAL
        addView(tabLayout)
        pages.forEach { addView(it) }
        ColorTabType.values().forEach { tabLayout.addTab(tabLayout.newTab().setText(it.name)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(ColorTabType.values()[tab.position])

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        show(ColorTabType.FONT)
    }

    fun show(type: ColorTabType) {
        pages.forEachIndexed { index, page -> page.visibility = if (index == type.ordinal) VISIBLE else GONE }
    }
}

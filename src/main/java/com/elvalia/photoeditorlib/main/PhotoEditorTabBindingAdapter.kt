@file:JvmName("PhotoEditorTabBindingAdapterKt")

package com.elvalia.photoeditorlib.main

import com.google.android.material.tabs.TabLayout
import com.elvalia.photoeditorlib.R
import com.elvalia.photoeditorlib.main.action.Action

/**
 * Builds one tab per action of the state, tagged with its Action; no tab is selected, so the first tap selects.
 * A null state leaves the tab bar empty.
 */
fun setTabState(tabLayout: TabLayout, initialViewState: InitialViewState?) {
    // Cleared first, so binding the state again does not append duplicate tabs.
    tabLayout.removeAllTabs()
    initialViewState?.actions?.forEach { action ->
        tabLayout.addTab(tabLayout.newTab().setText(action.titleRes()).setTag(action), false)
    }
}

/**
 * An exhaustive when over Action. A new Action without a title here stops the build.
 */
private fun Action.titleRes(): Int = when (this) {
    Action.SHOW_CROP_CONTROLLER -> R.string.photo_editor_lib_crop
    Action.SHOW_EFFECT_CONTROLLER -> R.string.photo_editor_lib_effect
    Action.FILTER -> R.string.photo_editor_lib_filter
    Action.BACKGROUND -> R.string.photo_editor_lib_background
    Action.ADJUST -> R.string.photo_editor_lib_adjust
    Action.SPIRAL -> R.string.photo_editor_lib_spiral
    Action.DRIP -> R.string.photo_editor_lib_drip
    Action.PORTRAIT -> R.string.photo_editor_lib_portrait
    Action.SKETCH -> R.string.photo_editor_lib_sketch
    Action.FIT -> R.string.photo_editor_lib_fit
    Action.LIGHT_FX -> R.string.photo_editor_lib_light_fx
    Action.STICKER -> R.string.photo_editor_lib_sticker
    Action.TEXT -> R.string.photo_editor_lib_text
    Action.MIRROR -> R.string.photo_editor_lib_mirror
}

/*
 * Maps the selected text controller type to a localized toolbar title and gives value equality by
 * that type alone, so two states with the same type compare equal and hash alike.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.content.Context
import app.resources3.TextEditorStringResources
import com.elvalia.texteditorlib.ui.view.TextControllerType

internal class TextInputState(val selectedType: TextControllerType) {

    /**
     * The when has no else branch and must cover every TextControllerType constant, so adding a
     * constant stops compilation here until it gets a title.
     */
    fun getTitle(context: Context): String = when (selectedType) {
        TextControllerType.ADD_TEXT -> context.getString(TextEditorStringResources.text_editor_lib_add_text)
        TextControllerType.PRESET -> context.getString(TextEditorStringResources.text_editor_lib_presets)
        TextControllerType.FONT -> context.getString(TextEditorStringResources.text_lib_menu_font)
        TextControllerType.COLOR -> context.getString(TextEditorStringResources.text_lib_menu_color)
        TextControllerType.SHADOW -> context.getString(TextEditorStringResources.effect_lib_shadows)
        TextControllerType.ALIGNMENT -> context.getString(TextEditorStringResources.text_lib_menu_align)
    }

    override fun toString(): String {
        return "TextToolbarTitleViewState(selectedType=$selectedType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextInputState) return false

        if (selectedType != other.selectedType) return false

        return true
    }

    override fun hashCode(): Int {
        return selectedType.hashCode()
    }
}

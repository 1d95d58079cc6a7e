package com.elvalia.magiclib.ui.magic

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import res.Colors

/**
 * A row of the magic list: the "none" row or a magic style, found by its styleId. Only magic
 * styles can be locked.
 */
sealed class ItemViewState(
    open var isSelected: Boolean,
    open val styleId: String,
    open val isAlsoOpenWithDeepLink: Boolean
) {

    /**
     * Rows are unlocked unless a subclass overrides this.
     */
    open fun isLockedFor(context: Context): Boolean = false

    /**
     * The selected row is framed in the selection colour.
     */
    fun getFrameBackground(context: Context): Drawable? =
        if (isSelected) ColorDrawable(ContextCompat.getColor(context, Colors.magic_lib_color_selected)) else null

    /**
     * The selected title uses the frame's selection colour, so the whole row reads as selected.
     */
    fun getTitleBackgroundColor(context: Context): Int =
        ContextCompat.getColor(context, if (isSelected) Colors.magic_lib_color_selected else Colors.magic_lib_color_title)

    fun getTitleTextColor(context: Context): Int = ContextCompat.getColor(context, Colors.magic_lib_color_white)
}

/*
 * Serves as the data-binding model for one row of a mirror list. The visibility getters turn
 * isSelected into view states, and the colour, title and icon getters resolve resources against
 * the Context they are given.
 */
package com.elvalia.imagemirrorlib.ui.mirrorlist

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ids2.DrawableResources
import mirror.preset.MirrorPreset
import res.R

/**
 * One mirror of a mirror list: its id (1..48, the index of its preset), its preset, whether it is the
 * selected mirror, and the colours of the list's config.
 */
data class MirrorItemViewState(
    val mirrorId: Int,
    val mirrorPreset: MirrorPreset,
    val isSelected: Boolean,
    val accentColorRes: Int,
    @ColorInt val iconColorFilter: Int
) {

    fun getVisibility(): Int = View.VISIBLE

    /**
     * The check mark and the icon leave the layout (GONE) when the item is not selected.
     */
    fun getCheckVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE

    fun getIconVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE

    /**
     * The trail is INVISIBLE rather than GONE, so it keeps its space and the row does not shift as
     * the selection moves.
     */
    fun getTrailVisibility(): Int = if (isSelected) View.VISIBLE else View.INVISIBLE

    fun getTrailColor(context: Context): Drawable = ColorDrawable(ContextCompat.getColor(context, accentColorRes))

    /**
     * The mirror id is formatted into the title string; for example, id 7 fills the string's
     * argument with 7.
     */
    fun getTitle(context: Context): String = context.getString(R.string.mirror_item_title, mirrorId)

    fun getTitleColor(context: Context): Int =
        ContextCompat.getColor(context, if (isSelected) accentColorRes else R.color.mirror_item_title)

    /**
     * The preset's own icon, else the plain mirror icon of its id.
     */
    fun getIcon(context: Context): Drawable? {
        // A mirrorIcon of 0 means the preset has no icon of its own.
        val iconRes = if (mirrorPreset.mirrorIcon != 0) {
            mirrorPreset.mirrorIcon
        } else {
            // Ids 1..20 map to indices 0..19 of the plain icons; any other id without an icon of
            // its own, such as 25, falls back to the first plain icon.
            PLAIN_MIRROR_ICONS.getOrElse(mirrorId - 1) { DrawableResources.mirror_2d_1 }
        }
        return ContextCompat.getDrawable(context, iconRes)
    }

    companion object {
        private val PLAIN_MIRROR_ICONS = intArrayOf(
            DrawableResources.mirror_2d_1, DrawableResources.mirror_2d_2, DrawableResources.mirror_2d_3,
            DrawableResources.mirror_2d_4, DrawableResources.mirror_2d_5, DrawableResources.mirror_2d_6,
            DrawableResources.mirror_2d_7, DrawableResources.mirror_2d_8, DrawableResources.mirror_2d_9,
            DrawableResources.mirror_2d_10, DrawableResources.mirror_2d_11, DrawableResources.mirror_2d_12,
            DrawableResources.mirror_2d_13, DrawableResources.mirror_2d_14, DrawableResources.mirror_2d_15,
            DrawableResources.mirror_2d_16, DrawableResources.mirror_2d_17, DrawableResources.mirror_2d_18,
            DrawableResources.mirror_2d_19, DrawableResources.mirror_2d_20
        )
    }
}

/*
 * Holds one colour option with its selected and selectable flags, and builds the drawables and
 * alpha a bound row reads. Both flags are mutable and part of data class equality, so changing
 * them also changes equals and hashCode results.
 */
package com.elvalia.portraitlib.view.portrait.selection.color

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.elvalia.portraitlib.PortraitLibColors
import com.elvalia.portraitlib.PortraitLibDimens
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitColor
import gradient.GalleryFolderItemAllProvider

data class ColorPickerItemViewState(
    val portraitColor: PortraitColor,
    var isSelected: Boolean,
    var selectable: Boolean
) {
    fun getAlpha(): Float {
        // Options that cannot be picked are drawn at half opacity.
        return if (selectable) 1f else 0.5f
    }

    fun getInnerDrawable(): Drawable {
        val innerDrawable = GradientDrawable(
            GalleryFolderItemAllProvider.angleToOrientation(portraitColor.innerColor.angle),
            HexColorParser.parseColors(portraitColor.innerColor.colorList)
        )
        innerDrawable.shape = GradientDrawable.OVAL

        return innerDrawable
    }

    fun getOuterDrawable(context: Context): Drawable {
        val outerDrawable = GradientDrawable(
            GalleryFolderItemAllProvider.angleToOrientation(portraitColor.outerColor.angle),
            HexColorParser.parseColors(portraitColor.outerColor.colorList)
        )

        outerDrawable.shape = GradientDrawable.RECTANGLE
        // The rectangle's corner radius comes from a dimension resource, so it needs a Context.
        outerDrawable.cornerRadius =
            context.resources.getDimension(PortraitLibDimens.sizePortraitColorRadius)

        return outerDrawable
    }

    fun getStrokeDrawable(context: Context): Drawable? {
        return if (isSelected) {
            // Null leaves the stroke empty on unselected options.
            context.getDrawable(PortraitLibColors.stroke_selected_color)
        } else null
    }
}

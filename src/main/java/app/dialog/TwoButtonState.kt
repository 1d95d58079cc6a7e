/*
 * Turns the resource ids in a TwoButtonConfig into Android objects when asked: backgrounds and
 * icons become Drawables through ContextCompat, and titles become strings. Each getter treats an
 * id of 0 as unset and returns null, so callers must handle null for every part. Nothing is
 * cached, so each call loads from resources again.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat as ResourceLoader
import androidx.core.graphics.drawable.DrawableCompat as DrawableTints

/**
 * Two button state for [TwoButtonConfig]
 */
class TwoButtonState(twoButtonConfig: TwoButtonConfig) {

    val one = twoButtonConfig.one
    val two = twoButtonConfig.two

    /**
     * Returns first button background drawable.
     */
    fun getOneBackground(context: Context): Drawable? {
        // Android never gives out 0 as a resource id, so 0 marks a background that was not set.
        return if (one.background.backgroundRes != 0) {
            ResourceLoader.getDrawable(context, one.background.backgroundRes)
        } else {
            null
        }
    }

    /**
     * Returns first button icon.
     */
    fun getOneIcon(context: Context): Drawable? {
        return if (one.icon != 0) {
            val drawable = ResourceLoader.getDrawable(context, one.icon)
            // getDrawable may return null; in that case the tint is skipped and null is returned.
            if (drawable != null) {
                // Only icons are tinted white; backgrounds are returned as loaded.
                DrawableTints.setTint(drawable, Color.WHITE)
            }

            drawable
        } else {
            null
        }
    }

    /**
     * Returns first button text.
     */
    fun getOneText(context: Context): String? {
        return if (one.title != 0) {
            context.getString(one.title)
        } else {
            null
        }
    }

    /**
     * Returns second button background drawable.
     */
    fun getTwoBackground(context: Context): Drawable? {
        return if (two.background.backgroundRes != 0) {
            ResourceLoader.getDrawable(context, two.background.backgroundRes)
        } else {
            null
        }
    }

    /**
     * Returns second button icon.
     */
    fun getTwoIcon(context: Context): Drawable? {
        return if (two.icon != 0) {
            val drawable = ResourceLoader.getDrawable(context, two.icon)

            // Same null guard as for the first icon.
            if (drawable != null) {
                DrawableTints.setTint(drawable, Color.WHITE)
            }

            drawable
        } else {
            null
        }
    }

    /**
     * Returns second button text.
     */
    fun getTwoText(context: Context): String? {
        return if (two.title != 0) {
            context.getString(two.title)
        } else {
            null
        }
    }
}

/*
 * Resolves the resource IDs of each of the five buttons from a FiveButtonConfig into loaded
 * drawables and strings for a given Context. Every button has the same three getters, for
 * background, icon and title, and each treats an ID of 0 as absent and returns null instead of
 * loading. Icons are tinted white after loading; backgrounds and titles come back as loaded.
 * Nothing is cached, so every call reads resources again through the Context it is given, while
 * the ad flag becomes a View visibility constant once, at construction.
 */
package fivebutton

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class FiveButtonUi(
    private val fiveButtonConfig: FiveButtonConfig
) {

    val mainSpec = fiveButtonConfig.main
    val oneSpec = fiveButtonConfig.one
    val twoSpec = fiveButtonConfig.two
    val threeSpec = fiveButtonConfig.three
    val fourSpec = fiveButtonConfig.four
    /**
     * GONE rather than INVISIBLE, so a hidden ad also gives up its layout space.
     */
    val fourAdVisibility = if (fiveButtonConfig.isFourAdVisible) View.VISIBLE else View.GONE

    fun getMainDrawable(context: Context): Drawable? {
        // Android resource IDs are never 0, so 0 marks an unset background; checking it avoids the
        // Resources.NotFoundException that getDrawable would throw for it.
        return if (mainSpec.background.backgroundRes != 0) {
            ContextCompat.getDrawable(context, mainSpec.background.backgroundRes)
        } else {
            null
        }
    }

    fun getMainIcon(context: Context): Drawable? {
        return if (mainSpec.icon != 0) {
            // Tinting runs only if a drawable came back, and apply returns that same drawable, now
            // tinted.
            ContextCompat.getDrawable(context, mainSpec.icon)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        } else {
            null
        }
    }

    fun getMainText(context: Context): String? {
        return if (mainSpec.title != 0) {
            // getString throws for an ID that does not exist, hence the same zero check as the
            // drawables.
            context.getString(mainSpec.title)
        } else {
            null
        }
    }

    fun getOneDrawable(context: Context): Drawable? {
        return if (oneSpec.background.backgroundRes != 0) {
            ContextCompat.getDrawable(context, oneSpec.background.backgroundRes)
        } else {
            null
        }
    }

    fun getOneIcon(context: Context): Drawable? {
        return if (oneSpec.icon != 0) {
            ContextCompat.getDrawable(context, oneSpec.icon)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        } else {
            null
        }
    }

    fun getOneText(context: Context): String? {
        return if (oneSpec.title != 0) {
            context.getString(oneSpec.title)
        } else {
            null
        }
    }

    fun getTwoDrawable(context: Context): Drawable? {
        return if (twoSpec.background.backgroundRes != 0) {
            ContextCompat.getDrawable(context, twoSpec.background.backgroundRes)
        } else {
            null
        }
    }

    fun getTwoIcon(context: Context): Drawable? {
        return if (twoSpec.icon != 0) {
            ContextCompat.getDrawable(context, twoSpec.icon)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        } else {
            null
        }
    }

    fun getTwoText(context: Context): String? {
        return if (twoSpec.title != 0) {
            context.getString(twoSpec.title)
        } else {
            null
        }
    }

    fun getThreeDrawable(context: Context): Drawable? {
        return if (threeSpec.background.backgroundRes != 0) {
            ContextCompat.getDrawable(context, threeSpec.background.backgroundRes)
        } else {
            null
        }
    }

    fun getThreeIcon(context: Context): Drawable? {
        return if (threeSpec.icon != 0) {
            ContextCompat.getDrawable(context, threeSpec.icon)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        } else {
            null
        }
    }

    fun getThreeText(context: Context): String? {
        return if (threeSpec.title != 0) {
            context.getString(threeSpec.title)
        } else {
            null
        }
    }

    fun getFourDrawable(context: Context): Drawable? {
        return if (fourSpec.background.backgroundRes != 0) {
            ContextCompat.getDrawable(context, fourSpec.background.backgroundRes)
        } else {
            null
        }
    }

    fun getFourIcon(context: Context): Drawable? {
        // Button four's icon loads whether or not its ad is visible; fourAdVisibility plays no
        // part in these getters.
        return if (fourSpec.icon != 0) {
            ContextCompat.getDrawable(context, fourSpec.icon)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        } else {
            null
        }
    }

    fun getFourText(context: Context): String? {
        return if (fourSpec.title != 0) {
            context.getString(fourSpec.title)
        } else {
            null
        }
    }
}

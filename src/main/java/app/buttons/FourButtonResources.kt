/*
 * Turns the four ButtonSpec entries of a FourButtonConfig into Android resources on demand. Each
 * button has an icon, a text and a background getter that resolves its resource id against the
 * Context passed to that call. An id of 0 means unset and yields null without a lookup. The class
 * keeps no cache, so each call resolves the resource again.
 */
package app.buttons

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class FourButtonResources(
    fourButtonConfig: FourButtonConfig
) {
    /**
     * The spec references are read once at construction, so all getters use the specs of the
     * config passed in here.
     */
    val buttonOne = fourButtonConfig.one
    val buttonTwo = fourButtonConfig.two
    val buttonThree = fourButtonConfig.three
    val buttonFour = fourButtonConfig.four

    /**
     * A zero id returns null. Otherwise the icon drawable is loaded and tinted white through
     * DrawableCompat, and the safe call skips tinting when getDrawable gives null.
     */
    fun getButtonOneIcon(context: Context): Drawable? {
        return if (buttonOne.icon == 0) null else {
            ContextCompat.getDrawable(context, buttonOne.icon)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        }
    }

    /**
     * A zero title id means the button has no label, so callers get null and must handle a missing
     * text.
     */
    fun getButtonOneText(context: Context): String? {
        return if (buttonOne.title == 0) null else context.getString(buttonOne.title)
    }

    /**
     * Unlike icon and title, the background id sits in the nested background.backgroundRes field,
     * and the drawable is returned without a tint; 0 yields null.
     */
    fun getButtonOneBackground(context: Context): Drawable? {
        return if (buttonOne.background.backgroundRes == 0) null else ContextCompat
            .getDrawable(
                context,
                buttonOne.background.backgroundRes
            )
    }

    /**
     * Button two uses the same icon, text and background logic as button one. The groups for
     * buttons three and four repeat it as well, so a change to one group has to be made in all
     * four.
     */
    fun getButtonTwoIcon(context: Context): Drawable? {
        return if (buttonTwo.icon == 0) null else {
            ContextCompat.getDrawable(context, buttonTwo.icon)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        }
    }

    fun getButtonTwoText(context: Context): String? {
        return if (buttonTwo.title == 0) null else context.getString(buttonTwo.title)
    }

    fun getButtonTwoBackground(context: Context): Drawable? {
        return if (buttonTwo.background.backgroundRes == 0) null else ContextCompat
            .getDrawable(
                context,
                buttonTwo.background.backgroundRes
            )
    }

    fun getButtonThreeIcon(context: Context): Drawable? {
        return if (buttonThree.icon == 0) null else {
            ContextCompat.getDrawable(context, buttonThree.icon)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        }
    }

    fun getButtonThreeText(context: Context): String? {
        return if (buttonThree.title == 0) null else context.getString(buttonThree.title)
    }

    fun getButtonThreeBackground(context: Context): Drawable? {
        return if (buttonThree.background.backgroundRes == 0) null else ContextCompat
            .getDrawable(
                context,
                buttonThree.background.backgroundRes
            )
    }

    fun getButtonFourIcon(context: Context): Drawable? {
        return if (buttonFour.icon == 0) null else {
            ContextCompat.getDrawable(context, buttonFour.icon)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        }
    }

    fun getButtonFourText(context: Context): String? {
        return if (buttonFour.title == 0) null else context.getString(buttonFour.title)
    }

    fun getButtonFourBackground(context: Context): Drawable? {
        return if (buttonFour.background.backgroundRes == 0) null else ContextCompat
            .getDrawable(
                context,
                buttonFour.background.backgroundRes
            )
    }

}

package app.buttons

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class FourButtonResources(
    fourButtonConfig: FourButtonConfig
) {
    val buttonOne = fourButtonConfig.one
    val buttonTwo = fourButtonConfig.two
    val buttonThree = fourButtonConfig.three
    val buttonFour = fourButtonConfig.four

    /**
     * A resource id of 0 means no icon and returns null instead of asking Resources for id 0.
     */
    fun getButtonOneIcon(context: Context): Drawable? {
        return if (buttonOne.iconRes == 0) null else {
            // The tint is set on the drawable returned here, so any other holder of that same
            // instance sees the white tint as well.
            ContextCompat.getDrawable(context, buttonOne.iconRes)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        }
    }

    /**
     * A text id of 0 gives null, so callers must handle a missing label.
     */
    fun getButtonOneText(context: Context): String? {
        return if (buttonOne.textRes == 0) null else context.getString(buttonOne.textRes)
    }

    /**
     * A background id of 0 gives null; the drawable is returned untinted.
     */
    fun getButtonOneBackground(context: Context): Drawable? {
        return if (buttonOne.background.backgroundRes == 0) null else ContextCompat
            .getDrawable(
                context,
                buttonOne.background.backgroundRes
            )
    }

    /**
     * Same as the button one icon: 0 means none, otherwise tinted white.
     */
    fun getButtonTwoIcon(context: Context): Drawable? {
        return if (buttonTwo.iconRes == 0) null else {
            ContextCompat.getDrawable(context, buttonTwo.iconRes)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        }
    }

    fun getButtonTwoText(context: Context): String? {
        return if (buttonTwo.textRes == 0) null else context.getString(buttonTwo.textRes)
    }

    fun getButtonTwoBackground(context: Context): Drawable? {
        return if (buttonTwo.background.backgroundRes == 0) null else ContextCompat
            .getDrawable(
                context,
                buttonTwo.background.backgroundRes
            )
    }

    /**
     * Same as the button one icon: 0 means none, otherwise tinted white.
     */
    fun getButtonThreeIcon(context: Context): Drawable? {
        return if (buttonThree.iconRes == 0) null else {
            ContextCompat.getDrawable(context, buttonThree.iconRes)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        }
    }

    fun getButtonThreeText(context: Context): String? {
        return if (buttonThree.textRes == 0) null else context.getString(buttonThree.textRes)
    }

    fun getButtonThreeBackground(context: Context): Drawable? {
        return if (buttonThree.background.backgroundRes == 0) null else ContextCompat
            .getDrawable(
                context,
                buttonThree.background.backgroundRes
            )
    }

    /**
     * Same as the button one icon: 0 means none, otherwise tinted white.
     */
    fun getButtonFourIcon(context: Context): Drawable? {
        return if (buttonFour.iconRes == 0) null else {
            ContextCompat.getDrawable(context, buttonFour.iconRes)?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        }
    }

    fun getButtonFourText(context: Context): String? {
        return if (buttonFour.textRes == 0) null else context.getString(buttonFour.textRes)
    }

    fun getButtonFourBackground(context: Context): Drawable? {
        return if (buttonFour.background.backgroundRes == 0) null else ContextCompat
            .getDrawable(
                context,
                buttonFour.background.backgroundRes
            )
    }

}

/*
 * Turns a home page's layout states, a bottom button config and a Mode into the values a view
 * binds: visibility flags, icons, labels and colors. Each of the three nullable layout states
 * drives a GONE/VISIBLE flag. Each of the five bottom slots reads one BottomButton from the
 * config, where a resource id of 0 means the slot has no icon or title. Colors and the icon tint
 * come from Mode resource ids and are resolved against the Context passed in, so icon and color
 * calls load their values on each call.
 */
package com.elvalia.homepagelib

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import buttons.BottomButtonConfig
import buttons.BottomButton
import com.elvalia.deeplinklib.DeepLinks
import fivebutton.FiveButtonUi
import app.buttons.FourButtonResources
import app.dialog.TwoButtonState

/**
 * Equality and copy cover all five constructor properties, including the private config and mode.
 * The three layout states are var, so they can be reassigned after creation, and the visibility
 * getters reflect the change on their next read.
 */
data class HomePageViewState(
    var fiveButtonLayoutViewState: FiveButtonUi?,
    var fourButtonLayoutViewState: FourButtonResources?,
    var twoButtonLayoutViewState: TwoButtonState?,
    private val bottomButtonConfig: BottomButtonConfig,
    private val mode: Mode
) {
    /**
     * Computed on every read: a null state gives GONE and any non-null state gives VISIBLE. The
     * five- and four-button flags below follow the same rule.
     */
    val twoButtonLayoutVisibility: Int
        get() {
            return if (twoButtonLayoutViewState == null) View.GONE else View.VISIBLE
        }

    val twoButtonLayout: TwoButtonState?
        get() {
            return twoButtonLayoutViewState
        }

    val fiveButtonLayoutVisibility: Int
        get() {
            return if (fiveButtonLayoutViewState == null) View.GONE else View.VISIBLE
        }

    val fourButtonLayoutVisibility: Int
        get() {
            return if (fourButtonLayoutViewState == null) View.GONE else View.VISIBLE
        }

    /**
     * Slot one reads buttonFive, not buttonOne. The slots map first to buttonFive, second to
     * buttonFour, third to buttonOne, fourth to buttonThree and fifth to buttonTwo, and each
     * slot's visibility, icon and text must use the same field. Visibility looks only at the icon,
     * so a button with icon 0 is GONE even if it has a title, and a missing button is GONE too.
     */
    val firstButtonVisibility: Int
        get() {
            return bottomButtonConfig.buttonFive?.run {
                if (icon == 0) {
                    // This return leaves the getter itself, not just the run block.
                    return View.GONE
                } else return View.VISIBLE
            } ?: View.GONE
        }

    /**
     * Matches by substring, so any deep link URL that contains the subscription URI anywhere
     * counts as a subscription link and returns false.
     */
    fun isNotSubscriptionUri(deepLinkData: BottomButton): Boolean {
        return !deepLinkData.deepLinkUrl.contains(DeepLinks.SUBSCRIPTION.uri)
    }

    /**
     * Gives null when the button is missing, its icon is 0, or ContextCompat returns no drawable.
     * Otherwise the loaded drawable is tinted with the Mode's iconTint color, unless the button
     * links to a subscription URI, in which case it keeps its own colors.
     */
    fun getFirstButtonIcon(context: Context): Drawable? {
        bottomButtonConfig.buttonFive?.run {
            return if (icon == 0) {
                return null
            } else ContextCompat.getDrawable(context, icon)?.apply {
                // this@run is the BottomButton, because inside apply a plain this is the Drawable.
                if (isNotSubscriptionUri(this@run)) {
                    DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(context, mode.iconTint)
                    )
                }
            }
        } ?: return null
    }

    /**
     * Null when the button is missing or its title id is 0; otherwise the string resource is
     * resolved with the given Context.
     */
    fun getFirstButtonText(context: Context): String? {
        bottomButtonConfig.buttonFive?.run {
            return if (title == 0) {
                return null
            } else context.getString(title)
        } ?: return null
    }

    val secondButtonVisibility: Int
        get() {
            return bottomButtonConfig.buttonFour?.run {

                if (icon == 0) {
                    return View.GONE
                } else return View.VISIBLE

            } ?: View.GONE
        }

    fun getSecondButtonIcon(context: Context): Drawable? {
        bottomButtonConfig.buttonFour?.run {
            return if (icon == 0) {
                return null
            } else ContextCompat.getDrawable(context, icon)?.apply {
                if (isNotSubscriptionUri(this@run)) {
                    DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(context, mode.iconTint)
                    )
                }
            }
        } ?: return null
    }

    fun getSecondButtonText(context: Context): String? {
        bottomButtonConfig.buttonFour?.run {
            return if (title == 0) {
                return null
            } else context.getString(title)
        } ?: return null
    }

    /**
     * The third slot reads buttonOne; its icon and text getters below read the same field.
     */
    val thirdButtonVisibility: Int
        get() {
            return bottomButtonConfig.buttonOne?.run {
                if (icon == 0) {
                    return View.GONE
                } else return View.VISIBLE
            } ?: View.GONE
        }

    fun getThirdButtonIcon(context: Context): Drawable? {
        bottomButtonConfig.buttonOne?.run {
            return if (icon == 0) {
                return null
            } else ContextCompat.getDrawable(context, icon)?.apply {
                if (isNotSubscriptionUri(this@run)) {
                    DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(context, mode.iconTint)
                    )
                }
            }
        } ?: return null
    }

    fun getThirdButtonText(context: Context): String? {
        bottomButtonConfig.buttonOne?.run {
            return if (title == 0) {
                return null
            } else context.getString(title)
        } ?: return null
    }

    val fourthButtonVisibility: Int
        get() {
            return bottomButtonConfig.buttonThree?.run {
                if (icon == 0) {
                    return View.GONE
                } else return View.VISIBLE
            } ?: View.GONE
        }

    fun getFourthButtonIcon(context: Context): Drawable? {
        bottomButtonConfig.buttonThree?.run {
            return if (icon == 0) {
                return null
            } else ContextCompat.getDrawable(context, icon)?.apply {
                if (isNotSubscriptionUri(this@run)) {
                    DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(context, mode.iconTint)
                    )
                }
            }
        } ?: return null
    }

    fun getFourthButtonText(context: Context): String? {
        bottomButtonConfig.buttonThree?.run {
            return if (title == 0) {
                return null
            } else context.getString(title)
        } ?: return null
    }

    val fifthButtonVisibility: Int
        get() {
            return bottomButtonConfig.buttonTwo?.run {
                if (icon == 0) {
                    return View.GONE
                } else return View.VISIBLE
            } ?: View.GONE
        }

    fun getFifthButtonIcon(context: Context): Drawable? {
        bottomButtonConfig.buttonTwo?.run {
            return if (icon == 0) {
                return null
            } else ContextCompat.getDrawable(context, icon)?.apply {
                if (isNotSubscriptionUri(this@run)) {
                    DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(context, mode.iconTint)
                    )
                }
            }
        } ?: return null
    }

    fun getFifthButtonText(context: Context): String? {
        bottomButtonConfig.buttonTwo?.run {
            return if (title == 0) {
                return null
            } else context.getString(title)
        } ?: return null
    }

    /**
     * getFive and getFor return the current var values, so they reflect any later reassignment of
     * those fields.
     */
    fun getFive(): FiveButtonUi? {
        return fiveButtonLayoutViewState
    }

    fun getFor(): FourButtonResources? {
        return fourButtonLayoutViewState

    }

    /**
     * Every color getter below goes through getMode and resolves a color resource id with
     * ContextCompat, so mode must hold color ids that exist for the given Context.
     */
    private fun getMode(): Mode {
        return mode
    }

    /**
     * getTextColor, getTitleTextColor and getButtonTextColor all resolve the same textColor id, so
     * for a given Context they return the same color.
     */
    fun getTextColor(context: Context): Int {
        return ContextCompat.getColor(context, getMode().textColor)
    }

    /**
     * getBackground and getBottomBarBackground both resolve backgroundColor, so they always match.
     */
    fun getBackground(context: Context): Int {
        return ContextCompat.getColor(context, getMode().backgroundColor)
    }

    fun getTitleTextColor(context: Context): Int {
        return ContextCompat.getColor(context, getMode().textColor)
    }

    fun getButtonTextColor(context: Context): Int {
        return ContextCompat.getColor(context, getMode().textColor)
    }

    fun getBottomBarBackground(context: Context): Int {
        return ContextCompat.getColor(context, getMode().backgroundColor)
    }
}

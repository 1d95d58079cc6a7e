/*
 * Holds two flags, whether the chosen text style is pro and whether a rewarded ad was watched, and
 * turns them plus the premium check into the apply button's visibility, label, background and
 * icon. The four view getters share one order of checks: a watched ad wins first, then premium,
 * then the pro flag. So only a non-premium user with an unwatched ad and a pro style sees the pro
 * look.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import config.AppVersionProvider
import app.resources3.DrawableIds
import app.resources3.TextEditorStringResources
import com.elvalia.adlib.AdManager

data class TextEditorFragmentViewState(
    val isTextStylePro: Boolean,
    val isRewardedAdWatched: Boolean
) {
    companion object {
        /**
         * Creates the default state: no pro style, no rewarded ad watched.
         */
        fun create(): TextEditorFragmentViewState {
            return TextEditorFragmentViewState(
                false,
                false
            )
        }
    }

    /**
     * Ads show only when the app is not premium, no rewarded ad was watched for this style, and
     * AdManager also allows ads; any one false condition suppresses them.
     */
    fun canShowAd(context: Context): Boolean {
        val adsNotRemoved = !AppVersionProvider.isPremium(context)
        val showAdForThisStyle = !isRewardedAdWatched
        return adsNotRemoved && showAdForThisStyle && AdManager.shouldShowAds()
    }

    /**
     * Visible only for a pro style, when not premium and no ad was watched; for example,
     * isTextStylePro true with isRewardedAdWatched true gives GONE.
     */
    fun getProVisibility(context: Context): Int {
        return if (isRewardedAdWatched) {
            View.GONE
        } else {
            if (AppVersionProvider.isPremium(context)) {
                View.GONE
            } else {
                if (isTextStylePro) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    fun getButtonText(context: Context): String {
        return if (isRewardedAdWatched) {
            context.getString(TextEditorStringResources.apply)
        } else {
            if (AppVersionProvider.isPremium(context)) {
                context.getString(TextEditorStringResources.apply)
            } else {
                // The pro label is the literal PRO, not a localized string resource like the apply
                // label.
                if (isTextStylePro) {
                    "PRO"
                } else {
                    context.getString(TextEditorStringResources.apply)
                }
            }
        }
    }

    fun getButtonBackground(context: Context): Drawable? {
        return if (isRewardedAdWatched) {
            ContextCompat.getDrawable(context, DrawableIds.bg_apply_lib)
        } else {
            if (AppVersionProvider.isPremium(context)) {
                ContextCompat.getDrawable(context, DrawableIds.bg_apply_lib)
            } else {
                if (isTextStylePro) {
                    ContextCompat.getDrawable(context, DrawableIds.bg_pro_lib)
                } else {
                    ContextCompat.getDrawable(context, DrawableIds.bg_apply_lib)
                }
            }
        }
    }

    /**
     * Returns a drawable resource id rather than a Drawable, so the caller resolves it; the crown
     * is used for the locked pro case and the check otherwise.
     */
    fun getIconResId(context: Context): Int {
        return if (isRewardedAdWatched) {
            DrawableIds.ic_check_lib
        } else {
            if (AppVersionProvider.isPremium(context)) {
                DrawableIds.ic_check_lib
            } else {
                if (isTextStylePro) {
                    DrawableIds.ic_crown_premium_lib
                } else {
                    DrawableIds.ic_check_lib
                }
            }
        }
    }
}

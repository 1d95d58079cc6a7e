package com.elvalia.texteditorlib.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.resources3.DrawableIds
import app.resources3.TextEditorStringResources
import config.AppVersionProvider

/**
 * The apply button's look: a pro style, for a user without premium who has not watched the
 * rewarded ad, shows the pro button with its rewarded badge; every other case the apply button.
 */
data class AddTextViewState(val textStylePro: Boolean, val rewardedAdWatched: Boolean) {

    companion object {
        /**
         * The plain apply button, for a style that is not pro.
         */
        fun default() = AddTextViewState(textStylePro = false, rewardedAdWatched = false)
    }

    /**
     * Premium is checked on each call rather than stored, so every getter follows it at the time
     * it is asked.
     */
    fun isRewarded(context: Context): Boolean =
        textStylePro && !rewardedAdWatched && !AppVersionProvider.isPremium(context)

    fun getBackgroundDrawable(context: Context): Drawable? =
        ContextCompat.getDrawable(context, if (isRewarded(context)) DrawableIds.bg_pro_lib else DrawableIds.bg_apply_lib)

    fun getTint(context: Context): Int = Color.WHITE

    /**
     * The rewarded look shows the fixed "PRO" label in place of the localised apply string.
     */
    fun getSubtitle(context: Context): String =
        if (isRewarded(context)) "PRO" else context.getString(TextEditorStringResources.apply)

    /**
     * The title is hidden whenever the rewarded look is shown.
     */
    fun getTitleVisibility(context: Context): Int = if (isRewarded(context)) View.GONE else View.VISIBLE
}

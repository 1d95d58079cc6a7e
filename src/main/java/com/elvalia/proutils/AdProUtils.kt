package com.elvalia.proutils

import android.content.Context
import config.AppVersionProvider

/**
 * Whether the user has PRO, for the ad decisions of the stand-alone editor screens.
 */
object AdProUtils {
    @JvmStatic
    fun isProUser(context: Context): Boolean = AppVersionProvider.isPremium(context)
}

package com.elvalia.billinglib

import android.content.Context
import config.AppVersionProvider

/**
 * The billing side's question whether the user has bought the ads unlock: the PRO state the
 * purchase side stores (AppVersionProvider), so a free user sees ads.
 */
object data2App {
    @JvmStatic
    fun checkAdsUnlock(context: Context): Boolean = AppVersionProvider.isPremium(context)
}

/*
 * Callable object that asks AdSettings to preload the app-open ad.
 */
package com.elvalia.splashactivity

import com.elvalia.adlib.AdSettings

internal object PreloadAdAction : () -> Unit {
    override fun invoke() {
        AdSettings.preloadAppOpenAd()
    }

}

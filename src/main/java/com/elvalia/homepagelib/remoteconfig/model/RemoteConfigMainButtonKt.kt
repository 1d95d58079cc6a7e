/*
 * Maps a main button's color name to ButtonBackground.
 */
package com.elvalia.homepagelib.remoteconfig.model

import com.elvalia.homepagelib.buttonconfig.ButtonBackground

/**
 * Matching is exact and lowercase; null or any other name gives null, which callers treat as
 * needing a fallback color.
 */
internal fun RemoteConfigMainButton.getButtonBackground(): ButtonBackground? {
    return when (background) {
        "orange" -> ButtonBackground.ORANGE
        "turquoise" -> ButtonBackground.TURQUOISE
        "blue" -> ButtonBackground.BLUE
        "pink" -> ButtonBackground.PINK
        "green" -> ButtonBackground.GREEN
        else -> null
    }
}

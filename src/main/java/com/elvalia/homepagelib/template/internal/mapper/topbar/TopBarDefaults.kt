/*
 * Supplies fallback resource URIs for the top bar: a fixed title URI, and an icon URI looked up by
 * deeplink that is null for any deeplink outside the two mapped entries.
 */
package com.elvalia.homepagelib.template.internal.mapper.topbar

import com.elvalia.deeplinklib.DeepLinks

internal class TopBarDefaults {

    private val iconResources: Map<String, String> = mapOf(
        DeepLinks.APP_SETTINGS.uri to "res://hpt_top_bar_icon",
        DeepLinks.AI_AVATAR_HISTORY.uri to "res://hpt_top_bar_history_icon"
    )

    internal fun getIconResource(
        deeplink: String
    ): String? {
        return iconResources[deeplink]
    }

    /**
     * Returns the resource URI of the default title text.
     */
    internal fun getTitleResource(): String {
        return "res://hpt_top_bar_title_text"
    }
}

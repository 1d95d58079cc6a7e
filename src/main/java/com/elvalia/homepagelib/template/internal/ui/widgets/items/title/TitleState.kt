/*
 * Holds a title's deeplink and text plus the color and size resource IDs the view resolves.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.title

import common.state.TextSource

data class TitleState(
    val deeplink: String,
    val text: TextSource,
    val textColor: Int,
    val textSize: Int
)

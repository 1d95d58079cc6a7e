/*
 * Immutable card description whose image sources are swapped for updated copies as their downloads
 * finish.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard

import common.state.ImageSource
import common.state.TextSource

data class SingleCardWithTransitiveImagesState(
    val deeplink: String,
    val textColor: Int,
    val textSizeTitle: Int,
    val textSizeSubtitle: Int,
    val textTitle: TextSource,
    val textSubtitle: TextSource,
    val foregroundMediaStates: List<ImageSource>,
    val backgroundMediaState: ImageSource,
    val placeholderMediaState: ImageSource,
    val enableBadge: Boolean
)

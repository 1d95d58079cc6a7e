/*
 * Holds an immutable list of items, each one of three image kinds sharing an id, a deeplink, an
 * enabled flag and a background color stored as an Int. Because the item type is sealed, a when
 * over an item can cover all three kinds without an else branch.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare

import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import common.state.ImageSource

data class HorizontalSquareState(
    val items: List<HorizontalSquareItem>
) {

    /**
     * Each subclass overrides these in its own constructor, so they count in that data class's
     * equals, hashCode and copy.
     */
    sealed class HorizontalSquareItem(
        open val id: Int,
        open val deeplink: String,
        open val enabled: Boolean,
        open val itemBackgroundColor: Int
    ) {

        data class AnimatedImage(
            override val id: Int,
            override val deeplink: String,
            override val enabled: Boolean,
            override val itemBackgroundColor: Int,
            val mediaState: ImageSource,
            val placeholderMediaState: ImageSource
        ) : HorizontalSquareItem(id, deeplink, enabled, itemBackgroundColor)

        data class StaticImage(
            override val id: Int,
            override val deeplink: String,
            override val enabled: Boolean,
            override val itemBackgroundColor: Int,
            val mediaState: ImageSource,
            val placeholderMediaState: ImageSource
        ) : HorizontalSquareItem(id, deeplink, enabled, itemBackgroundColor)

        /**
         * Carries two images and an animation type instead of one media source.
         */
        data class BeforeAfterImage(
            override val id: Int,
            override val deeplink: String,
            override val enabled: Boolean,
            override val itemBackgroundColor: Int,
            val placeholderMediaState: ImageSource,
            val mediaStateBefore: ImageSource,
            val mediaStateAfter: ImageSource,
            val animationType: BeforeAfterAnimationType
        ) : HorizontalSquareItem(id, deeplink, enabled, itemBackgroundColor)
    }
}

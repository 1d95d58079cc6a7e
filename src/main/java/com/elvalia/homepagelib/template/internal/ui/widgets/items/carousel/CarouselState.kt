/*
 * Holds immutable data for a carousel widget: an ordered list of items plus an optional style.
 * Each item is one of four variants of a sealed class, and all of them pass an id, a deeplink and
 * an enabled flag to the base constructor. Because these are data classes, the state and its items
 * compare by value, so two states with equal content are equal.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel

import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import common.state.ImageSource
import common.state.TextSource

/**
 * The style is nullable, so any code that reads it must handle a missing style. Nothing here
 * checks the size of items, so the list may be empty.
 */
internal data class CarouselState(
    val items: List<CarouselItem>,
    val style: Style?
) {

    /**
     * Because the class is sealed, a when over an item can cover all four subclasses without an
     * else branch. Each subclass overrides the three open properties and forwards them here.
     */
    internal sealed class CarouselItem(
        open val id: Int,
        open val deeplink: String,
        open val enabled: Boolean
    ) {

        /**
         * Has the same fields as AnimatedMedia and CrossPromo. Data class equality also compares
         * the class, so items with identical values but different variants are not equal.
         */
        data class StaticMedia(
            override val id: Int,
            override val deeplink: String,
            override val enabled: Boolean,
            val mediaState: ImageSource,
            val placeholderMediaState: ImageSource,
            val title: TextSource,
            val subtitle: TextSource,
            val ctaText: TextSource,
            val titleColor: Int,
            val titleTextSize: Int,
            val subtitleColor: Int,
            val subtitleTextSize: Int,
            val ctaTextColor: Int,
            val ctaTextSize: Int,
            val ctaBackground: Int
        ) : CarouselItem(id, deeplink, enabled)

        data class AnimatedMedia(
            override val id: Int,
            override val deeplink: String,
            override val enabled: Boolean,
            val mediaState: ImageSource,
            val placeholderMediaState: ImageSource,
            val title: TextSource,
            val subtitle: TextSource,
            val ctaText: TextSource,
            val titleColor: Int,
            val titleTextSize: Int,
            val subtitleColor: Int,
            val subtitleTextSize: Int,
            val ctaTextColor: Int,
            val ctaTextSize: Int,
            val ctaBackground: Int
        ) : CarouselItem(id, deeplink, enabled)

        /**
         * The only variant with two media sources: a before and an after image, plus the
         * animationType that goes with them.
         */
        data class BeforeAfterMedia(
            override val id: Int,
            override val deeplink: String,
            override val enabled: Boolean,
            val placeholderMediaState: ImageSource,
            val mediaStateBefore: ImageSource,
            val mediaStateAfter: ImageSource,
            val animationType: BeforeAfterAnimationType,
            val title: TextSource,
            val subtitle: TextSource,
            val ctaText: TextSource,
            val titleColor: Int,
            val titleTextSize: Int,
            val subtitleColor: Int,
            val subtitleTextSize: Int,
            val ctaTextColor: Int,
            val ctaTextSize: Int,
            val ctaBackground: Int
        ) : CarouselItem(id, deeplink, enabled)

        data class CrossPromo(
            override val id: Int,
            override val deeplink: String,
            override val enabled: Boolean,
            val mediaState: ImageSource,
            val placeholderMediaState: ImageSource,
            val title: TextSource,
            val subtitle: TextSource,
            val ctaText: TextSource,
            val titleColor: Int,
            val titleTextSize: Int,
            val subtitleColor: Int,
            val subtitleTextSize: Int,
            val ctaTextColor: Int,
            val ctaTextSize: Int,
            val ctaBackground: Int
        ) : CarouselItem(id, deeplink, enabled)
    }

    /**
     * Both values are plain Int, and nothing here checks their range.
     */
    data class Style(
        val heightInPixel: Int,
        val indicatorSizeInPixel: Int
    )
}

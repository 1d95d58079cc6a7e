/*
 * Builds a carousel home widget from a page template and then streams each carousel item's loaded
 * content. loadInitialState turns each template item into a CarouselItem by resolving its media
 * and text sources through the two resolvers. It drops items whose required sources do not
 * resolve, and returns null when nothing usable remains. loadWidgetContent takes a widget like the
 * one loadInitialState returns and sends each item to the loader for its kind. It then passes the
 * resulting flows, the widget and a copy of its items to a combining flow.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel

import com.elvalia.homepagelib.DrawableResources
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.AppContextHolder
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.CarouselStateAnimatedMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.CarouselStateBeforeAfterMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.CarouselStateCrossPromoItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.CarouselStateStaticMediaItemContentLoader
import common.state.ImageSource
import common.state.MediaSourceResolver
import common.state.TextResolver
import common.state.TextSource
import common.state.WidgetIdGenerator
import kotlinx.coroutines.flow.Flow

/**
 * Only the four item loaders, the resolvers and the id generator are called by the methods here.
 * The generator is called once per kept item and once for the widget itself. Example: three
 * template items where the second fails resolution give two item ids, then one widget id last.
 */
internal class CarouselStateLoader(
    private val widgetIDGenerator: WidgetIdGenerator,
    private val staticMediaItemLoader: CarouselStateStaticMediaItemContentLoader,
    private val animatedMediaItemLoader: CarouselStateAnimatedMediaItemContentLoader,
    private val beforeAfterMediaItemLoader: CarouselStateBeforeAfterMediaItemContentLoader,
    private val crossPromoItemContentLoader: CarouselStateCrossPromoItemContentLoader,
    private val adNativeItemLoader: AppContextHolder,
    private val mediaStateResolver: MediaSourceResolver,
    private val textStateResolver: TextResolver
) {

    /**
     * Returns null in three cases: a null carousel, an empty template item list, or a list in
     * which every item fails to map.
     */
    suspend fun loadInitialState(
        carousel: HomePageTemplate.HomePageTemplateCarousel?
    ): HomeWidget.CarouselWidget? {
        carousel ?: return null
        if (carousel.items.isEmpty()) {
            return null
        }

        // mapNotNull keeps template order and silently skips failed items. Example: four items,
        // one with an unresolvable subtitle, yield three CarouselItems in the remaining order.
        val items = carousel.items.mapNotNull { item -> map(item) }

        // A missing template style passes through as a null style rather than a default.
        val style = loadStyle(carousel.style)
        val carouselState = CarouselState(
            items = items,
            style = style
        )

        // This second emptiness check is needed because the earlier one only sees the raw template
        // list, not what survived mapping.
        return if (carouselState.items.isNotEmpty()) {
            // The widget id is generated only after all items, so no id is spent on a carousel
            // that ends up null.
            return HomeWidget.CarouselWidget(
                widgetId = widgetIDGenerator.generate(),
                enabled = true,
                state = carouselState
            )
        } else {
            null
        }
    }

    /**
     * Produces one content flow per item, in the same order as widget.state.items. Adding a new
     * item kind means adding a branch both here and in map.
     */
    suspend fun loadWidgetContent(widget: HomeWidget.CarouselWidget): Flow<HomeWidget.CarouselWidget> {

        val flows = widget.state.items.map { item ->
            when (item) {
                is CarouselState.CarouselItem.AnimatedMedia -> {
                    animatedMediaItemLoader.loadItem(item)
                }

                is CarouselState.CarouselItem.StaticMedia -> {
                    staticMediaItemLoader.loadItem(item)
                }

                is CarouselState.CarouselItem.BeforeAfterMedia -> {
                    beforeAfterMediaItemLoader.loadItem(item)
                }

                is CarouselState.CarouselItem.CrossPromo -> {
                    crossPromoItemContentLoader.loadItem(item)
                }

            }
        }

        // toMutableList makes a new list, so entries can be swapped for loaded versions without
        // altering the list inside the original widget state.
        val oldItems = widget.state.items.toMutableList()

        // The flow at array index i belongs to oldItems[i], because both come from the same item
        // list in the same order.
        return CarouselStateLoaderLoadWidgetContentInlinedCombineClosure(
            flows.toList().toTypedArray(),
            widget,
            oldItems,
        )
    }

    /**
     * Resolves sources one after another and stops at the first required one that is null,
     * returning null. That early return also skips widgetIDGenerator.generate, so dropped items
     * consume no id.
     */
    private suspend fun map(
        item: HomePageTemplate.HomePageTemplateCarousel.Item
    ): CarouselState.CarouselItem? {

        return when (item) {
            is HomePageTemplate.HomePageTemplateCarousel.Item.AnimatedMedia -> {
                // For animated media, every media and text field is required; any single null
                // drops the whole item.
                val mediaState = mediaStateResolver.resolve(item.mediaUrl) ?: return null
                val placeholderMediaState = mediaStateResolver.resolve(item.placeholderUrl) ?: return null
                val titleState = textStateResolver.resolve(item.titleText) ?: return null
                val subtitleState = textStateResolver.resolve(item.subtitleText) ?: return null
                val ctaTextState = textStateResolver.resolve(item.ctaText) ?: return null
                // Colors, text sizes, CTA background and deeplink are copied unchanged from the
                // template without validation.
                CarouselState.CarouselItem.AnimatedMedia(
                    id = widgetIDGenerator.generate(),
                    enabled = true,
                    mediaState = mediaState,
                    placeholderMediaState = placeholderMediaState,
                    title = titleState,
                    subtitle = subtitleState,
                    ctaText = ctaTextState,
                    titleColor = item.titleColor,
                    titleTextSize = item.titleTextSize,
                    subtitleColor = item.subtitleColor,
                    subtitleTextSize = item.subtitleTextSize,
                    ctaTextColor = item.ctaTextColor,
                    ctaTextSize = item.ctaTextSize,
                    ctaBackground = item.ctaBackgroundColor,
                    deeplink = item.deeplink
                )
            }

            is HomePageTemplate.HomePageTemplateCarousel.Item.StaticMedia -> {
                // Static media follows the same all-required rule as animated media.
                val mediaState = mediaStateResolver.resolve(item.mediaUrl) ?: return null
                val placeholderMediaState = mediaStateResolver.resolve(item.placeholderUrl) ?: return null
                val titleState = textStateResolver.resolve(item.titleText) ?: return null
                val subtitleState = textStateResolver.resolve(item.subtitleText) ?: return null
                val ctaTextState = textStateResolver.resolve(item.ctaText) ?: return null
                CarouselState.CarouselItem.StaticMedia(
                    id = widgetIDGenerator.generate(),
                    enabled = true,
                    mediaState = mediaState,
                    placeholderMediaState = placeholderMediaState,
                    title = titleState,
                    subtitle = subtitleState,
                    ctaText = ctaTextState,
                    titleColor = item.titleColor,
                    titleTextSize = item.titleTextSize,
                    subtitleColor = item.subtitleColor,
                    subtitleTextSize = item.subtitleTextSize,
                    ctaTextColor = item.ctaTextColor,
                    ctaTextSize = item.ctaTextSize,
                    ctaBackground = item.ctaBackgroundColor,
                    deeplink = item.deeplink
                )
            }

            is HomePageTemplate.HomePageTemplateCarousel.Item.BeforeAfterMedia -> {
                // Before/after items need both media sources plus the placeholder, so they have
                // six required resolutions, one more than the other kinds.
                val mediaBeforeState = mediaStateResolver.resolve(item.mediaUrlBefore) ?: return null
                val mediaAfterState = mediaStateResolver.resolve(item.mediaUrlAfter) ?: return null
                val placeholderMediaState = mediaStateResolver.resolve(item.placeholderUrl) ?: return null
                val titleState = textStateResolver.resolve(item.titleText) ?: return null
                val subtitleState = textStateResolver.resolve(item.subtitleText) ?: return null
                val ctaTextState = textStateResolver.resolve(item.ctaText) ?: return null
                CarouselState.CarouselItem.BeforeAfterMedia(
                    id = widgetIDGenerator.generate(),
                    enabled = true,
                    mediaStateBefore = mediaBeforeState,
                    mediaStateAfter = mediaAfterState,
                    placeholderMediaState = placeholderMediaState,
                    animationType = item.animationType,
                    title = titleState,
                    subtitle = subtitleState,
                    ctaText = ctaTextState,
                    titleColor = item.titleColor,
                    titleTextSize = item.titleTextSize,
                    subtitleColor = item.subtitleColor,
                    subtitleTextSize = item.subtitleTextSize,
                    ctaTextColor = item.ctaTextColor,
                    ctaTextSize = item.ctaTextSize,
                    ctaBackground = item.ctaBackgroundColor,
                    deeplink = item.deeplink
                )
            }

            is HomePageTemplate.HomePageTemplateCarousel.Item.CrossPromo -> {
                // For cross-promo items, only the main media and the CTA text are required.
                val mediaState = mediaStateResolver.resolve(item.mediaUrl) ?: return null
                // Cross-promo items fall back to a placeholder image and empty texts
                val placeholderMediaState = mediaStateResolver.resolve(item.placeholderUrl)
                    ?: ImageSource.ResourceSource(DrawableResources.hpt_media_placeholder)
                val titleState = textStateResolver.resolve(item.titleText) ?: TextSource.empty()
                val subtitleState = textStateResolver.resolve(item.subtitleText) ?: TextSource.empty()
                // Unlike title and subtitle, a missing CTA text still drops the cross-promo item.
                val ctaTextState = textStateResolver.resolve(item.ctaText) ?: return null
                CarouselState.CarouselItem.CrossPromo(
                    id = widgetIDGenerator.generate(),
                    enabled = true,
                    mediaState = mediaState,
                    placeholderMediaState = placeholderMediaState,
                    title = titleState,
                    subtitle = subtitleState,
                    ctaText = ctaTextState,
                    titleColor = item.titleColor,
                    titleTextSize = item.titleTextSize,
                    subtitleColor = item.subtitleColor,
                    subtitleTextSize = item.subtitleTextSize,
                    ctaTextColor = item.ctaTextColor,
                    ctaTextSize = item.ctaTextSize,
                    ctaBackground = item.ctaBackgroundColor,
                    deeplink = item.deeplink
                )
            }

        }
    }

    /**
     * Copies the two pixel sizes field for field. A null style gives null, and no range checks are
     * applied to the pixel values.
     */
    private suspend fun loadStyle(
        style: HomePageTemplate.HomePageTemplateCarousel.Style?
    ): CarouselState.Style? {

        return style?.let {
            CarouselState.Style(
                heightInPixel = it.heightInPixel,
                indicatorSizeInPixel = it.indicatorSizeInPixel
            )
        }

    }

}

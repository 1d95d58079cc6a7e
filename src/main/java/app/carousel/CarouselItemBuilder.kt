/*
 * Turns parsed carousel JSON entries into a home-page carousel group, with one item for each entry
 * that passes its check. The entry's kind picks both the check and the field set: animated and
 * static images need a complete deeplink, before/after images need a supported deeplink plus three
 * non-empty media URIs, and cross-promo items need a cross-promo deeplink. Text always comes from
 * CarouselDefaults keyed by the deeplink, and media URIs come from the JSON with those defaults as
 * fallback. Colours and sizes are resource ids, themed only for cross-promo, and failing or
 * unknown entries are dropped without error.
 */
package app.carousel

import android.content.Context
import com.elvalia.homepagelib.ColorResources
import com.elvalia.homepagelib.DimenResources
import com.elvalia.homepagelib.DrawableResources
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateCarousel
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateGroup
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

/**
 * The context is used only to read pixel sizes for the carousel style, and defaults supplies all
 * text and fallback media.
 */
class CarouselItemBuilder(
    private val appContext: Context,
    private val defaults: CarouselDefaults
) {

    /**
     * Returns null only for a null list; an empty list, or one where every entry fails its check,
     * still yields a carousel with no items.
     */
    suspend fun buildCarouselItems(
        list: List<CarouselItemJsonData>?,
        theme: TemplateTheme
    ): HomePageTemplateGroup? {
        if (list == null) {
            return null
        }

        val items = mutableListOf<HomePageTemplateCarousel.Item>()

        list.forEach {
            val carouselItem = when (it) {
                is CarouselItemJsonData.AnimatedImage -> {
                    // The completeness check already requires a non-empty static spiral URI, so
                    // the fallbacks below never put an empty string into mediaUrl or
                    // placeholderUrl.
                    if (defaults.isDeeplinkComplete(it.deeplink)) {
                        HomePageTemplateCarousel.Item.AnimatedMedia(
                            deeplink = it.deeplink,
                            mediaUrl = it.mediaUri ?: defaults.getStaticSpiralUri(it.deeplink),
                            placeholderUrl = it.placeholderUri
                                ?: defaults.getStaticSpiralUri(it.deeplink),
                            titleText = defaults.getTitle(it.deeplink),
                            subtitleText = defaults.getSubtitle(it.deeplink),
                            ctaText = defaults.getCtaText(it.deeplink),
                            titleColor = ColorResources.hpt_carousel_animated_image_title_color,
                            titleTextSize = DimenResources.hpt_carousel_animated_image_title_text_size,
                            subtitleColor = ColorResources.hpt_carousel_animated_image_subtitle_color,
                            subtitleTextSize = DimenResources.hpt_carousel_animated_image_subtitle_text_size,
                            ctaTextColor = ColorResources.hpt_carousel_animated_image_cta_text_color,
                            ctaTextSize = DimenResources.hpt_carousel_animated_image_cta_text_size,
                            ctaBackgroundColor = DrawableResources.hpt_carousel_animated_image_cta_background
                        )
                    } else {
                        null
                    }
                }
                is CarouselItemJsonData.StaticImage -> {
                    // Same rule as the animated case; only the colour and size resources differ.
                    if (defaults.isDeeplinkComplete(it.deeplink)) {
                        HomePageTemplateCarousel.Item.StaticMedia(
                            deeplink = it.deeplink,
                            mediaUrl = it.mediaUri ?: defaults.getStaticSpiralUri(it.deeplink),
                            placeholderUrl = it.placeholderUri
                                ?: defaults.getStaticSpiralUri(it.deeplink),
                            titleText = defaults.getTitle(it.deeplink),
                            subtitleText = defaults.getSubtitle(it.deeplink),
                            ctaText = defaults.getCtaText(it.deeplink),
                            titleColor = ColorResources.hpt_carousel_static_image_title_color,
                            titleTextSize = DimenResources.hpt_carousel_static_image_title_text_size,
                            subtitleColor = ColorResources.hpt_carousel_static_image_subtitle_color,
                            subtitleTextSize = DimenResources.hpt_carousel_static_image_subtitle_text_size,
                            ctaTextColor = ColorResources.hpt_carousel_static_image_cta_text_color,
                            ctaTextSize = DimenResources.hpt_carousel_static_image_cta_text_size,
                            ctaBackgroundColor = DrawableResources.hpt_carousel_static_image_cta_background
                        )
                    } else {
                        null
                    }
                }

                is CarouselItemJsonData.BeforeAfterImage -> {
                    // Each field falls back on its own: the JSON URI is used when present,
                    // otherwise the deeplink's default, and for a deeplink with no defaults any
                    // missing field becomes empty and fails the check below.
                    val metadata = defaults.getMetadata(it.deeplink)
                    val mediaUriBefore = it.mediaUriBefore ?: metadata.mediaUriBefore
                    val mediaUriAfter = it.mediaUriAfter ?: metadata.mediaUriAfter
                    val placeholderUri = it.placeholderMediaUri ?: metadata.placeholderMediaUri

                    // Uses the supported check rather than the completeness check, so an item can
                    // pass with empty title, subtitle or CTA text as long as all three media URIs
                    // are non-empty.
                    if (defaults.isSupportedDeeplink(it.deeplink)
                        && mediaUriBefore.isNotEmpty()
                        && mediaUriAfter.isNotEmpty()
                        && placeholderUri.isNotEmpty()
                    ) {
                        // Compares the JSON name with each type's typeName exactly; a null,
                        // unknown or differently cased name falls back to FADE_IN_FADE_OUT.
                        val animationType =
                            BeforeAfterAnimationType.values().firstOrNull { type ->
                                type.typeName == it.animationType
                            } ?: BeforeAfterAnimationType.FADE_IN_FADE_OUT

                        // Reuses the animated-image colour and size resources, not a set of its
                        // own.
                        HomePageTemplateCarousel.Item.BeforeAfterMedia(
                            deeplink = it.deeplink,
                            mediaUrlBefore = mediaUriBefore,
                            placeholderUrl = placeholderUri,
                            mediaUrlAfter = mediaUriAfter,
                            animationType = animationType,
                            titleText = defaults.getTitle(it.deeplink),
                            subtitleText = defaults.getSubtitle(it.deeplink),
                            ctaText = defaults.getCtaText(it.deeplink),
                            titleColor = ColorResources.hpt_carousel_animated_image_title_color,
                            titleTextSize = DimenResources.hpt_carousel_animated_image_title_text_size,
                            subtitleColor = ColorResources.hpt_carousel_animated_image_subtitle_color,
                            subtitleTextSize = DimenResources.hpt_carousel_animated_image_subtitle_text_size,
                            ctaTextColor = ColorResources.hpt_carousel_animated_image_cta_text_color,
                            ctaTextSize = DimenResources.hpt_carousel_animated_image_cta_text_size,
                            ctaBackgroundColor = DrawableResources.hpt_carousel_animated_image_cta_background
                        )
                    } else {
                        null
                    }
                }
                is CarouselItemJsonData.CrossPromo -> {
                    // Only the substring check gates this kind, so DeepLinkChecker is never
                    // consulted, and title and subtitle stay empty unless the deeplink is a key in
                    // the defaults maps.
                    if (defaults.isCrossPromoDeeplink(it.deeplink)) {
                        // Missing media falls back to the shared placeholder URI, the CTA is the
                        // one cross-promo string for every deeplink, and the three text colours
                        // follow the theme.
                        HomePageTemplateCarousel.Item.CrossPromo(
                            deeplink = it.deeplink,
                            mediaUrl = it.mediaUri
                                ?: defaults.getPlaceholderUri(it.deeplink),
                            placeholderUrl = it.placeholderUri
                                ?: defaults.getPlaceholderUri(it.deeplink),
                            titleText = defaults.getTitle(it.deeplink),
                            subtitleText = defaults.getSubtitle(it.deeplink),
                            ctaText = defaults.getCrossPromoCtaText(it.deeplink),
                            titleColor = getTitleColor(theme),
                            titleTextSize = DimenResources.hpt_carousel_animated_image_title_text_size,
                            subtitleColor = getSubtitleColor(theme),
                            subtitleTextSize = DimenResources.hpt_carousel_animated_image_subtitle_text_size,
                            ctaTextColor = getCtaTextColor(theme),
                            ctaTextSize = DimenResources.hpt_carousel_animated_image_cta_text_size,
                            ctaBackgroundColor = DrawableResources.hpt_carousel_animated_image_cta_background
                        )
                    } else {
                        null
                    }
                }
                else -> {
                    // Any other entry kind is skipped instead of failing the whole carousel.
                    null
                }
            }
            // Only non-null items are added, so items keep JSON order minus dropped entries; for
            // example, entries [static, unknown kind, cross-promo] with valid deeplinks give two
            // items.
            carouselItem?.let(items::add)
        }

        // Both sizes are read from dimension resources on each call and converted to whole pixels
        // for the current display.
        return HomePageTemplateCarousel(
            items,
            HomePageTemplateCarousel.Style(
                heightInPixel = appContext.resources.getDimensionPixelSize(DimenResources.hpt_carousel_height),
                indicatorSizeInPixel = appContext.resources.getDimensionPixelSize(DimenResources.hpt_carousel_indicator_size),
            )
        )
    }

    /**
     * Light uses the _light colour variant and dark uses the default one; the when has no else, so
     * adding a TemplateTheme value breaks compilation until this and the two helpers below handle
     * it.
     */
    private fun getTitleColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_carousel_animated_image_title_color_light
            TemplateTheme.DARK -> ColorResources.hpt_carousel_animated_image_title_color
        }
    }

    private fun getSubtitleColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_carousel_animated_image_subtitle_color_light
            TemplateTheme.DARK -> ColorResources.hpt_carousel_animated_image_subtitle_color
        }
    }

    private fun getCtaTextColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_carousel_animated_image_cta_text_color_light
            TemplateTheme.DARK -> ColorResources.hpt_carousel_animated_image_cta_text_color
        }
    }
}

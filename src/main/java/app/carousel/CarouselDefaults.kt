/*
 * Maps a deeplink URI to carousel text and media defaults, returning an empty string, or empty
 * media defaults, when the deeplink has no entry. The builder uses these lookups both to fill item
 * fields and, through the completeness checks, to decide whether an item is shown at all.
 */
package app.carousel

import beforeafter.BeforeAfterMediaDefaults
import com.elvalia.deeplinklib.DeepLinks
import deeplink2.DeepLinkChecker

class CarouselDefaults {

    private val titleByDeeplink = mapOf(
        DeepLinks.SPIRAL.uri to "res://hpt_carousel_spiral_text_title"
    )

    private val subtitleByDeeplink = mapOf(
        DeepLinks.SPIRAL.uri to "res://hpt_carousel_spiral_text_subtitle"
    )

    private val ctaByDeeplink = mapOf(
        DeepLinks.SPIRAL.uri to "res://hpt_carousel_spiral_text_cta"
    )

    private val crossPromoCtaText = "res://hpt_carousel_cross_promo_text_cta"

    private val staticSpiralByDeeplink = mapOf(
        DeepLinks.SPIRAL.uri to "res://hpt_carousel_static_spiral"
    )

    private val metadataByDeeplink = mapOf(
        DeepLinks.SPIRAL.uri to BeforeAfterMediaDefaults(
            "res://hpt_carousel_static_spiral",
            "res://hpt_carousel_static_spiral",
            "res://hpt_carousel_static_spiral"
        )
    )

    private val placeholderUri = "res://hpt_media_placeholder"

    fun getTitle(deeplink: String): String = titleByDeeplink[deeplink] ?: ""

    fun getSubtitle(deeplink: String): String = subtitleByDeeplink[deeplink] ?: ""

    fun getCtaText(deeplink: String): String = ctaByDeeplink[deeplink] ?: ""

    fun getCrossPromoCtaText(deeplink: String): String {
        return crossPromoCtaText
    }

    fun getCrossPromoSubtitle(deeplink: String): String {
        return ""
    }

    fun getStaticSpiralUri(deeplink: String) = staticSpiralByDeeplink[deeplink] ?: ""

    fun getPlaceholderUri(deeplink: String) = placeholderUri

    /**
     * True only when the checker accepts the deeplink and all four lookups are non-empty; with the
     * maps shown, only DeepLinks.SPIRAL.uri can pass, since any other deeplink gets an empty
     * title.
     */
    fun isDeeplinkComplete(deeplink: String): Boolean =
        DeepLinkChecker.checkDeepLink(deeplink) &&
                getTitle(deeplink).isNotEmpty() &&
                getSubtitle(deeplink).isNotEmpty() &&
                getCtaText(deeplink).isNotEmpty() &&
                getStaticSpiralUri(deeplink).isNotEmpty()

    fun isSupportedDeeplink(deeplink: String) = DeepLinkChecker.checkDeepLink(deeplink)

    /**
     * Matches by substring, so any deeplink that contains the cross-promo address, such as one
     * with extra query parameters, counts.
     */
    fun isCrossPromoDeeplink(deeplink: String): Boolean {
        return deeplink.contains("https://studio.example/cross_promo")
    }

    /**
     * Unknown deeplinks get three empty strings, which the builder treats as missing media unless
     * the JSON supplies all three URIs itself.
     */
    fun getMetadata(deeplink: String) = metadataByDeeplink[deeplink] ?: BeforeAfterMediaDefaults("", "", "")
}

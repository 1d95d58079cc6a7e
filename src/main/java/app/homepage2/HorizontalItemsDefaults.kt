/*
 * Holds fixed lookup tables, keyed by deep-link URI strings, that supply default caption text, a
 * single after image and before/after/placeholder image sets for homepage horizontal items. The
 * getters return empty strings for unknown keys. The two support checks pair
 * DeepLinkChecker.checkDeepLink with non-empty results from those lookups, so a deep link is
 * usable only when it passes the checker and has entries in the relevant tables.
 * HorizontalTemplateFactory runs these checks on each JSON item and then reads the same tables to
 * fill in any values the JSON leaves null.
 */
package app.homepage2

import com.elvalia.deeplinklib.DeepLinks
import deeplink2.DeepLinkChecker
import beforeafter.BeforeAfterMediaDefaults

class HorizontalItemsDefaults {

    /**
     * Returned by getDefaultTitle. The factory uses it when the JSON header is missing or its
     * textUri is null.
     */
    private val defaultTitle = "res://hpt_horizontals_title"

    /**
     * Caption per deep link. isBeforeAfterSupported requires an entry here, so a deep link missing
     * from this map is rejected for animated and static items even if it has images.
     */
    private val textByDeeplink = mapOf(
        DeepLinks.SPIRAL.uri to "res://hpt_horizontals_spiral_text",
        DeepLinks.POSTER.uri to "res://hpt_horizontals_poster_text",
        DeepLinks.MAGIC.uri to "res://hpt_horizontals_magic_text",
        DeepLinks.SKETCH.uri to "res://hpt_horizontals_sketch_text",
        DeepLinks.DRIP.uri to "res://hpt_horizontals_drip_text",
        DeepLinks.DOUBLE_EXPOSURE.uri to "res://hpt_horizontals_double_exposure_text",
        DeepLinks.LIGHT_FX.uri to "res://hpt_horizontals_light_fx_text",
        DeepLinks.MOTION.uri to "res://hpt_horizontals_motion_text",
        DeepLinks.BACKGROUND.uri to "res://hpt_horizontals_background_text",
        DeepLinks.DUOTONE.uri to "res://hpt_horizontals_duotone_text",
        DeepLinks.FILTER.uri to "res://hpt_horizontals_filter_text",
        DeepLinks.MIRROR.uri to "res://hpt_horizontals_mirror_text",
        DeepLinks.POP_ART.uri to "res://hpt_horizontals_cysatix_text",
        DeepLinks.STICKER.uri to "res://hpt_horizontals_sticker_text",
        DeepLinks.COLLAGE.uri to "res://hpt_horizontals_collage_text",
        DeepLinks.SCRAP_BOOK.uri to "res://hpt_horizontals_scrapbook_text"
    )

    /**
     * Each value equals the mediaUriAfter of the same key in imageUrlsByDeeplink. Animated and
     * static items read this table, while before/after items read the other one, so changing an
     * image in one table without the other makes the two kinds of item show different pictures for
     * the same deep link.
     */
    private val afterImageByDeeplink = mapOf(
        DeepLinks.SPIRAL.uri to "res://hpt_media_spiral_after",
        DeepLinks.POSTER.uri to "res://hpt_media_poster_after",
        DeepLinks.MAGIC.uri to "res://hpt_media_magic_after",
        DeepLinks.SKETCH.uri to "res://hpt_media_sketch_after",
        DeepLinks.DRIP.uri to "res://hpt_media_drip_after",
        DeepLinks.DOUBLE_EXPOSURE.uri to "res://hpt_media_2x_after",
        DeepLinks.LIGHT_FX.uri to "res://hpt_media_light_fx_after",
        DeepLinks.MOTION.uri to "res://hpt_media_motion_after",
        DeepLinks.BACKGROUND.uri to "res://hpt_media_background_after",
        DeepLinks.DUOTONE.uri to "res://hpt_media_duotone_after",
        DeepLinks.FILTER.uri to "res://hpt_media_filter_after",
        DeepLinks.MIRROR.uri to "res://hpt_media_mirror_after",
        DeepLinks.POP_ART.uri to "res://hpt_media_cysatix_after",
        DeepLinks.STICKER.uri to "res://hpt_media_sticker_after",
        DeepLinks.COLLAGE.uri to "res://hpt_media_collage_after",
        DeepLinks.SCRAP_BOOK.uri to "res://hpt_media_scrapbook_after"
    )

    /**
     * Every entry sets placeholderMediaUri to the same string as mediaUriAfter, so a before/after
     * item's placeholder shows the after image. The factory never takes the placeholder from JSON,
     * so this table alone decides it.
     */
    private val imageUrlsByDeeplink = mapOf(
        DeepLinks.SPIRAL.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_spiral_before",
            mediaUriAfter = "res://hpt_media_spiral_after",
            placeholderMediaUri = "res://hpt_media_spiral_after"
        ),
        DeepLinks.POSTER.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_poster_before",
            mediaUriAfter = "res://hpt_media_poster_after",
            placeholderMediaUri = "res://hpt_media_poster_after"
        ),
        DeepLinks.MAGIC.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_magic_before",
            mediaUriAfter = "res://hpt_media_magic_after",
            placeholderMediaUri = "res://hpt_media_magic_after"
        ),
        DeepLinks.SKETCH.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_sketch_before",
            mediaUriAfter = "res://hpt_media_sketch_after",
            placeholderMediaUri = "res://hpt_media_sketch_after"
        ),
        DeepLinks.DRIP.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_drip_before",
            mediaUriAfter = "res://hpt_media_drip_after",
            placeholderMediaUri = "res://hpt_media_drip_after"
        ),
        DeepLinks.DOUBLE_EXPOSURE.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_2x_before",
            mediaUriAfter = "res://hpt_media_2x_after",
            placeholderMediaUri = "res://hpt_media_2x_after"
        ),
        DeepLinks.LIGHT_FX.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_light_fx_before",
            mediaUriAfter = "res://hpt_media_light_fx_after",
            placeholderMediaUri = "res://hpt_media_light_fx_after"
        ),
        DeepLinks.MOTION.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_motion_before",
            mediaUriAfter = "res://hpt_media_motion_after",
            placeholderMediaUri = "res://hpt_media_motion_after"
        ),
        DeepLinks.BACKGROUND.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_background_before",
            mediaUriAfter = "res://hpt_media_background_after",
            placeholderMediaUri = "res://hpt_media_background_after"
        ),
        DeepLinks.DUOTONE.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_duotone_before",
            mediaUriAfter = "res://hpt_media_duotone_after",
            placeholderMediaUri = "res://hpt_media_duotone_after"
        ),
        DeepLinks.FILTER.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_filter_before",
            mediaUriAfter = "res://hpt_media_filter_after",
            placeholderMediaUri = "res://hpt_media_filter_after"
        ),
        DeepLinks.MIRROR.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_mirror_before",
            mediaUriAfter = "res://hpt_media_mirror_after",
            placeholderMediaUri = "res://hpt_media_mirror_after"
        ),
        DeepLinks.POP_ART.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_cysatix_before",
            mediaUriAfter = "res://hpt_media_cysatix_after",
            placeholderMediaUri = "res://hpt_media_cysatix_after"
        ),
        DeepLinks.STICKER.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_sticker_before",
            mediaUriAfter = "res://hpt_media_sticker_after",
            placeholderMediaUri = "res://hpt_media_sticker_after"
        ),
        DeepLinks.COLLAGE.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_collage_before",
            mediaUriAfter = "res://hpt_media_collage_after",
            placeholderMediaUri = "res://hpt_media_collage_after"
        ),
        DeepLinks.SCRAP_BOOK.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_scrapbook_after",
            mediaUriAfter = "res://hpt_media_scrapbook_after",
            placeholderMediaUri = "res://hpt_media_scrapbook_after"
        )
    )

    fun getImageUrls(deeplink: String): BeforeAfterMediaDefaults {
        // An unknown key returns a value whose three fields are all empty. isImageSupported then
        // reports false instead of failing on a missing entry.
        return imageUrlsByDeeplink[deeplink] ?: BeforeAfterMediaDefaults("", "", "")
    }

    fun getAfterImage(deeplink: String): String {
        return afterImageByDeeplink[deeplink] ?: ""
    }

    /**
     * Same fallback as getAfterImage. Callers treat an empty result as unsupported, not as a
     * caption to show.
     */
    fun getText(deeplink: String): String {
        return textByDeeplink[deeplink] ?: ""
    }

    fun getDefaultTitle(): String {
        return defaultTitle
    }

    /**
     * True only when the checker accepts the deep link and both the caption and after-image tables
     * hold a non-empty entry for it. A deep link that passes the checker but is absent from the
     * maps fails on the second test. The && chain stops at the first false, so the table lookups
     * are skipped when the checker rejects the deep link.
     */
    fun isBeforeAfterSupported(deeplink: String): Boolean {
        return DeepLinkChecker.checkDeepLink(deeplink) &&
                getAfterImage(deeplink).isNotEmpty() &&
                getText(deeplink).isNotEmpty()
    }

    fun isImageSupported(deeplink: String): Boolean {
        // The lookup runs before the checker, so medias is built even when checkDeepLink returns
        // false. The result is still false in that case, and it is also false when any one of the
        // three URIs is empty.
        val medias = getImageUrls(deeplink)
        return DeepLinkChecker.checkDeepLink(deeplink) &&
                medias.mediaUriAfter.isNotEmpty() &&
                medias.mediaUriBefore.isNotEmpty() &&
                medias.placeholderMediaUri.isNotEmpty()
    }
}

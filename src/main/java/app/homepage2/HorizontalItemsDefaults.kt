package app.homepage2

import com.elvalia.deeplinklib.DeepLinks
import deeplink2.DeepLinkChecker
import media.BeforeAfterMedia

/**
 * Holds fallback text and media for homepage horizontal items, keyed by deeplink uri. A deeplink
 * missing from a map gets empty strings, which the support checks treat as unsupported.
 */
class HorizontalItemsDefaults {

    private val defaultTitle = "res://hpt_horizontals_title"

    /**
     * A deeplink needs an entry here and in afterImageByDeeplink to pass isBeforeAfterSupported,
     * so a new feature must be added to both.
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
     * The after image doubles as the placeholder for animated and static items when the JSON gives
     * no media of its own.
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
     * Every field must be non-empty for isImageSupported to pass, so a new entry needs before,
     * after and placeholder all set.
     */
    private val imageUrlsByDeeplink = mapOf(
        DeepLinks.SPIRAL.uri to BeforeAfterMedia(
            before = "res://hpt_media_spiral_before",
            after = "res://hpt_media_spiral_after",
            placeholder = "res://hpt_media_spiral_after"
        ),
        DeepLinks.POSTER.uri to BeforeAfterMedia(
            before = "res://hpt_media_poster_before",
            after = "res://hpt_media_poster_after",
            placeholder = "res://hpt_media_poster_after"
        ),
        DeepLinks.MAGIC.uri to BeforeAfterMedia(
            before = "res://hpt_media_magic_before",
            after = "res://hpt_media_magic_after",
            placeholder = "res://hpt_media_magic_after"
        ),
        DeepLinks.SKETCH.uri to BeforeAfterMedia(
            before = "res://hpt_media_sketch_before",
            after = "res://hpt_media_sketch_after",
            placeholder = "res://hpt_media_sketch_after"
        ),
        DeepLinks.DRIP.uri to BeforeAfterMedia(
            before = "res://hpt_media_drip_before",
            after = "res://hpt_media_drip_after",
            placeholder = "res://hpt_media_drip_after"
        ),
        DeepLinks.DOUBLE_EXPOSURE.uri to BeforeAfterMedia(
            before = "res://hpt_media_2x_before",
            after = "res://hpt_media_2x_after",
            placeholder = "res://hpt_media_2x_after"
        ),
        DeepLinks.LIGHT_FX.uri to BeforeAfterMedia(
            before = "res://hpt_media_light_fx_before",
            after = "res://hpt_media_light_fx_after",
            placeholder = "res://hpt_media_light_fx_after"
        ),
        DeepLinks.MOTION.uri to BeforeAfterMedia(
            before = "res://hpt_media_motion_before",
            after = "res://hpt_media_motion_after",
            placeholder = "res://hpt_media_motion_after"
        ),
        DeepLinks.BACKGROUND.uri to BeforeAfterMedia(
            before = "res://hpt_media_background_before",
            after = "res://hpt_media_background_after",
            placeholder = "res://hpt_media_background_after"
        ),
        DeepLinks.DUOTONE.uri to BeforeAfterMedia(
            before = "res://hpt_media_duotone_before",
            after = "res://hpt_media_duotone_after",
            placeholder = "res://hpt_media_duotone_after"
        ),
        DeepLinks.FILTER.uri to BeforeAfterMedia(
            before = "res://hpt_media_filter_before",
            after = "res://hpt_media_filter_after",
            placeholder = "res://hpt_media_filter_after"
        ),
        DeepLinks.MIRROR.uri to BeforeAfterMedia(
            before = "res://hpt_media_mirror_before",
            after = "res://hpt_media_mirror_after",
            placeholder = "res://hpt_media_mirror_after"
        ),
        DeepLinks.POP_ART.uri to BeforeAfterMedia(
            before = "res://hpt_media_cysatix_before",
            after = "res://hpt_media_cysatix_after",
            placeholder = "res://hpt_media_cysatix_after"
        ),
        DeepLinks.STICKER.uri to BeforeAfterMedia(
            before = "res://hpt_media_sticker_before",
            after = "res://hpt_media_sticker_after",
            placeholder = "res://hpt_media_sticker_after"
        ),
        DeepLinks.COLLAGE.uri to BeforeAfterMedia(
            before = "res://hpt_media_collage_before",
            after = "res://hpt_media_collage_after",
            placeholder = "res://hpt_media_collage_after"
        ),
        DeepLinks.SCRAP_BOOK.uri to BeforeAfterMedia(
            before = "res://hpt_media_scrapbook_after",
            after = "res://hpt_media_scrapbook_after",
            placeholder = "res://hpt_media_scrapbook_after"
        )
    )

    /**
     * An unknown deeplink returns all empty fields instead of null, so callers can read fields
     * without a null check.
     */
    fun getImageUrls(deeplink: String): BeforeAfterMedia {
        return imageUrlsByDeeplink[deeplink] ?: BeforeAfterMedia("", "", "")
    }

    fun getAfterImage(deeplink: String): String {
        return afterImageByDeeplink[deeplink] ?: ""
    }

    fun getText(deeplink: String): String {
        return textByDeeplink[deeplink] ?: ""
    }

    fun getDefaultTitle(): String {
        return defaultTitle
    }

    /**
     * Passes only when the deeplink is accepted by DeepLinkChecker and both an after image and
     * text are mapped; an empty string from either lookup fails it.
     */
    fun isBeforeAfterSupported(deeplink: String): Boolean {
        return DeepLinkChecker.checkDeepLink(deeplink) &&
                getAfterImage(deeplink).isNotEmpty() &&
                getText(deeplink).isNotEmpty()
    }

    /**
     * Checks the mapped defaults only, not URIs from JSON, so a before/after item with no mapping
     * is dropped even if its JSON carries its own media.
     */
    fun isImageSupported(deeplink: String): Boolean {
        val medias = getImageUrls(deeplink)
        return DeepLinkChecker.checkDeepLink(deeplink) &&
                medias.after.isNotEmpty() &&
                medias.before.isNotEmpty() &&
                medias.placeholder.isNotEmpty()
    }
}

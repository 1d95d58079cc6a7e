/*
 * Holds fixed per-feature fallback resources keyed by deep link uri and decides whether a feature
 * has enough of them to be shown. Three private maps share the same 24 keys: mediaPairs gives
 * before, after and placeholder media, mediaAfterUris repeats each after resource on its own, and
 * featureTexts gives the label text. The lookup methods return empty values for any uri not in a
 * map. The two completeness checks combine DeepLinkChecker.checkDeepLink with non-empty lookups,
 * so a new feature needs an entry in every map its check reads. The maps are built once per
 * instance and only read afterwards.
 */
package app.homepage.features

import com.elvalia.deeplinklib.DeepLinks
import deeplink2.DeepLinkChecker
import beforeafter.BeforeAfterMediaDefaults

/**
 * Each instance builds its own copy of the maps; HomePageFeaturesMapper receives one through its
 * constructor and only reads from it.
 */
class FeatureDefaults {

    /**
     * Fallback title resource, which HomePageFeaturesMapper uses when the template JSON has no
     * title or no title textUri.
     */
    val defaultTitle = "res://hpt_features_title"

    /**
     * Before, after and placeholder resources per deep link uri, read by getMedia and so by
     * isMediaComplete. In every entry the placeholder equals the after resource. COLLAGE and
     * SCRAP_BOOK pass the after resource positionally for all three fields, so their before and
     * after images are the same. Because mapOf keeps the last value for a repeated key, two
     * DeepLinks constants with the same uri would share the later entry.
     */
    private val mediaPairs: Map<String, BeforeAfterMediaDefaults> = mapOf(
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
            "res://hpt_media_collage_after",
            "res://hpt_media_collage_after",
            "res://hpt_media_collage_after"
        ),
        DeepLinks.SCRAP_BOOK.uri to BeforeAfterMediaDefaults(
            "res://hpt_media_scrapbook_after",
            "res://hpt_media_scrapbook_after",
            "res://hpt_media_scrapbook_after"
        ),
        DeepLinks.CARTOON_DEFAULT.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_cartoon_def_before",
            mediaUriAfter = "res://hpt_media_cartoon_def_after",
            placeholderMediaUri = "res://hpt_media_cartoon_def_after"
        ),
        DeepLinks.CARTOON_ANIMAL.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_cartoon_animal_before",
            mediaUriAfter = "res://hpt_media_cartoon_animal_after",
            placeholderMediaUri = "res://hpt_media_cartoon_animal_after"
        ),
        DeepLinks.CARTOON_CARICATURE.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_cartoon_caricature_before",
            mediaUriAfter = "res://hpt_media_cartoon_caricature_after",
            placeholderMediaUri = "res://hpt_media_cartoon_caricature_after"
        ),
        DeepLinks.CARTOON_PROFILE_PIC.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_cartoon_pp_before",
            mediaUriAfter = "res://hpt_media_cartoon_pp_after",
            placeholderMediaUri = "res://hpt_media_cartoon_pp_after"
        ),
        DeepLinks.BODY_EDITOR.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_body_editor_before",
            mediaUriAfter = "res://hpt_media_body_editor_after",
            placeholderMediaUri = "res://hpt_media_body_editor_after"
        ),
        DeepLinks.REMOVE_OBJECT.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_remove_object_before",
            mediaUriAfter = "res://hpt_media_remove_object_after",
            placeholderMediaUri = "res://hpt_media_remove_object_after"
        ),
        DeepLinks.FACE_EDITOR.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_face_editor_before",
            mediaUriAfter = "res://hpt_media_face_editor_after",
            placeholderMediaUri = "res://hpt_media_face_editor_after"
        ),
        DeepLinks.ENHANCEMENT.uri to BeforeAfterMediaDefaults(
            mediaUriBefore = "res://hpt_media_enhancement_before",
            mediaUriAfter = "res://hpt_media_enhancement_after",
            placeholderMediaUri = "res://hpt_media_enhancement_after"
        )
    )

    /**
     * For every key, the value matches the mediaUriAfter in mediaPairs. getMediaAfter, and through
     * it isFeatureComplete, reads this map rather than mediaPairs, so changing an after resource
     * in one map leaves the other as it was.
     */
    private val mediaAfterUris: Map<String, String> = mapOf(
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
        DeepLinks.SCRAP_BOOK.uri to "res://hpt_media_scrapbook_after",
        DeepLinks.CARTOON_DEFAULT.uri to "res://hpt_media_cartoon_def_after",
        DeepLinks.CARTOON_ANIMAL.uri to "res://hpt_media_cartoon_animal_after",
        DeepLinks.CARTOON_CARICATURE.uri to "res://hpt_media_cartoon_caricature_after",
        DeepLinks.CARTOON_PROFILE_PIC.uri to "res://hpt_media_cartoon_pp_after",
        DeepLinks.BODY_EDITOR.uri to "res://hpt_media_body_editor_after",
        DeepLinks.REMOVE_OBJECT.uri to "res://hpt_media_remove_object_after",
        DeepLinks.FACE_EDITOR.uri to "res://hpt_media_face_editor_after",
        DeepLinks.ENHANCEMENT.uri to "res://hpt_media_enhancement_after"
    )

    /**
     * Label text resource per uri. The mapper uses it as each item's textUrl, and
     * isFeatureComplete requires it to be non-empty.
     */
    private val featureTexts: Map<String, String> = mapOf(
        DeepLinks.SPIRAL.uri to "res://hpt_feature_spiral_text",
        DeepLinks.POSTER.uri to "res://hpt_feature_poster_text",
        DeepLinks.MAGIC.uri to "res://hpt_feature_magic_text",
        DeepLinks.SKETCH.uri to "res://hpt_feature_sketch_text",
        DeepLinks.DRIP.uri to "res://hpt_feature_drip_text",
        DeepLinks.DOUBLE_EXPOSURE.uri to "res://hpt_feature_double_exposure_text",
        DeepLinks.LIGHT_FX.uri to "res://hpt_feature_light_fx_text",
        DeepLinks.MOTION.uri to "res://hpt_feature_motion_text",
        DeepLinks.BACKGROUND.uri to "res://hpt_feature_background_text",
        DeepLinks.DUOTONE.uri to "res://hpt_feature_duotone_text",
        DeepLinks.FILTER.uri to "res://hpt_feature_filter_text",
        DeepLinks.MIRROR.uri to "res://hpt_feature_mirror_text",
        DeepLinks.POP_ART.uri to "res://hpt_feature_cysatix_text",
        DeepLinks.STICKER.uri to "res://hpt_feature_sticker_text",
        DeepLinks.COLLAGE.uri to "res://hpt_feature_collage_text",
        DeepLinks.SCRAP_BOOK.uri to "res://hpt_feature_scrapbook_text",
        DeepLinks.CARTOON_DEFAULT.uri to "res://hpt_feature_cartoon_default_text",
        DeepLinks.CARTOON_ANIMAL.uri to "res://hpt_feature_cartoon_animal_text",
        DeepLinks.CARTOON_CARICATURE.uri to "res://hpt_feature_cartoon_caricature_text",
        DeepLinks.CARTOON_PROFILE_PIC.uri to "res://hpt_feature_cartoon_profile_pic_text",
        DeepLinks.BODY_EDITOR.uri to "res://hpt_feature_body_editor_text",
        DeepLinks.REMOVE_OBJECT.uri to "res://hpt_feature_remove_object_text",
        DeepLinks.FACE_EDITOR.uri to "res://hpt_feature_face_editor_text",
        DeepLinks.ENHANCEMENT.uri to "res://hpt_feature_enhancement_text"
    )

    /**
     * Only an exact uri match finds an entry. Any other string, including one that differs only in
     * case or by a trailing slash, gets a value whose three fields are empty, which
     * isMediaComplete then rejects.
     */
    fun getMedia(deeplink: String): BeforeAfterMediaDefaults {
        // The lambda runs only on a miss, so each miss creates a fresh default object and a hit
        // allocates nothing.
        return mediaPairs.getOrElse(deeplink, { BeforeAfterMediaDefaults("", "", "") })
    }

    fun getMediaAfter(deeplink: String): String {
        return mediaAfterUris.getOrElse(deeplink, { "" })
    }

    /**
     * Same lookup rule as getMediaAfter, applied to featureTexts.
     */
    fun getFeatureText(deeplink: String): String {
        return featureTexts.getOrElse(deeplink, { "" })
    }

    /**
     * Gate for animated and static items. The && chain evaluates left to right and stops at the
     * first false, so checkDeepLink runs on every call and the map lookups run only when it
     * returns true. A uri missing from mediaAfterUris or featureTexts cannot yield true, whatever
     * checkDeepLink returns.
     */
    fun isFeatureComplete(deeplink: String): Boolean {
        return DeepLinkChecker.checkDeepLink(deeplink) && getMediaAfter(deeplink).isNotEmpty() && getFeatureText(
            deeplink
        ).isNotEmpty()
    }

    /**
     * Gate for before/after items; it reads only mediaPairs, not featureTexts or mediaAfterUris.
     * getMedia runs before checkDeepLink, so the lookup happens even when the deep link check
     * fails.
     */
    fun isMediaComplete(deeplink: String): Boolean {
        val media = getMedia(deeplink)
        // All three fields must be non-empty, so an entry with a blank before resource fails even
        // when its after and placeholder are set.
        return DeepLinkChecker.checkDeepLink(deeplink) && media.mediaUriBefore.isNotEmpty() && media.mediaUriAfter.isNotEmpty() &&
                media.placeholderMediaUri.isNotEmpty()
    }
}

/*
 * Turns the features section of a home page template JSON into a HomePageTemplateFeature group
 * made of a title and a list of items. buildFeatureGroup walks the JSON items in order, adds a
 * badge when one is flagged, and fills missing media and text from FeatureDefaults. It keeps only
 * items that pass that class's completeness checks and drops item kinds it does not handle. The
 * title falls back to fixed defaults, and resolveTitleColor picks its color from the theme.
 */
package app.homepage.features

import com.elvalia.homepagelib.ColorResources
import com.elvalia.homepagelib.DimenResources
import com.elvalia.homepagelib.DrawableResources
import com.elvalia.homepagelib.StringResources
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.FeaturesJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.FeaturesJsonData.FeaturesItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

class HomePageFeaturesMapper(
    private val defaults: FeatureDefaults
) {

    suspend fun buildFeatureGroup(
        data: FeaturesJsonData,
        theme: TemplateTheme
    ): HomePageTemplate.HomePageTemplateGroup {
        // mapNotNull keeps the JSON order and drops every branch that yields null. For example,
        // [complete AnimatedImage, StaticImage with an unlisted deeplink, complete
        // BeforeAfterImage] gives a two-item list.
        val features = data.items.mapNotNull { item ->
            when (item) {
                is FeaturesItemJsonData.AnimatedImage -> {
                    // hasBadge is compared with == true, so null and false both mean no badge.
                    val badge =
                        if (item.hasBadge == true) HomePageTemplate.HomePageTemplateFeature.Badge(
                            StringResources.hpt_features_badge_new,
                            ColorResources.hpt_features_badge_text_color,
                            DrawableResources.hpt_features_badge_background
                        ) else null
                    // Completeness is judged only on the deep link's defaults, so an item is
                    // dropped if its deeplink lacks defaults, even when the JSON supplies its own
                    // mediaUri. A null mediaUri or placeholderMediaUri falls back to the same
                    // after resource.
                    if (defaults.isFeatureComplete(item.deeplink)) {
                        HomePageTemplate.HomePageTemplateFeature.Item.AnimatedImage(
                            deeplink = item.deeplink,
                            textUrl = defaults.getFeatureText(item.deeplink),
                            badge = badge,
                            imageUrl = item.mediaUri ?: defaults.getMediaAfter(item.deeplink),
                            placeholderUrl = item.placeholderMediaUri ?: defaults.getMediaAfter(
                                item.deeplink
                            )
                        )
                    } else null
                }

                is FeaturesItemJsonData.StaticImage -> {
                    val badge =
                        if (item.hasBadge == true) HomePageTemplate.HomePageTemplateFeature.Badge(
                            StringResources.hpt_features_badge_new,
                            ColorResources.hpt_features_badge_text_color,
                            DrawableResources.hpt_features_badge_background
                        ) else null
                    // Same rules as the AnimatedImage branch; only the item type produced differs.
                    if (defaults.isFeatureComplete(item.deeplink)) {
                        HomePageTemplate.HomePageTemplateFeature.Item.StaticImage(
                            deeplink = item.deeplink,
                            textUrl = defaults.getFeatureText(item.deeplink),
                            badge = badge,
                            imageUrl = item.mediaUri ?: defaults.getMediaAfter(item.deeplink),
                            placeholderUrl = item.placeholderMediaUri ?: defaults.getMediaAfter(
                                item.deeplink
                            )
                        )
                    } else null
                }

                is FeaturesItemJsonData.BeforeAfterImage -> {
                    val badge =
                        if (item.hasBadge == true) HomePageTemplate.HomePageTemplateFeature.Badge(
                            StringResources.hpt_features_badge_new,
                            ColorResources.hpt_features_badge_text_color,
                            DrawableResources.hpt_features_badge_background
                        ) else null
                    // Fetched before the completeness check. An unlisted deeplink yields the
                    // all-empty default here, but that item is then dropped by the check below.
                    val media = defaults.getMedia(item.deeplink)
                    // JSON media override the defaults field by field: if only mediaUriAfter is
                    // set, the default before image is kept.
                    val beforeUri = item.mediaUriBefore ?: media.mediaUriBefore
                    val afterUri = item.mediaUriAfter ?: media.mediaUriAfter
                    // The placeholder always comes from the defaults; no JSON value is read for
                    // it.
                    val lazyUri = media.placeholderMediaUri
                    if (defaults.isMediaComplete(item.deeplink)) {
                        // The animation type is the first enum value whose typeName equals the
                        // JSON string exactly; a null or unknown name gives FADE_IN_FADE_OUT.
                        HomePageTemplate.HomePageTemplateFeature.Item.BeforeAfterImage(
                            deeplink = item.deeplink,
                            textUrl = defaults.getFeatureText(item.deeplink),
                            badge = badge,
                            placeholderUrl = lazyUri,
                            beforeUrl = beforeUri,
                            afterUrl = afterUri,
                            animationType = BeforeAfterAnimationType.values()
                                .firstOrNull { it.typeName == item.animationType }
                                ?: BeforeAfterAnimationType.FADE_IN_FADE_OUT
                        )
                    } else null
                }

                else -> null
            }
        }
        // With no title object, deeplink becomes "none" and text becomes defaults.defaultTitle. If
        // a title is present but has null fields, each field falls back separately.
        val title = HomePageTemplate.HomePageTemplateTitle(
            deeplink = data.title?.deeplink ?: "none",
            text = data.title?.textUri ?: defaults.defaultTitle,
            textColor = resolveTitleColor(theme),
            textSize = DimenResources.hpt_features_title_text_size
        )
        // Built even when every item was dropped, leaving a title with an empty item list.
        val feature = HomePageTemplate.HomePageTemplateFeature(
            title = title,
            items = features
        )
        return feature
    }

    /**
     * The when has no else branch, so it must list every TemplateTheme value; a new theme value
     * needs a branch here before this compiles.
     */
    fun resolveTitleColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_features_title_text_color_light
            TemplateTheme.DARK -> ColorResources.hpt_features_title_text_color
        }
    }
}

/*
 * Builds the home page's single-card model from parsed template JSON in one expression. Nullable
 * media URIs fall back to the bundled placeholder, nullable texts and the foreground list become
 * empty, and the theme picks the text colour resource.
 */
package singlecard

import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateSingleCardWithTransitiveImages
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.SingleCardWithTransitiveImagesJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

/**
 * Maps the single card group of the template JSON; missing media fall back to the bundled
 * placeholder, missing texts to empty (the state loader then drops the card).
 */
class SingleCardWithTransitiveImagesItemMapper {

    /**
     * Nothing here suspends. A null enableBadge counts as false, because only an explicit true
     * turns the badge on.
     */
    suspend fun buildSingleCard(
        data: SingleCardWithTransitiveImagesJsonData,
        theme: TemplateTheme
    ): HomePageTemplateSingleCardWithTransitiveImages =
        HomePageTemplateSingleCardWithTransitiveImages(
            deeplink = data.deeplink,
            backgroundImageUrl = data.backgroundMediaUri ?: "res://hpt_media_placeholder",
            foregroundImageUrls = data.foregroundMediaUris.orEmpty(),
            placeholderImageUrl = data.placeholderMediaUri ?: "res://hpt_media_placeholder",
            title = data.titleTextUri.orEmpty(),
            subtitle = data.subtitleTextUri.orEmpty(),
            textColor = when (theme) {
                // LIGHT takes the _light colour. The when has no else branch, so adding a
                // TemplateTheme value stops this from compiling until it is mapped.
                TemplateTheme.LIGHT -> R.color.hpt_single_card_text_color_light
                // The unsuffixed colour belongs to DARK.
                TemplateTheme.DARK -> R.color.hpt_single_card_text_color
            },
            textSizeTitle = R.dimen.hpt_single_card_title_text_size,
            textSizeSubtitle = R.dimen.hpt_single_card_subtitle_text_size,
            enableBadge = data.enableBadge == true
        )
}

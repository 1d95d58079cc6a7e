/*
 * Turns the horizontal section of a parsed homepage JSON template into a
 * HomePageTemplateHorizontal model. createTemplate walks the JSON items in order and maps each
 * recognised subtype to a UI item. HorizontalItemsDefaults supplies each item's caption, its
 * fallback media and the support checks that decide whether the item is kept or dropped. The
 * method then builds a title from the JSON header or a default, and reads the section height from
 * a dimension resource through appContext. Private helpers pick colour resource IDs for the theme.
 * Only a null JSON input produces a null result.
 */
package app.homepage2

import android.content.Context
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

class HorizontalTemplateFactory(
    val appContext: Context,
    val horizontalItemsDefaults: HorizontalItemsDefaults
) {

    suspend fun createTemplate(
        horizontalJsonData: TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalJsonData?,
        theme: TemplateTheme
    ): HomePageTemplate.HomePageTemplateHorizontal? {
        // A null section yields no horizontal at all. A non-null section with no usable items
        // still yields a horizontal with an empty item list.
        if (horizontalJsonData == null) {
            return null
        }

        val horizontalItems = ArrayList<HomePageTemplate.HomePageTemplateHorizontal.Item>()

        // Output order follows JSON order, minus any items that map to null.
        for (item in horizontalJsonData.items) {
            val horizontalTemplateItem = when (item) {
                is HorizontalJsonData.HorizontalItemJsonData.AnimatedImage -> {
                    // hasBadge is a nullable Boolean: null and false both give no badge, and only
                    // true builds the "new" badge from fixed string, colour and drawable
                    // resources.
                    val badge = item.hasBadge?.let { hasBadge ->
                        if (hasBadge) {
                            HomePageTemplate.HomePageTemplateHorizontal.Badge(
                                R.string.hpt_horizontals_badge_new,
                                R.color.hpt_horizontals_badge_text_color,
                                R.drawable.hpt_horizontals_badge_background
                            )
                        } else {
                            null
                        }
                    }

                    // Support depends on the deep link alone, not on item.mediaUri, so an item
                    // that carries its own media but has an unlisted deep link is still dropped.
                    if (horizontalItemsDefaults.isBeforeAfterSupported(item.deeplink)) {
                        HomePageTemplate.HomePageTemplateHorizontal.Item.AnimatedImage(
                            item.deeplink,
                            text = horizontalItemsDefaults.getText(item.deeplink),
                            badge = badge,
                            itemBackgroundColor = getItemBackgroundColor(theme),
                            textBackgroundColor = getTitleBackgroundColor(theme),
                            textColor = getImageTextColor(theme),
                            mediaSource = item.mediaUri ?: horizontalItemsDefaults.getAfterImage(item.deeplink),
                            placeholderSource = item.placeholderMediaUri ?: horizontalItemsDefaults.getAfterImage(
                                item.deeplink
                            )
                        )
                    } else {
                        null
                    }
                }
                is HorizontalJsonData.HorizontalItemJsonData.StaticImage -> {
                    val badge = item.hasBadge?.let { hasBadge ->
                        if (hasBadge) {
                            HomePageTemplate.HomePageTemplateHorizontal.Badge(
                                R.string.hpt_horizontals_badge_new,
                                R.color.hpt_horizontals_badge_text_color,
                                R.drawable.hpt_horizontals_badge_background
                            )
                        } else {
                            null
                        }
                    }

                    // Same check and fallbacks as the animated case; only the item class differs.
                    if (horizontalItemsDefaults.isBeforeAfterSupported(item.deeplink)) {
                        HomePageTemplate.HomePageTemplateHorizontal.Item.StaticImage(
                            item.deeplink,
                            text = horizontalItemsDefaults.getText(item.deeplink),
                            badge = badge,
                            itemBackgroundColor = getItemBackgroundColor(theme),
                            textBackgroundColor = getTitleBackgroundColor(theme),
                            textColor = getImageTextColor(theme),
                            mediaSource = item.mediaUri ?: horizontalItemsDefaults.getAfterImage(item.deeplink),
                            placeholderSource = item.placeholderMediaUri ?: horizontalItemsDefaults.getAfterImage(
                                item.deeplink
                            )
                        )
                    } else {
                        null
                    }
                }
                is HorizontalJsonData.HorizontalItemJsonData.BeforeAfterImage -> {
                    val badge = item.hasBadge?.let { hasBadge ->
                        if (hasBadge) {
                            HomePageTemplate.HomePageTemplateHorizontal.Badge(
                                R.string.hpt_horizontals_badge_new,
                                R.color.hpt_horizontals_badge_text_color,
                                R.drawable.hpt_horizontals_badge_background
                            )
                        } else {
                            null
                        }
                    }

                    // The defaults are fetched for every item. For an unknown deep link they are
                    // empty strings, but isImageSupported below then drops the item.
                    val images = horizontalItemsDefaults.getImageUrls(item.deeplink)
                    val beforeMediaUrl = item.mediaUriBefore ?: images.mediaUriBefore
                    val afterMediaUrl = item.mediaUriAfter ?: images.mediaUriAfter
                    // Unlike the before and after URIs, the placeholder is never read from JSON;
                    // it always comes from the defaults table.
                    val placeHolderMediaUrl = images.placeholderMediaUri

                    // This case uses the image-set check rather than the caption check. Before and
                    // after URIs given in the JSON therefore cannot keep an item whose deep link
                    // is missing from the defaults table.
                    if (horizontalItemsDefaults.isImageSupported(item.deeplink)) {
                        // animationType is matched against each enum constant's typeName. A null
                        // or unmatched JSON value falls back to FADE_IN_FADE_OUT.
                        HomePageTemplate.HomePageTemplateHorizontal.Item.BeforeAfterImage(
                            item.deeplink,
                            text = horizontalItemsDefaults.getText(item.deeplink),
                            badge = badge,
                            itemBackgroundColor = getItemBackgroundColor(theme),
                            textBackgroundColor = getTitleBackgroundColor(theme),
                            textColor = getImageTextColor(theme),
                            placeholderSource = placeHolderMediaUrl,
                            mediaSourceBefore = beforeMediaUrl,
                            mediaSourceAfter = afterMediaUrl,
                            animationType = BeforeAfterAnimationType.values()
                                .find { it.typeName == item.animationType }
                                ?: BeforeAfterAnimationType.FADE_IN_FADE_OUT
                        )
                    } else {
                        null
                    }
                }
                else -> {
                    // Any other item subtype is skipped without an error.
                    null
                }
            }

            if (horizontalTemplateItem != null) {
                horizontalItems.add(horizontalTemplateItem)
            }
        }

        val title = horizontalJsonData.header

        // Without a header, the title's deeplink becomes the literal string "none".
        val titleDeeplink = title?.deeplink ?: "none"
        // textUri falls back on its own, so a header with a deeplink but a null textUri still gets
        // the default title string.
        val titleUrl = title?.textUri ?: horizontalItemsDefaults.getDefaultTitle()

        val titleModel = HomePageTemplate.HomePageTemplateTitle(
            deeplink = titleDeeplink,
            text = titleUrl,
            textColor = getTitleTextColor(theme),
            textSize = R.dimen.hpt_horizontals_title_text_size
        )

        // Converts the dimension resource to whole pixels; this is the only place appContext is
        // used.
        val horizontalHeight = appContext.resources.getDimensionPixelSize(R.dimen.hpt_horizontals_height)
        val horizontalStyle = HomePageTemplate.HomePageTemplateHorizontal.Style(
            heightInPixel = horizontalHeight
        )

        val horizontal = HomePageTemplate.HomePageTemplateHorizontal(
            title = titleModel,
            items = horizontalItems,
            style = horizontalStyle
        )

        return horizontal
    }

    /**
     * Each colour helper returns a resource ID, not a resolved colour. The when expression has no
     * else branch, so a new theme value must be handled in every helper before the code compiles.
     */
    private fun getItemBackgroundColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> {
                R.color.hpt_horizontals_item_background_color_light
            }
            TemplateTheme.DARK -> {
                R.color.hpt_horizontals_item_background_color
            }
        }
    }

    private fun getTitleBackgroundColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> {
                R.color.hpt_horizontals_title_background_color_light
            }
            TemplateTheme.DARK -> {
                R.color.hpt_horizontals_title_background_color
            }
        }
    }

    /**
     * getImageTextColor and getTitleTextColor return the same pair of resources, so for each theme
     * the item captions and the section title share a text colour.
     */
    private fun getImageTextColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> {
                R.color.hpt_horizontals_title_text_color_light
            }
            TemplateTheme.DARK -> {
                R.color.hpt_horizontals_title_text_color
            }
        }
    }

    private fun getTitleTextColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> {
                R.color.hpt_horizontals_title_text_color_light
            }
            TemplateTheme.DARK -> {
                R.color.hpt_horizontals_title_text_color
            }
        }
    }


}

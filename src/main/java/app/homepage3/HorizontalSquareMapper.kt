/*
 * Turns parsed horizontal-square JSON into a HomePageTemplateHorizontalSquare for a given theme.
 * buildTemplate sends each item to a mapper for its type. Each mapper drops items whose deeplink
 * DeeplinkChecker rejects or whose media is missing, and item types with no mapper are dropped
 * too. Colors are picked per theme as resource ids, while the row height is resolved to pixels
 * through the app Context.
 */
package app.homepage3

import android.content.Context

import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateHorizontalSquare
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateTitle
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalSquareJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalSquareJsonData.HorizontalSquareItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

class HorizontalSquareMapper(
    private val appContext: Context,
    private val horizontalSquareItemsDefaults: DeeplinkChecker
) {

    /**
     * Returns null when data is null or when every item is filtered out; otherwise the surviving
     * items keep their JSON order.
     */
    suspend fun buildTemplate(
        data: HorizontalSquareJsonData?,
        theme: TemplateTheme
    ): HomePageTemplateHorizontalSquare? {
        data ?: return null

        // mapNotNull keeps the order and discards each item a mapper rejects, plus any item type
        // not matched below.
        val items = data.items.mapNotNull { item ->
            when (item) {
                is HorizontalSquareItemJsonData.StaticImage -> {
                    mapStaticImageItem(item, theme)
                }

                is HorizontalSquareItemJsonData.AnimatedImage -> {
                    mapAnimatedImageItem(item, theme)
                }

                is HorizontalSquareItemJsonData.BeforeAfterImage -> {
                    mapBeforeAfterItem(item, theme)
                }

                else -> null
            }
        }

        // The title is always built, even when the JSON has no title, using fallback text and
        // deeplink.
        val title = buildTitle(data, theme)

        if (items.isEmpty()) {
            return null
        }

        // Height is resolved to pixels here, unlike the title text size, which is passed on as a
        // dimension resource id.
        val style = HomePageTemplateHorizontalSquare.Style(
            height = appContext.resources.getDimensionPixelSize(R.dimen.hpt_horizontal_square_height)
        )

        return HomePageTemplateHorizontalSquare(
            title = title,
            items = items,
            style = style
        )
    }

    private fun buildTitle(
        data: HorizontalSquareJsonData?,
        theme: TemplateTheme
    ): HomePageTemplateTitle {
        // A missing title falls back to the deeplink "none" and empty text.
        return HomePageTemplateTitle(
            deeplink = data?.title?.deeplink ?: "none",
            text = data?.title?.textUri ?: "",
            textColor = getTitleTextColor(theme),
            textSize = R.dimen.hpt_horizontal_square_title_text_size
        )
    }

    private fun mapStaticImageItem(
        item: HorizontalSquareItemJsonData.StaticImage,
        theme: TemplateTheme
    ): HomePageTemplateHorizontalSquare.Item.StaticImage? {
        // Items whose deeplink is not supported are dropped before their media is looked at.
        if (!horizontalSquareItemsDefaults.isSupportedDeeplink(item.deeplink)) {
            return null
        }

        // Only a null mediaUri drops the item; an empty string passes through. A missing
        // placeholder falls back to the bundled placeholder resource URI.
        val mediaUri = item.mediaUri ?: return null
        return HomePageTemplateHorizontalSquare.Item.StaticImage(
            deeplink = item.deeplink,
            backgroundColor = getItemBackgroundColor(theme),
            media = mediaUri,
            placeholderMedia = item.placeholderMediaUri ?: "res://hpt_media_placeholder"
        )
    }

    private fun mapAnimatedImageItem(
        item: HorizontalSquareItemJsonData.AnimatedImage,
        theme: TemplateTheme
    ): HomePageTemplateHorizontalSquare.Item.AnimatedImage? {
        // Filters the same way as static images: an unsupported deeplink or a null mediaUri yields
        // null.
        if (!horizontalSquareItemsDefaults.isSupportedDeeplink(item.deeplink)) {
            return null
        }

        val mediaUri = item.mediaUri ?: return null
        return HomePageTemplateHorizontalSquare.Item.AnimatedImage(
            deeplink = item.deeplink,
            backgroundColor = getItemBackgroundColor(theme),
            media = mediaUri,
            placeholderMedia = item.placeholderMediaUri ?: "res://hpt_media_placeholder"
        )
    }

    private fun mapBeforeAfterItem(
        item: HorizontalSquareItemJsonData.BeforeAfterImage,
        theme: TemplateTheme
    ): HomePageTemplateHorizontalSquare.Item.BeforeAfterImage? {
        // Null media URIs become empty strings, so the single emptiness check below covers both
        // missing and empty values.
        val deeplinkSupported = horizontalSquareItemsDefaults.isSupportedDeeplink(item.deeplink)
        val beforeMedia = item.mediaUriBefore ?: ""
        val afterMedia = item.mediaUriAfter ?: ""
        val placeholderMedia = item.placeholderMediaUri ?: "res://hpt_media_placeholder"

        // An animationType that matches no typeName falls back to FADE_IN_FADE_OUT.
        val animationType = BeforeAfterAnimationType.values().find {
            it.typeName == item.animationType
        } ?: BeforeAfterAnimationType.FADE_IN_FADE_OUT

        // The item is kept only when the deeplink is supported and the before, after and
        // placeholder media are all non-empty; for example, a missing mediaUriAfter yields null.
        return if (deeplinkSupported && beforeMedia.isNotEmpty() && afterMedia.isNotEmpty() && placeholderMedia.isNotEmpty()) {
            HomePageTemplateHorizontalSquare.Item.BeforeAfterImage(
                deeplink = item.deeplink,
                backgroundColor = getItemBackgroundColor(theme),
                placeholderMedia = placeholderMedia,
                beforeMedia = beforeMedia,
                afterMedia = afterMedia,
                animationType = animationType
            )
        } else {
            null
        }
    }

    /**
     * Returns a color resource id, not a resolved color, chosen by theme.
     */
    fun getItemBackgroundColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> R.color.hpt_horizontal_square_item_background_color_light
            TemplateTheme.DARK -> R.color.hpt_horizontal_square_item_background_color
        }
    }

    /**
     * Like the background color, this yields a color resource id for the title text, chosen by
     * theme.
     */
    fun getTitleTextColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> R.color.hpt_horizontal_square_title_text_color_light
            TemplateTheme.DARK -> R.color.hpt_horizontal_square_title_text_color
        }
    }
}

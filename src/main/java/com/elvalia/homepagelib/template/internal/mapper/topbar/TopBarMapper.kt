/*
 * Turns parsed top-bar JSON and a light or dark theme into the top-bar model of the home page
 * template. createTopBar takes the title from TopBarDefaults and picks the text color, icon tint
 * and background per theme. It builds both icons through createIcon, which falls back to a default
 * URI keyed by the icon's deeplink. The badge visibility is passed as a lambda, so the pro-status
 * flow is created only when that lambda is invoked.
 */
package com.elvalia.homepagelib.template.internal.mapper.topbar

import android.content.Context
import com.elvalia.homepagelib.DimenResources
import com.elvalia.homepagelib.DrawableResources
import com.elvalia.homepagelib.ColorResources
import com.elvalia.homepagelib.StringResources
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme
import config.AppVersionProvider

internal class TopBarMapper(
    private val appContext: Context,
    private val topBarDefaults: TopBarDefaults
) {

    /**
     * The title is always the default resource URI. From the JSON, only the two icons and the
     * badge deeplink reach the result.
     */
    suspend fun createTopBar(
        jsonData: TemplateJsonDataModel.TopBarJsonData,
        theme: TemplateTheme
    ): HomePageTemplate.HomePageTemplateTopBar {
        return HomePageTemplate.HomePageTemplateTopBar(
            text = HomePageTemplate.HomePageTemplateTopBar.Text(
                text = topBarDefaults.getTitleResource(),
                textColor = getTextColor(theme),
                textSize = DimenResources.hpt_top_bar_text_size
            ),
            icon = createIcon(jsonData.primaryIcon, theme),
            secondaryIcon = createIcon(jsonData.secondaryIcon, theme),
            badge = HomePageTemplate.HomePageTemplateTopBar.Badge(
                deeplink = jsonData.badge.deeplink,
                textRes = StringResources.hpt_top_bar_badge_text,
                visibility = {
                    AppVersionProvider.isAppProAsFlow(appContext)
                },
                icon = DrawableResources.hpt_topbar_badge_icon,
                textColor = ColorResources.hpt_top_bar_badge_text_color,
                textBackground = DrawableResources.hpt_top_bar_badge_background
            ),
            backgroundColor = getTopBarBackgroundColor(theme)
        )
    }

    private fun createIcon(
        icon: TemplateJsonDataModel.TopBarJsonData.Icon?,
        theme: TemplateTheme
    ): HomePageTemplate.HomePageTemplateTopBar.Icon? {
        // An icon absent from the JSON leaves that slot null.
        if (icon == null) return null

        val iconUri = icon.iconUri ?: topBarDefaults.getIconResource(
            icon.deeplink
        ) ?: return null

        return HomePageTemplate.HomePageTemplateTopBar.Icon(
            deeplink = icon.deeplink,
            icon = iconUri,
            iconTint = getIconColor(theme)
        )
    }

    /**
     * This helper and the two below map each theme to one color resource. Their when expressions
     * have no else branch, so a new TemplateTheme value must be added to all three before they
     * compile.
     */
    private fun getIconColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_top_bar_icon_color_light
            TemplateTheme.DARK -> ColorResources.hpt_top_bar_icon_color
        }
    }

    private fun getTextColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_top_bar_text_color_light
            TemplateTheme.DARK -> ColorResources.hpt_top_bar_text_color
        }
    }

    private fun getTopBarBackgroundColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_top_bar_background_light
            TemplateTheme.DARK -> ColorResources.hpt_top_bar_background
        }
    }
}

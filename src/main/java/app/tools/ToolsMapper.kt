/*
 * Turns parsed template tool items into a HomePageTemplateTool, keeping only Icon items whose
 * deeplink ToolsDefaults accepts. A kept item takes its icon and placeholder from the JSON when
 * present and from ToolsDefaults otherwise. Its label always comes from ToolsDefaults. Colors
 * follow the light or dark theme through three private selectors, and items flagged with a badge
 * get the shared "new" badge.
 */
package app.tools

import com.elvalia.homepagelib.ColorResources
import com.elvalia.homepagelib.DimenResources
import com.elvalia.homepagelib.DrawableResources
import com.elvalia.homepagelib.StringResources
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateTool
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.ToolsJsonData.ToolsItemJsonData.Icon
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

class ToolsMapper(private val toolsDefaults: ToolsDefaults){

    /**
     * Input order is kept and rejected entries are dropped. An empty list, or one with no valid
     * icons, yields a HomePageTemplateTool holding an empty list.
     */
    suspend fun buildTools(
        hpt_tools: List<TemplateGroupItemJsonData.ToolsJsonData.ToolsItemJsonData>,
        theme: TemplateTheme
    ): HomePageTemplateTool {
            // mapNotNull discards every null the when returns, which covers both non-Icon items
            // and Icon items that fail validation.
            return HomePageTemplateTool(hpt_tools.mapNotNull {
                        when (it) {
                            is Icon -> {
                                // hasBadge is nullable, so comparing with == true treats null like
                                // false and gives no badge.
                                val badge = if (it.hasBadge == true) {
                                    HomePageTemplateTool.Badge(
                                        text = StringResources.hpt_tools_icon_badge_new,
                                        textColor = ColorResources.hpt_tools_icon_badge_text_color,
                                        textBackground = DrawableResources.hpt_tools_icon_badge_background
                                    )
                                } else null

                                // For a rejected deeplink this returns null, and the badge built
                                // above is simply thrown away.
                                if (toolsDefaults.isValid(it.deeplink)) HomePageTemplateTool.Item.Icon(
                                    deeplink = it.deeplink,
                                    iconUrl = it.iconUri ?: toolsDefaults.getIconResource(it.deeplink),
                                    placeholderIconUrl = it.placeholderIconUri ?: toolsDefaults.getIconResource(it.deeplink),
                                    
                                    iconTint = getTintColor(theme),
                                    backgroundColor = getBackgroundColor(theme),
                                    badge = badge,
                                    textUri = toolsDefaults.getTextResource(it.deeplink),
                                    textColor = getTextColor(theme),
                                    textSize = DimenResources.hpt_tools_icon_text_size
                                )
                                else null
                            }
                            else -> null
                        }
                    })
            }


    /**
     * Each selector is an exhaustive when over LIGHT and DARK, so a new TemplateTheme value fails
     * to compile here instead of falling through. DARK uses the unsuffixed resources and LIGHT the
     * _light ones.
     */
    private fun getBackgroundColor(theme: TemplateTheme) =
        when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_tools_icon_background_color_light
            TemplateTheme.DARK -> ColorResources.hpt_tools_icon_background_color
        }

    private fun getTintColor(theme: TemplateTheme) =
        when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_tools_icon_tint_color_light
            TemplateTheme.DARK -> ColorResources.hpt_tools_icon_tint_color
        }

    private fun getTextColor(theme: TemplateTheme) =
        when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_tools_icon_text_color_light
            TemplateTheme.DARK -> ColorResources.hpt_tools_icon_text_color
        }
}

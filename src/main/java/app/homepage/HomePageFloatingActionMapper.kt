/*
 * Builds the home page template's floating action from parsed JSON. It pairs the JSON deeplink
 * with a route looked up through DeepLinkResolver and adds fixed color and drawable resources.
 */
package app.homepage

import com.elvalia.homepagelib.ColorResources
import com.elvalia.homepagelib.DrawableResources
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.FloatingActionJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

internal class HomePageFloatingActionMapper(
    private val floatingActionDefaults: DeepLinkResolver
) {

    suspend fun toFloatingAction(
        floatingActionJsonData: FloatingActionJsonData?,
        theme: TemplateTheme
    ): HomePageTemplate.HomePageTemplateFloatingAction? {
        // Null JSON means the template gets no floating action.
        floatingActionJsonData ?: return null
        return HomePageTemplate.HomePageTemplateFloatingAction(
            floatingActionJsonData.deeplink,
            floatingActionDefaults.resolveRoute(floatingActionJsonData.deeplink),
            ColorResources.hpt_floating_action_text_color,
            DrawableResources.hpt_floating_action_icon,
            DrawableResources.hpt_floating_action_background
        )
    }
}

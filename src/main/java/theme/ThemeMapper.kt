package theme

import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

/**
 * Maps the template's "theme" name onto a TemplateTheme; a missing or unknown name gives LIGHT.
 */
class ThemeMapper {
    /**
     * Case is ignored, so "light" or "Light" gives LIGHT. Null matches no name.
     */
    suspend fun loadTheme(theme: String?): TemplateTheme =
        TemplateTheme.values().firstOrNull { it.name.equals(theme, ignoreCase = true) } ?: TemplateTheme.LIGHT
}

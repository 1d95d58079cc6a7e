/*
 * Builds the home page gallery template from a gallery group item, choosing colors and drawables
 * by light or dark theme. buildGallery combines a title from galleryDefaults with four theme
 * lookups. Each lookup maps LIGHT to a light-specific resource and DARK to the default resource.
 */
package app.homepage.gallery

import com.elvalia.homepagelib.ColorResources
import com.elvalia.homepagelib.DrawableResources
import com.elvalia.homepagelib.DimenResources
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme

class GalleryMapper(
    private val galleryDefaults: GalleryDefaults
) {

    suspend fun buildGallery(
        galleryGroupItemJsonData: TemplateJsonDataModel.TemplateGroupItemJsonData.GalleryGroupItem?,
        theme: TemplateTheme
    ): HomePageTemplate.HomePageTemplateGallery? {
        // A null group item yields a null gallery rather than a default one.
        return galleryGroupItemJsonData?.let {
            val homePageTemplateTitle = HomePageTemplate.HomePageTemplateTitle(
                "none",
                galleryDefaults.getTitle(),
                getTitleTextColor(theme),
                DimenResources.hpt_features_title_text_size
            )

            HomePageTemplate.HomePageTemplateGallery(
                title = homePageTemplateTitle,
                placeHolderDrawable =  getItemPlaceholder(theme),
                backgroundColor = getContainerColor(theme),
                permissionTitleColor = getPermissionTitleColor(theme)
            )
        }
    }

    /**
     * Each getter here is a when over TemplateTheme with no else branch, so a new theme value will
     * not compile until every getter handles it.
     */
    fun getContainerColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_container_color_light
            TemplateTheme.DARK -> ColorResources.hpt_container_color
        }
    }

    fun getPermissionTitleColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_gallery_permission_title_color_light
            TemplateTheme.DARK -> ColorResources.hpt_gallery_permission_title_color
        }
    }

    /**
     * Returns a drawable resource id, unlike the color getters beside it.
     */
    fun getItemPlaceholder(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> DrawableResources.hpt_gallery_item_placeholder_light
            TemplateTheme.DARK -> DrawableResources.hpt_gallery_item_placeholder
        }
    }

    fun getTitleTextColor(theme: TemplateTheme): Int {
        return when (theme) {
            TemplateTheme.LIGHT -> ColorResources.hpt_gallery_title_text_color_light
            TemplateTheme.DARK -> ColorResources.hpt_gallery_title_text_color
        }
    }
}

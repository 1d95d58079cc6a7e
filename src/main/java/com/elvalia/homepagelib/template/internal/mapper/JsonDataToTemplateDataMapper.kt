/*
 * Turns a parsed template JSON model into a HomePageTemplate. The theme is resolved first and
 * passed to every other mapper, so the container, top bar, each group and the floating action all
 * share it. Groups are mapped in their JSON order by matching each entry's subtype to one builder.
 * Null entries, including those from unrecognised subtypes, are dropped before the template is
 * assembled. The call is suspending, so it must run inside a coroutine.
 */
package com.elvalia.homepagelib.template.internal.mapper

import app.carousel.CarouselItemBuilder
import app.homepage.HomePageFloatingActionMapper
import app.homepage.features.HomePageFeaturesMapper
import app.homepage2.HorizontalTemplateFactory
import app.tools.ToolsMapper
import singlecard.SingleCardWithTransitiveImagesItemMapper
import theme.ThemeMapper
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData
import com.elvalia.homepagelib.template.internal.mapper.topbar.TopBarMapper
import app.homepage.gallery.GalleryMapper
import app.homepage3.HorizontalSquareMapper
import app.homepage4.ContainerMapper

internal class JsonDataToTemplateDataMapper(
    private val themeMapper: ThemeMapper,
    private val containerMapper: ContainerMapper,
    private val topBarMapper: TopBarMapper,
    private val carouselMapper: CarouselItemBuilder,
    private val galleryMapper: GalleryMapper,
    private val toolsMapper: ToolsMapper,
    private val featuresMapper: HomePageFeaturesMapper,
    private val horizontalsMapper: HorizontalTemplateFactory,
    private val horizontalSquareMapper: HorizontalSquareMapper,
    private val floatingActionMapper: HomePageFloatingActionMapper,
    private val singleCardWithTransitiveImagesItemMapper: SingleCardWithTransitiveImagesItemMapper
) {

    /**
     * The theme has to be loaded before anything else, because every later mapping step takes it
     * as an argument.
     */
    suspend fun convert(jsonDataModel: TemplateJsonDataModel): HomePageTemplate {
        val theme = themeMapper.loadTheme(jsonDataModel.theme)
        val container = containerMapper.createContainer(theme)
        val topBar = topBarMapper.createTopBar(jsonDataModel.topBar, theme)

        // Nullable because the else branch yields null and builder results are added unchanged;
        // filterNotNull at the end removes the nulls, so [Carousel, unknown, Tools] becomes two
        // groups in that order.
        val groups = mutableListOf<HomePageTemplate.HomePageTemplateGroup?>()
        for (groupItem in jsonDataModel.groups) {
            val homePageTemplateGroup = when (groupItem) {
                is TemplateGroupItemJsonData.CarouselJsonData -> {
                    // Carousel and tools builders get only the group's items list, while the other
                    // builders receive the whole group object.
                    carouselMapper.buildCarouselItems(groupItem.items, theme)
                }
                is TemplateGroupItemJsonData.FeaturesJsonData -> {
                    featuresMapper.buildFeatureGroup(groupItem, theme)
                }
                is TemplateGroupItemJsonData.HorizontalJsonData -> {
                    horizontalsMapper.createTemplate(groupItem, theme)
                }
                is TemplateGroupItemJsonData.HorizontalSquareJsonData -> {
                    horizontalSquareMapper.buildTemplate(groupItem, theme)
                }
                is TemplateGroupItemJsonData.GalleryGroupItem -> {
                    galleryMapper.buildGallery(groupItem, theme)
                }
                is TemplateGroupItemJsonData.ToolsJsonData -> {
                    toolsMapper.buildTools(groupItem.items, theme)
                }
                is TemplateGroupItemJsonData.SingleCardWithTransitiveImagesJsonData -> {
                    singleCardWithTransitiveImagesItemMapper.buildSingleCard(groupItem, theme)
                }
                else -> null
            }
            // Adds one entry per JSON group, so list positions follow the JSON order until the
            // nulls are filtered out.
            groups.add(homePageTemplateGroup)
        }

        val floatingAction = floatingActionMapper.toFloatingAction(
            floatingActionJsonData = jsonDataModel.floatingAction,
            theme = theme
        )

        // Null groups are removed only here, so HomePageTemplate gets a list that may be empty but
        // holds no nulls.
        return HomePageTemplate(container, topBar, groups.filterNotNull(), floatingAction)
    }
}

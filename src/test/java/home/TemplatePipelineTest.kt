/*
 * Runs the template pipeline with no UI. The repository reads the bundled JSON asset, the mappers
 * turn it into a HomePageTemplate, and the state loaders then turn its groups into widget states.
 * creator wires the repository and every mapper the same way on each call, so each test gets a
 * fresh TemplateCreator whose createTemplate flow emits the template. The tests check the groups
 * in asset order, the fallbacks for items the JSON leaves out, a flow that fails for a missing
 * asset, and widget ids drawn from one shared generator without repeats.
 */
package home

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.carousel.CarouselDefaults
import app.carousel.CarouselItemBuilder
import app.homepage.DeepLinkResolver
import app.homepage.HomePageFloatingActionMapper
import app.homepage.features.FeatureDefaults
import app.homepage.features.HomePageFeaturesMapper
import app.homepage.gallery.GalleryDefaults
import app.homepage.gallery.GalleryMapper
import app.homepage2.HorizontalItemsDefaults
import app.homepage2.HorizontalTemplateFactory
import app.homepage3.DeeplinkChecker
import app.homepage3.HorizontalSquareMapper
import app.homepage4.ContainerMapper
import app.tools.ToolsDefaults
import app.tools.ToolsMapper
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.JsonModule
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateTheme
import com.elvalia.homepagelib.template.internal.json.datasource.asset.JsonAssetDataSource
import com.elvalia.homepagelib.template.internal.json.repository.TemplateJsonRepository
import com.elvalia.homepagelib.template.internal.mapper.JsonDataToTemplateDataMapper
import com.elvalia.homepagelib.template.internal.mapper.topbar.TopBarDefaults
import com.elvalia.homepagelib.template.internal.mapper.topbar.TopBarMapper
import com.elvalia.homepagelib.template.internal.template.TemplateCreator
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import singlecard.SingleCardWithTransitiveImagesItemMapper
import theme.ThemeMapper
import common.state.ImageSource
import common.state.MediaSourceResolver
import common.state.TextResolver
import common.state.TextSource
import common.state.WidgetIdGenerator
import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.loader.SingleCardStateMultipleImageItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.loader.TitleStateContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.loader.ToolsStateIconItemContentLoader

/** The bundled template JSON read and mapped into the page's template, as the template page's view model builds it. */
@RunWith(RobolectricTestRunner::class)
class TemplatePipelineTest {

    /**
     * The Robolectric application context, used both to open assets and to build resource-based
     * defaults.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds a new creator on each call, so no mapper instance is shared between tests. The
     * mappers are passed by position, so their order must match the constructor of
     * JsonDataToTemplateDataMapper.
     */
    private fun creator() = TemplateCreator(
        TemplateJsonRepository(JsonAssetDataSource(context, JsonModule())),
        JsonDataToTemplateDataMapper(
            ThemeMapper(), ContainerMapper(), TopBarMapper(context, TopBarDefaults()),
            CarouselItemBuilder(context, CarouselDefaults()), GalleryMapper(GalleryDefaults()), ToolsMapper(ToolsDefaults()),
            HomePageFeaturesMapper(FeatureDefaults()), HorizontalTemplateFactory(context, HorizontalItemsDefaults()),
            HorizontalSquareMapper(context, DeeplinkChecker()), HomePageFloatingActionMapper(DeepLinkResolver()),
            SingleCardWithTransitiveImagesItemMapper()
        )
    )

    @Test
    fun bundledTemplateBecomesEveryWidgetGroup() = runBlocking {
        // first() suspends runBlocking until the flow's first emission and then stops collecting.
        val template = creator().createTemplate("home_page_template.json").first()

        assertEquals(R.color.hpt_container_color, template.container.backgroundColor)
        assertEquals("res://hpt_top_bar_icon", template.topBar.icon?.icon)
        assertNull("no secondary icon in the JSON", template.topBar.secondaryIcon)
        assertEquals("https://elvalia.net/subscription", template.topBar.badge?.deeplink)
        val groups = template.groups
        // Dropping the HomePageTemplate prefix leaves each group's kind, listed in the asset's
        // order.
        assertEquals(
            listOf("Carousel", "Tool", "Gallery", "Feature", "Horizontal", "HorizontalSquare", "SingleCardWithTransitiveImages"),
            groups.map { it.javaClass.simpleName.removePrefix("HomePageTemplate") }
        )
        val carousel = groups[0] as HomePageTemplate.HomePageTemplateCarousel
        val beforeAfter = carousel.items[1] as HomePageTemplate.HomePageTemplateCarousel.Item.BeforeAfterMedia
        assertEquals(BeforeAfterAnimationType.SLIDE_HALF_AND_CONTINUE, beforeAfter.animationType)
        val tools = (groups[1] as HomePageTemplate.HomePageTemplateTool).items
            .map { it as HomePageTemplate.HomePageTemplateTool.Item.Icon }
        // Each text URI ends in text_ followed by the tool's name, so keeping what follows the
        // last text_ gives the names, with edit first.
        assertEquals(listOf("edit", "filter", "collage", "background"), tools.map { it.textUri.substringAfterLast("text_") })
        // Only the second tool, filter, carries a badge.
        assertEquals(listOf(false, true, false, false), tools.map { it.badge != null })
        val features = groups[3] as HomePageTemplate.HomePageTemplateFeature
        assertEquals(3, features.items.size)
        assertEquals("res://hpt_features_title", features.title.text)
        // The asset's horizontal row holds three items and its square row two.
        assertEquals(3, (groups[4] as HomePageTemplate.HomePageTemplateHorizontal).items.size)
        assertEquals(2, (groups[5] as HomePageTemplate.HomePageTemplateHorizontalSquare).items.size)
        val card = groups[6] as HomePageTemplate.HomePageTemplateSingleCardWithTransitiveImages
        assertEquals(2, card.foregroundImageUrls.size)
        assertEquals("res://hpt_floating_action_text_create_new_photo", template.floatingAction?.text)
    }

    @Test
    fun itemsWithoutBundledDefaultsAreDroppedAndAMissingAssetFailsTheFlow() = runBlocking {
        // A tool with no bundled icon and text is left out; the theme name picks the light colours.
        val json = JsonModule().json
        // Decodes a hand-written JSON with the same Json instance the asset data source is built
        // from. The item of unknown type still decodes, and the empty tool list below shows that
        // neither item survives the mapper.
        val model = json.decodeFromString(
            com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.serializer(),
            """{"theme":"light","topBar":{"type":"t","badge":{"deeplink":"x"}},"groups":[
               {"type":"tool_group","items":[{"type":"icon","deeplink":"https://elvalia.net/sticker"},{"type":"future"}]}]}"""
        )
        val tools = ToolsMapper(ToolsDefaults()).buildTools(
            (model.groups[0] as com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.ToolsJsonData).items,
            ThemeMapper().loadTheme(model.theme)
        )
        assertTrue(tools.items.isEmpty())
        // The theme name light selects the light container colour, not the default one the bundled
        // template produced above.
        assertEquals(R.color.hpt_container_color_light, ContainerMapper().createContainer(ThemeMapper().loadTheme(model.theme)).backgroundColor)

        // runCatching captures the exception thrown while collecting. An IOException shows that a
        // missing asset fails the flow rather than emitting an empty template.
        val failure = runCatching { creator().createTemplate("no_such_template.json").first() }.exceptionOrNull()
        assertTrue("missing asset: $failure", failure is java.io.IOException)
    }

    @Test
    fun templateGroupsBecomeWidgetStatesWithResolvedMediaAndTexts() = runBlocking {
        val template = creator().createTemplate("home_page_template.json").first()
        // One generator, shared by every loader below, is what makes it meaningful to compare ids
        // across widgets and items.
        val ids = WidgetIdGenerator()
        val media = MediaSourceResolver(context)
        val texts = TextResolver(context)

        val tools = ToolsStateLoader(ids, media, texts, ToolsStateIconItemContentLoader(FileDownloader(context)))
            .loadInitialState(template.groups[1] as HomePageTemplate.HomePageTemplateTool)
        val edit = tools.state.items.first() as ToolsState.ToolItem.Icon
        assertEquals(ImageSource.ResourceSource(R.drawable.hpt_tools_icon_edit), edit.icon)
        assertEquals(TextSource.ResourceText(R.string.hpt_tools_icon_text_edit), edit.text)
        val title = TitleStateLoader(ids, TitleStateContentLoader(), texts)
            .loadInitialState((template.groups[3] as HomePageTemplate.HomePageTemplateFeature).title)!!
        assertEquals(TextSource.ResourceText(R.string.hpt_features_title), title.state.text)
        // Every widget and item draws its id from the one generator: no id repeats.
        val allIds = listOf(tools.widgetId, title.widgetId) + tools.state.items.map { it.id }
        assertEquals(allIds.size, allIds.toSet().size)

        // A single card whose foreground image does not resolve is left out.
        val card = template.groups[6] as HomePageTemplate.HomePageTemplateSingleCardWithTransitiveImages
        val cards = SingleCardWithTransitiveImagesStateLoader(ids, SingleCardStateMultipleImageItemContentLoader(FileDownloader(context)), texts, media)
        // Both foreground URLs resolve, giving two media states. copy changes only the URL list,
        // so the null below comes from the unresolvable name alone.
        assertEquals(2, cards.loadInitialState(card)!!.state.foregroundMediaStates.size)
        assertNull(cards.loadInitialState(card.copy(foregroundImageUrls = listOf("res://hpt_no_such_media"))))
    }

    @Test
    fun aCrossPromoCardWithoutItsOwnMediaShowsThePlaceholder() = runBlocking {
        // A cross-promo entry that gives only a link falls back to the placeholder media name; the
        // result is cast to a carousel group holding that one item.
        val carousel = CarouselItemBuilder(context, CarouselDefaults()).buildCarouselItems(
            listOf(CarouselItemJsonData.CrossPromo("https://studio.example/cross_promo?packageName=p.q")), TemplateTheme.DARK
        ) as HomePageTemplate.HomePageTemplateCarousel
        assertEquals("res://hpt_media_placeholder", (carousel.items.single() as HomePageTemplate.HomePageTemplateCarousel.Item.CrossPromo).mediaUrl)
    }
}

/*
 * Builds, in one call per view model creation, the full dependency graph of
 * HomePageTemplateFragmentViewModel from the CreationExtras handed over by the ViewModel factory
 * machinery. The graph has two halves: a TemplateCreator that pairs a TemplateJsonRepository over
 * a JsonAssetDataSource with a JsonDataToTemplateDataMapper made of one mapper per template
 * section, and a set of state loaders for the top bar, the widgets and the floating action. A few
 * helpers are created once and then shared by reference: the application context, one
 * FileDownloader, one MediaSourceResolver, one TextResolver, and one WidgetIdGenerator that every
 * widget loader inside WidgetsItemLoader receives, so widget ids within a single view model all
 * come from the same generator. Helpers are built first because the later constructors take them
 * as arguments.
 */
package com.elvalia.homepagelib.template.internal

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.data.controller.GalleryControllerConfig
import com.elvalia.homepagelib.template.HomePageTemplateFragmentRequest
import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.json.JsonModule
import com.elvalia.homepagelib.template.internal.json.datasource.asset.JsonAssetDataSource
import com.elvalia.homepagelib.template.internal.json.repository.TemplateJsonRepository
import com.elvalia.homepagelib.template.internal.mapper.JsonDataToTemplateDataMapper
import com.elvalia.homepagelib.template.internal.mapper.topbar.TopBarDefaults
import com.elvalia.homepagelib.template.internal.mapper.topbar.TopBarMapper
import com.elvalia.homepagelib.template.internal.template.TemplateCreator
import com.elvalia.homepagelib.template.internal.ui.floatingaction.FloatingActionStateLoader
import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarStateLoader
import com.elvalia.homepagelib.template.internal.ui.topbar.loader.TopBarStateBadgeContentLoader
import com.elvalia.homepagelib.template.internal.ui.topbar.loader.TopBarStateIconContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetsItemLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.AppContextHolder
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.CarouselStateAnimatedMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.CarouselStateBeforeAfterMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.CarouselStateCrossPromoItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader.CarouselStateStaticMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader.FeatureStateAnimatedImageContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader.FeatureStateBeforeAfterImageContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader.FeatureStateStaticImageContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader.HorizontalStateAnimatedMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader.HorizontalStateBeforeAfterMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader.HorizontalStateStaticMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateAnimatedMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateBeforeAfterMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateStaticMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.loader.SingleCardStateMultipleImageItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.loader.TitleStateContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.loader.ToolsStateIconItemContentLoader
import common.state.MediaSourceResolver
import common.state.TextResolver
import common.state.WidgetIdGenerator
import app.carousel.CarouselDefaults
import app.carousel.CarouselItemBuilder
import app.homepage.DeepLinkResolver
import app.homepage.HomePageFloatingActionMapper
import app.homepage.features.FeatureDefaults
import app.homepage.features.HomePageFeaturesMapper
import app.homepage.flow.TemplateEventChannel
import app.homepage2.HorizontalItemsDefaults
import app.homepage2.HorizontalTemplateFactory
import app.tools.ToolsDefaults
import app.tools.ToolsMapper
import singlecard.SingleCardWithTransitiveImagesItemMapper
import theme.ThemeMapper
import app.homepage3.DeeplinkChecker
import app.homepage3.HorizontalSquareMapper
import app.homepage.gallery.GalleryDefaults
import app.homepage.gallery.GalleryMapper
import app.homepage4.ContainerMapper
import permission.GalleryPermissionTracker

/**
 * ViewModel factory initializer.
 */
internal class HomePageTemplateFragmentViewModelCompanionInitializerClosure(
    private val fragmentRequest: HomePageTemplateFragmentRequest
) : (CreationExtras) -> HomePageTemplateFragmentViewModel {

    /**
     * Runs once per view model creation and keeps no state of its own apart from the captured
     * fragmentRequest, so each call builds a brand-new graph: two view models made through the
     * same closure share no downloader, resolver or id generator. Every object is constructed
     * eagerly here. That includes the GalleryController, configured with GalleryMediaType.IMAGE,
     * and the GalleryPermissionTracker, which are built even when the loaded template turns out to
     * contain no gallery widget.
     */
    override fun invoke(extras: CreationExtras): HomePageTemplateFragmentViewModel {

        //Helper
        val widgetIdGenerator = WidgetIdGenerator()
        // The Application is read from the extras under APPLICATION_KEY, and the !! makes the call
        // fail with a NullPointerException when the extras were created without it, for example by
        // a hand-built CreationExtras. Its applicationContext is the single context passed to
        // every context-taking object below: the downloader, the resolvers, the mappers, the
        // GalleryController and the permission tracker. Because it is tied to the process rather
        // than to a fragment or activity, the view model can hold it without keeping a destroyed
        // screen alive.
        val context = extras[APPLICATION_KEY]!!.applicationContext
        // A single FileDownloader instance is shared by the top bar icon loader and by every media
        // content loader of the carousel, tools, features, horizontal, horizontal square and
        // single card widgets. The title, badge, gallery and floating action loaders do not
        // receive it. Any state the downloader keeps is therefore common to all of these loaders
        // within one view model.
        val fileDownloader = FileDownloader(context)
        // Shared resolver handed to the top bar loader and to the carousel, tools, features,
        // horizontal, horizontal square and single card widget loaders. The title, gallery and
        // floating action loaders are built without it.
        val mediaSourceResolver = MediaSourceResolver(context)
        // Shared text resolver used by the top bar, carousel, tools, title, features, horizontal
        // and single card loaders, and by the floating action loader. The horizontal square and
        // gallery loaders are the only ones built without it.
        val textResolver = TextResolver(context)

        //Creators
        val templateCreator = TemplateCreator(
            jsonRepository = TemplateJsonRepository(
                jsonAssetDataSource = JsonAssetDataSource(
                    appContext = context,
                    jsonModule = JsonModule()
                )
            ),
            mapper = JsonDataToTemplateDataMapper(
                themeMapper = ThemeMapper(),
                containerMapper = ContainerMapper(),
                topBarMapper = TopBarMapper(
                    appContext = context,
                    topBarDefaults = TopBarDefaults()
                ),
                carouselMapper = CarouselItemBuilder(
                    appContext = context,
                    defaults = CarouselDefaults()
                ),
                galleryMapper = GalleryMapper(
                    galleryDefaults = GalleryDefaults()
                ),
                toolsMapper = ToolsMapper(
                    toolsDefaults = ToolsDefaults()
                ),
                featuresMapper = HomePageFeaturesMapper(
                    defaults = FeatureDefaults()
                ),
                horizontalsMapper = HorizontalTemplateFactory(
                    appContext = context,
                    horizontalItemsDefaults = HorizontalItemsDefaults()
                ),
                horizontalSquareMapper = HorizontalSquareMapper(
                    appContext = context, horizontalSquareItemsDefaults = DeeplinkChecker()
                ),
                floatingActionMapper = HomePageFloatingActionMapper(
                    floatingActionDefaults = DeepLinkResolver()
                ),
                singleCardWithTransitiveImagesItemMapper = SingleCardWithTransitiveImagesItemMapper()
            )
        )

        //Event Channel
        val templateEventChannel = TemplateEventChannel()

        //Top Bar State Loader
        val topBarStateLoader = TopBarStateLoader(
            textResolver, mediaSourceResolver,
            iconContentLoader = TopBarStateIconContentLoader(
                fileDownloader
            ),
            badgeContentLoader = TopBarStateBadgeContentLoader()
        )

        //Widget Items State Loader
        val widgetsItemLoader = WidgetsItemLoader(
            carouselStateLoader = CarouselStateLoader(
                widgetIdGenerator,
                staticMediaItemLoader = CarouselStateStaticMediaItemContentLoader(
                    fileDownloader
                ),
                animatedMediaItemLoader = CarouselStateAnimatedMediaItemContentLoader(
                    fileDownloader
                ),
                beforeAfterMediaItemLoader = CarouselStateBeforeAfterMediaItemContentLoader(
                    fileDownloader
                ),
                crossPromoItemContentLoader = CarouselStateCrossPromoItemContentLoader(
                    fileDownloader
                ),
                adNativeItemLoader = AppContextHolder(
                    context
                ),
                mediaSourceResolver,
                textResolver
            ),
            toolsStateLoader = ToolsStateLoader(
                widgetIdGenerator,
                mediaSourceResolver,
                textResolver,
                ToolsStateIconItemContentLoader(fileDownloader)
            ),
            titleStateLoader = TitleStateLoader(
                widgetIdGenerator,
                TitleStateContentLoader(),
                textResolver
            ),
            featuresStateLoader = FeatureStateLoader(
                widgetIDGenerator = widgetIdGenerator,
                animatedImageLoader = FeatureStateAnimatedImageContentLoader(
                    fileDownloader
                ),
                staticImageLoader = FeatureStateStaticImageContentLoader(
                    fileDownloader
                ),
                beforeAfterImageContentLoader = FeatureStateBeforeAfterImageContentLoader(
                    fileDownloader
                ),
                mediaStateResolver = mediaSourceResolver,
                textStateResolver = textResolver
            ),
            horizontalsStateLoader = HorizontalStateLoader(
                widgetIDGenerator = widgetIdGenerator,
                staticMediaItemLoader = HorizontalStateStaticMediaItemContentLoader(
                    fileDownloader
                ),
                animatedMediaItemLoader = HorizontalStateAnimatedMediaItemContentLoader(
                    fileDownloader
                ),
                beforeAfterMediaItemLoader = HorizontalStateBeforeAfterMediaItemContentLoader(
                    fileDownloader
                ),
                mediaStateResolver = mediaSourceResolver,
                textStateResolver = textResolver
            ),
            horizontalSquareStateLoader = HorizontalSquareStateLoader(
                widgetIDGenerator = widgetIdGenerator,
                staticMediaItemLoader = HorizontalSquareStateStaticMediaItemContentLoader(
                    fileDownloader
                ),
                animatedMediaItemLoader = HorizontalSquareStateAnimatedMediaItemContentLoader(
                    fileDownloader
                ),
                beforeAfterMediaItemLoader = HorizontalSquareStateBeforeAfterMediaItemContentLoader(
                    fileDownloader
                ),
                mediaStateResolver = mediaSourceResolver,
            ),
            galleryStateLoader = GalleryStateLoader(
                widgetIdGenerator = widgetIdGenerator,
                galleryController = GalleryController(
                    context = context,
                    galleryControllerConfig = GalleryControllerConfig(
                        GalleryMediaType.IMAGE,
                        null,
                        emptyList()
                    )
                ),
                permissionStateDataSource = GalleryPermissionTracker(context = context)
            ),
            singleCardWithTransitiveImagesStateLoader = SingleCardWithTransitiveImagesStateLoader(
                widgetIDGenerator = widgetIdGenerator,
                contentLoader = SingleCardStateMultipleImageItemContentLoader(
                    fileDownloader
                ),
                textStateResolver = textResolver,
                mediaStateResolver = mediaSourceResolver,
            )
        )

        //Floating Action State Loader
        val floatingActionStateLoader = FloatingActionStateLoader(
            textResolver
        )

        // The view model receives the request captured when this closure was built, the template
        // creator and the three loader groups. The TemplateEventChannel created above fills the
        // containerStateLoader slot and is not handed to any other object here. Nothing refers to
        // the view model during construction, so the whole graph is complete before the view model
        // itself exists.
        return HomePageTemplateFragmentViewModel(
            fragmentRequest = fragmentRequest,
            templateCreator = templateCreator,
            containerStateLoader = templateEventChannel,
            topBarStateLoader = topBarStateLoader,
            widgetsItemLoader = widgetsItemLoader,
            floatingActionStateLoader = floatingActionStateLoader
        )
    }
}

/*
 * Turns a home page template into a list of widgets and publishes each version of that list as a
 * flow. loadHomePage walks the template groups in order and asks the matching state loader for
 * each group's initial widgets. That first list is emitted as it stands; the same loaders then
 * supply a content flow for each widget, and every combined update is emitted in turn. Both passes
 * share the eight injected loaders. The gallery loader also gets permission results through
 * handleEvent.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateCarousel
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateFeature
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateGallery
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateHorizontal
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateHorizontalSquare
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateSingleCardWithTransitiveImages
import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateTool
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsStateLoader
import com.elvalia.homepagelib.template.internal.utils.extensions.addIfNotNull
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll

/**
 * Each constructor loader is used twice: once to build a group's initial widget and once to give
 * that widget's content flow.
 */
internal class WidgetsItemLoader(
    private val carouselStateLoader: CarouselStateLoader,
    private val toolsStateLoader: ToolsStateLoader,
    private val titleStateLoader: TitleStateLoader,
    private val featuresStateLoader: FeatureStateLoader,
    private val horizontalsStateLoader: HorizontalStateLoader,
    private val horizontalSquareStateLoader: HorizontalSquareStateLoader,
    private val galleryStateLoader: GalleryStateLoader,
    private val singleCardWithTransitiveImagesStateLoader: SingleCardWithTransitiveImagesStateLoader
) {
    /**
     * With replay = 1 a late collector gets the last list at once. DROP_OLDEST keeps emit from
     * suspending on slow collectors, so a lagging collector sees only the newest list.
     */
    private val _widgets = MutableSharedFlow<List<HomeWidget>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Exposed as a read-only Flow so that only this class can emit.
     */
    val widgets: Flow<List<HomeWidget>> = _widgets

    /**
     * Only PermissionState.Result is forwarded, and only to the gallery loader; every other
     * permission event is ignored.
     */
    suspend fun handleEvent(event: PermissionState) {
        if (event is PermissionState.Result) {
            galleryStateLoader.handleAction(event)
        }
    }

    /**
     * Because emitAll collects the content flow, this call stays suspended for as long as that
     * flow runs. Two overlapping calls would both emit into the same shared flow.
     */
    suspend fun loadHomePage(template: HomePageTemplate) {
        loadNewHomePage(template)
    }

    private suspend fun loadNewHomePage(template: HomePageTemplate) {
        // The list keeps the template's group order, and a titled group puts its title before its
        // body. For example, groups [Carousel, Gallery] give [CarouselWidget, TitleWidget,
        // GalleryWidget] when every loader returns a widget.
        val initialWidgetList = mutableListOf<HomeWidget>()
        // Groups that match no branch fall into the empty else and add nothing to the list.
        template.groups.forEach { homePageItem ->
            when (homePageItem) {
                is HomePageTemplateCarousel -> {
                    val newWidgets = carouselStateLoader.loadInitialState(homePageItem)
                    initialWidgetList.addIfNotNull(newWidgets)
                }
                is HomePageTemplateFeature -> {
                    val titleInitialState = titleStateLoader.loadInitialState(homePageItem.title)
                    initialWidgetList.addIfNotNull(titleInitialState)

                    val initialState = featuresStateLoader.loadInitialState(homePageItem)
                    // The feature loader returns a collection, so one feature group can add
                    // several widgets or none.
                    initialWidgetList.addAll(initialState)
                }
                is HomePageTemplateGallery -> {
                    val titleInitialState = titleStateLoader.loadInitialState(homePageItem.title)
                    initialWidgetList.addIfNotNull(titleInitialState)

                    val initialState = galleryStateLoader.loadInitialState(homePageItem)
                    initialWidgetList.addIfNotNull(initialState)
                }
                is HomePageTemplateHorizontal -> {
                    val titleInitialState = titleStateLoader.loadInitialState(homePageItem.title)
                    initialWidgetList.addIfNotNull(titleInitialState)

                    val initialState = horizontalsStateLoader.loadInitialState(homePageItem)
                    initialWidgetList.addIfNotNull(initialState)
                }
                is HomePageTemplateTool -> {
                    val initialState = toolsStateLoader.loadInitialState(homePageItem)
                    // The tools result is added with plain add, so a tools group always adds
                    // exactly one entry.
                    initialWidgetList.add(initialState)
                }
                is HomePageTemplateHorizontalSquare -> {
                    val titleInitialState = titleStateLoader.loadInitialState(homePageItem.title)
                    initialWidgetList.addIfNotNull(titleInitialState)

                    val initialState = horizontalSquareStateLoader.loadInitialState(homePageItem)
                    initialWidgetList.addIfNotNull(initialState)
                }
                is HomePageTemplateSingleCardWithTransitiveImages -> {
                    val initialState = singleCardWithTransitiveImagesStateLoader.loadInitialState(homePageItem)
                    initialWidgetList.addIfNotNull(initialState)
                }
                else -> {}
            }
        }

        // Collectors receive the initial widgets before any content flow is started.
        _widgets.emit(initialWidgetList)
        // Every list that the content flow produces is forwarded here until that flow completes or
        // this coroutine is cancelled.
        _widgets.emitAll(loadWidgetContents(initialWidgetList))
    }

    private suspend fun loadWidgetContents(initialWidgetList: List<HomeWidget>): Flow<List<HomeWidget>> {
        // This working copy is handed to the combine step together with the loader flows. The list
        // already emitted above is a separate object.
        val widgetList = initialWidgetList.toMutableList()

        // This builds one content flow per widget, in the same index order as widgetList. The when
        // has no else, so adding a new HomeWidget subtype will not compile until a branch is added
        // here.
        val widgetContentLoaders = widgetList.map { homeWidget ->
            when (homeWidget) {
                is HomeWidget.CarouselWidget -> {
                    carouselStateLoader.loadWidgetContent(homeWidget)
                }
                is HomeWidget.FeatureWidget -> {
                    featuresStateLoader.loadWidgetContent(homeWidget)
                }
                is HomeWidget.TitleWidget -> {
                    titleStateLoader.loadWidgetContent(homeWidget)
                }
                is HomeWidget.ToolsWidget -> {
                    toolsStateLoader.loadWidgetContent(homeWidget)
                }
                is HomeWidget.HorizontalWidget -> {
                    horizontalsStateLoader.loadWidgetContent(homeWidget)
                }
                is HomeWidget.GalleryWidget -> {
                    galleryStateLoader.loadWidgetContent(homeWidget)
                }
                is HomeWidget.HorizontalSquareWidget -> {
                    horizontalSquareStateLoader.loadWidgetContent(homeWidget)
                }
                is HomeWidget.SingleCardWithTransitiveImagesWidget -> {
                    singleCardWithTransitiveImagesStateLoader.loadWidgetContent(homeWidget)
                }
            }
        }

        // Each loader's update replaces its widget in the list (matched by widgetId); emissions start only
        // after every loader has emitted at least once.
        // A loader flow that never emits holds back every update here.
        return WidgetsItemLoaderLoadWidgetContentsInlinedCombineClosure(widgetContentLoaders.toTypedArray(), widgetList)
    }
}

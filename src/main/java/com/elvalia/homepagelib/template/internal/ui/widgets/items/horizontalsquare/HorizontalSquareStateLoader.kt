/*
 * Builds a horizontal-square home widget from template data and then streams copies of it as each
 * item's content loads. loadInitialState turns each template item into a state item, resolving its
 * media through the resolver and taking ids from the generator. loadWidgetContent hands each item
 * to the loader for its kind. It then combines their flows into one flow of widget copies whose
 * items keep their original order.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateAnimatedMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateBeforeAfterMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader.HorizontalSquareStateStaticMediaItemContentLoader
import common.state.MediaSourceResolver
import common.state.WidgetIdGenerator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class HorizontalSquareStateLoader(
    private val widgetIDGenerator: WidgetIdGenerator,
    private val staticMediaItemLoader: HorizontalSquareStateStaticMediaItemContentLoader,
    private val animatedMediaItemLoader: HorizontalSquareStateAnimatedMediaItemContentLoader,
    private val beforeAfterMediaItemLoader: HorizontalSquareStateBeforeAfterMediaItemContentLoader,
    private val mediaStateResolver: MediaSourceResolver
) {

    /**
     * Returns null for a null entry. Otherwise the widget is enabled and keeps only items whose
     * media all resolved, so three template items with one unresolvable media give a widget with
     * two items.
     */
    suspend fun loadInitialState(
        widgetDataStateEntity: HomePageTemplate.HomePageTemplateHorizontalSquare?
    ): HomeWidget.HorizontalSquareWidget? {
        return widgetDataStateEntity?.let {
            // Items are mapped before the widget id is generated.
            HomeWidget.HorizontalSquareWidget(
                state = HorizontalSquareState(
                    items = it.items.mapNotNull { item -> item.map() }
                ),
                widgetId = widgetIDGenerator.generate(),
                enabled = true
            )
        }
    }

    suspend fun loadWidgetContent(widget: HomeWidget.HorizontalSquareWidget): Flow<HomeWidget.HorizontalSquareWidget> {
        // One flow per item in list order, so position i in the combined array always belongs to
        // item i.
        val itemFlows: List<Flow<HorizontalSquareItem>> = widget.state.items.map { horizontalSquareItem ->
            when (horizontalSquareItem) {
                is HorizontalSquareItem.StaticImage -> {
                    staticMediaItemLoader.loadItem(horizontalSquareItem)
                }

                is HorizontalSquareItem.AnimatedImage -> {
                    animatedMediaItemLoader.loadItem(horizontalSquareItem)
                }

                is HorizontalSquareItem.BeforeAfterImage -> {
                    beforeAfterMediaItemLoader.loadItem(horizontalSquareItem)
                }
            }
        }
        // This buffer is shared by every emission; each emission overwrites every position and
        // then snapshots it with toList, so widgets emitted earlier are not changed by later
        // emissions.
        val items = widget.state.items.toMutableList()
        // combine waits until every item flow has emitted once, then emits again whenever any
        // single item flow emits a newer item.
        return combine(itemFlows) { horizontalSquareItems ->
            // Replace each item with its loaded content.
            horizontalSquareItems.forEachIndexed { index, loadedItem -> items[index] = loadedItem }
            widget.copy(state = HorizontalSquareState(items = items.toList()))
        }
    }

    /**
     * The elvis returns exit this whole function, not just the constructor call, so an item with
     * any unresolved media yields null and is dropped by mapNotNull. Arguments run in order, so an
     * id is generated only after all media for that item resolved.
     */
    private suspend fun HomePageTemplate.HomePageTemplateHorizontalSquare.Item.map(): HorizontalSquareItem? {
        return when (this) {
            is HomePageTemplate.HomePageTemplateHorizontalSquare.Item.StaticImage -> HorizontalSquareItem.StaticImage(
                mediaState = mediaStateResolver.resolve(media) ?: return null,
                placeholderMediaState = mediaStateResolver.resolve(placeholderMedia) ?: return null,
                id = widgetIDGenerator.generate(),
                deeplink = deeplink,
                enabled = true,
                itemBackgroundColor = backgroundColor
            )

            is HomePageTemplate.HomePageTemplateHorizontalSquare.Item.AnimatedImage -> HorizontalSquareItem.AnimatedImage(
                mediaState = mediaStateResolver.resolve(media) ?: return null,
                placeholderMediaState = mediaStateResolver.resolve(placeholderMedia) ?: return null,
                id = widgetIDGenerator.generate(),
                deeplink = deeplink,
                enabled = true,
                itemBackgroundColor = backgroundColor
            )

            is HomePageTemplate.HomePageTemplateHorizontalSquare.Item.BeforeAfterImage -> {
                // Needs three resolved media; the placeholder is resolved first, and a failure in
                // any of the three stops the mapping before the before or after media that follow
                // it are resolved.
                HorizontalSquareItem.BeforeAfterImage(
                    placeholderMediaState = mediaStateResolver.resolve(placeholderMedia) ?: return null,
                    mediaStateBefore = mediaStateResolver.resolve(beforeMedia) ?: return null,
                    mediaStateAfter = mediaStateResolver.resolve(afterMedia) ?: return null,
                    id = widgetIDGenerator.generate(),
                    deeplink = deeplink,
                    enabled = true,
                    itemBackgroundColor = backgroundColor,
                    animationType = animationType
                )
            }
        }
    }
}

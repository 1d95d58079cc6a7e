/*
 * Builds a horizontal home-page widget from a template and then keeps its items updated as their
 * content loads. loadInitialState turns the template into a HorizontalWidget: it maps each item
 * through the media and text resolvers, drops items that fail to resolve, and gives the widget and
 * each item an id from the shared generator. loadWidgetContent must run after that, on the widget
 * it returned. It hands each item to the loader for its kind and merges their flows into one flow
 * of updated widget copies.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals

import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateHorizontal
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget.HorizontalWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader.HorizontalStateAnimatedMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader.HorizontalStateBeforeAfterMediaItemContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader.HorizontalStateStaticMediaItemContentLoader
import common.state.MediaSourceResolver
import common.state.TextResolver
import common.state.WidgetIdGenerator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class HorizontalStateLoader(
    private val widgetIDGenerator: WidgetIdGenerator,
    private val staticMediaItemLoader: HorizontalStateStaticMediaItemContentLoader,
    private val animatedMediaItemLoader: HorizontalStateAnimatedMediaItemContentLoader,
    private val beforeAfterMediaItemLoader: HorizontalStateBeforeAfterMediaItemContentLoader,
    private val mediaStateResolver: MediaSourceResolver,
    private val textStateResolver: TextResolver
) {

    /**
     * Returns null only when no template is given; otherwise a widget is returned even if every
     * item was dropped.
     */
    suspend fun loadInitialState(
        horizontal: HomePageTemplateHorizontal?
    ): HorizontalWidget? {
        horizontal ?: return null

        // Items that fail to map are removed, so a template with three items whose second item's
        // text does not resolve gives a state with two items.
        val horizontalState = HorizontalState(
            items = horizontal.items.mapNotNull { map(it) },
            style = mapStyle(horizontal.style)
        )

        return HorizontalWidget(
            widgetId = widgetIDGenerator.generate(),
            enabled = true,
            state = horizontalState
        )
    }

    suspend fun loadWidgetContent(
        widget: HorizontalWidget
    ): Flow<HorizontalWidget> {
        //creating content flows for the items.
        val flowList = mutableListOf<Flow<HorizontalState.HorizontalItem>>()
        // Each item adds exactly one flow, in list order. The index mapping in combine below
        // relies on this: flow i belongs to items[i].
        widget.state.items.forEach {
            when (it) {
                is HorizontalState.HorizontalItem.AnimatedImage -> {
                    flowList.add(animatedMediaItemLoader.loadItem(it))
                }

                is HorizontalState.HorizontalItem.StaticImage -> {
                    flowList.add(staticMediaItemLoader.loadItem(it))
                }

                is HorizontalState.HorizontalItem.BeforeAfterImage -> {
                    flowList.add(beforeAfterMediaItemLoader.loadItem(it))
                }
            }
        }

        // A working copy of the items, shared by every emission of the combined flow. Each
        // emission overwrites it in place.
        val items = widget.state.items.toMutableList()

        // combine waits until every item flow has emitted at least once, then emits again whenever
        // any of them emits. The array always holds the latest item from each flow, in flowList
        // order.
        return combine(flowList) { widgetList: Array<HorizontalState.HorizontalItem> ->
            widgetList.forEachIndexed { index, loadedItem ->
                items[index] = loadedItem
            }
            // toList takes a snapshot, so a widget that has already been emitted does not share
            // the mutable list that later emissions overwrite.
            widget.copy(
                state = widget.state.copy(
                    items = items.toList()
                )
            )
        }
    }

    /**
     * A null badge stays null; otherwise text, text colour and background are copied positionally
     * into the state badge.
     */
    private suspend fun mapBadge(
        badge: HomePageTemplateHorizontal.Badge?
    ): HorizontalState.Badge? {
        badge ?: return null

        return HorizontalState.Badge(
            badge.text,
            badge.textColor,
            badge.textBackground
        )
    }

    /**
     * Returns null, so the item is dropped, as soon as any required media or text source fails to
     * resolve. The resolves run in order and stop at the first failure.
     */
    private suspend fun map(
        item: HomePageTemplateHorizontal.Item
    ): HorizontalState.HorizontalItem? {
        return when (item) {
            is HomePageTemplateHorizontal.Item.AnimatedImage -> {
                val mediaState =
                    mediaStateResolver.resolve(item.mediaSource)
                        ?: return null
                val placeHolderState =
                    mediaStateResolver.resolve(item.placeholderSource)
                        ?: return null
                val textState =
                    textStateResolver.resolve(item.text)
                        ?: return null

                // The id is generated only after every resolve has succeeded, so dropped items use
                // no id from the generator.
                HorizontalState.HorizontalItem.AnimatedImage(
                    id = widgetIDGenerator.generate(),
                    deeplink = item.deeplink,
                    enabled = true,
                    badge = mapBadge(item.badge),
                    itemBackgroundColor = item.itemBackgroundColor,
                    textBackgroundColor = item.textBackgroundColor,
                    textColor = item.textColor,
                    mediaState = mediaState,
                    placeholderMediaState = placeHolderState,
                    textState = textState
                )
            }

            is HomePageTemplateHorizontal.Item.StaticImage -> {
                val mediaState =
                    mediaStateResolver.resolve(item.mediaSource)
                        ?: return null
                val placeHolderState =
                    mediaStateResolver.resolve(item.placeholderSource)
                        ?: return null
                val textState =
                    textStateResolver.resolve(item.text)
                        ?: return null

                HorizontalState.HorizontalItem.StaticImage(
                    id = widgetIDGenerator.generate(),
                    deeplink = item.deeplink,
                    enabled = true,
                    badge = mapBadge(item.badge),
                    itemBackgroundColor = item.itemBackgroundColor,
                    textBackgroundColor = item.textBackgroundColor,
                    textColor = item.textColor,
                    mediaState = mediaState,
                    placeholderMediaState = placeHolderState,
                    textState = textState
                )
            }

            is HomePageTemplateHorizontal.Item.BeforeAfterImage -> {
                // Before/after items need four resolved sources: the placeholder, the two media
                // states and the text. Their animationType is carried over unchanged.
                val placeholderSourceState =
                    mediaStateResolver.resolve(item.placeholderSource)
                        ?: return null
                val mediaBeforeState =
                    mediaStateResolver.resolve(item.mediaSourceBefore)
                        ?: return null
                val mediaAfterState =
                    mediaStateResolver.resolve(item.mediaSourceAfter)
                        ?: return null
                val textState =
                    textStateResolver.resolve(item.text)
                        ?: return null

                HorizontalState.HorizontalItem.BeforeAfterImage(
                    id = widgetIDGenerator.generate(),
                    deeplink = item.deeplink,
                    enabled = true,
                    badge = mapBadge(item.badge),
                    itemBackgroundColor = item.itemBackgroundColor,
                    textBackgroundColor = item.textBackgroundColor,
                    textColor = item.textColor,
                    placeholderMediaState = placeholderSourceState,
                    mediaStateBefore = mediaBeforeState,
                    mediaStateAfter = mediaAfterState,
                    textState = textState,
                    animationType = item.animationType
                )
            }
        }
    }

    /**
     * Only heightInPixel is carried into the state style, and a missing style stays null.
     */
    private suspend fun mapStyle(
        style: HomePageTemplateHorizontal.Style?
    ): HorizontalState.Style? {
        style ?: return null

        return HorizontalState.Style(
            style.heightInPixel
        )
    }
}

/*
 * Builds and loads the state of the tools widget on the home page. loadInitialState turns the
 * template's tool items into ToolsState items and wraps them in an enabled ToolsWidget.
 * loadWidgetContent then starts one content flow per item through the icon item loader. It merges
 * their latest results into a single stream of widget copies that holds only enabled items. Each
 * item's generated id is what links the flows' results back to its slot.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.loader.ToolsStateIconItemContentLoader
import common.state.MediaSourceResolver
import common.state.TextResolver
import common.state.WidgetIdGenerator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class ToolsStateLoader(
    private val widgetIDGenerator: WidgetIdGenerator,
    private val mediaStateResolver: MediaSourceResolver,
    private val textStateResolver: TextResolver,
    private val toolsStateIconItemContentLoader: ToolsStateIconItemContentLoader
) {
    suspend fun loadInitialState(tool: HomePageTemplate.HomePageTemplateTool): HomeWidget.ToolsWidget {
        // Items that map returns as null are dropped, so the widget can hold fewer items than the
        // template.
        val toolItems = tool.items.mapNotNull { map(it) }

        val state = ToolsState(
            items = toolItems
        )

        return HomeWidget.ToolsWidget(
            widgetId = widgetIDGenerator.generate(),
            enabled = true,
            state = state
        )
    }

    suspend fun loadWidgetContent(widget: HomeWidget.ToolsWidget): Flow<HomeWidget.ToolsWidget> {
        // Gives one flow per item, in the same order as the state's items.
        val toolItemsLoaderFlows = widget.state.items.map {
            when (it) {
                is ToolsState.ToolItem.Icon -> toolsStateIconItemContentLoader.loadItem(toolItem = it)
            }
        }

        // Shared by every emission of the combined flow, so each one starts from the latest
        // version of all items. Disabled items stay in this list and can become enabled again in a
        // later emission.
        var collectedToolsItems = widget.state.items.toMutableList()

        // combine emits only after every item flow has emitted at least once, then again on each
        // new value from any of them.
        return combine(toolItemsLoaderFlows) { iconToolItems ->
            iconToolItems.forEach { iconToolItem ->
                val index = collectedToolsItems.indexOfFirst { it.id == iconToolItem.id }
                collectedToolsItems[index] = iconToolItem
            }

            // Only the emitted state is filtered, so the shared list keeps its full length.
            val enabledItems = collectedToolsItems.filter { it.enabled }
            val updatedState = widget.state.copy(items = enabledItems)
            widget.copy(state = updatedState)
        }
    }

    /**
     * A null template badge maps to a null badge.
     */
    private suspend fun mapBadge(badge: HomePageTemplate.HomePageTemplateTool.Badge?): ToolsState.Badge? {
        return badge?.let {
            ToolsState.Badge(
                text = it.text,
                textColor = it.textColor,
                textBackground = it.textBackground
            )
        }
    }

    private suspend fun map(item: HomePageTemplate.HomePageTemplateTool.Item): ToolsState.ToolItem? {
        return when (item) {
            is HomePageTemplate.HomePageTemplateTool.Item.Icon -> {
                // The icon, the placeholder and the text are resolved in that order, and the first
                // null drops the whole item. A dropped item never asks the generator for an id.
                val icon = mediaStateResolver.resolve(item.iconUrl) ?: return null

                val placeholderIcon = mediaStateResolver.resolve(item.placeholderIconUrl) ?: return null

                val text = textStateResolver.resolve(item.textUri) ?: return null

                ToolsState.ToolItem.Icon(
                    id = widgetIDGenerator.generate(),
                    deeplink = item.deeplink,
                    badge = mapBadge(item.badge),
                    enabled = true,
                    icon = icon,
                    placeholderIcon = placeholderIcon,
                    iconTint = item.iconTint,
                    backgroundColor = item.backgroundColor,
                    textColor = item.textColor,
                    text = text,
                    textSize = item.textSize
                )
            }
        }
    }
}

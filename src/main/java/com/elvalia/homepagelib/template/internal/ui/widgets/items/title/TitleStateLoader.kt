/*
 * Builds a title widget from template data and then follows updates to its content.
 * loadInitialState turns the template title into a TitleState and wraps it in an enabled
 * TitleWidget with an ID from the generator. loadWidgetContent hands that state to the content
 * loader and wraps each emitted state in a copy of the same widget, so the ID and enabled flag
 * carry over. A widget from loadInitialState is therefore what loadWidgetContent expects.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.title

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.loader.TitleStateContentLoader
import common.state.TextResolver
import common.state.WidgetIdGenerator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class TitleStateLoader(
    private val widgetIDGenerator: WidgetIdGenerator,
    private val contentLoader: TitleStateContentLoader,
    private val textStateResolver: TextResolver,
) {
    suspend fun loadInitialState(titleWidget: HomePageTemplate.HomePageTemplateTitle?): HomeWidget.TitleWidget? {
        // A missing template title means no title widget at all.
        val initialTitleWidget = titleWidget ?: return null
        // Text that the resolver cannot resolve also yields no widget rather than an empty title.
        val titleText = textStateResolver.resolve(initialTitleWidget.text) ?: return null
        val titleState = TitleState(
            deeplink = initialTitleWidget.deeplink,
            text = titleText,
            textColor = initialTitleWidget.textColor,
            textSize = initialTitleWidget.textSize
        )
        val titleWidgetState = HomeWidget.TitleWidget(
            widgetId = widgetIDGenerator.generate(),
            enabled = true,
            state = titleState
        )
        return titleWidgetState
    }

    suspend fun loadWidgetContent(
        widgetState: HomeWidget.TitleWidget
    ): Flow<HomeWidget.TitleWidget> {
        val widgetContentFlow = contentLoader.load(
            widgetState.state
        )
        val widgetFlow = widgetContentFlow.map {
            widgetState.copy(state = it)
        }
        return widgetFlow
    }
}

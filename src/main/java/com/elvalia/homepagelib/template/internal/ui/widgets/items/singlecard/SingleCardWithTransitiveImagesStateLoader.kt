/*
 * Builds the initial widget for a single card with transitive images from a template entry, then
 * supplies updated versions of it as its content loads. loadInitialState resolves the foreground,
 * background and placeholder images and the title and subtitle texts, and returns null as soon as
 * any one fails, so a widget exists only with all of them resolved. loadWidgetContent passes a
 * built widget's state to the content loader and wraps each state it emits back into that widget.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.loader.SingleCardStateMultipleImageItemContentLoader
import common.state.MediaSourceResolver
import common.state.TextResolver
import common.state.WidgetIdGenerator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class SingleCardWithTransitiveImagesStateLoader(
    private val widgetIDGenerator: WidgetIdGenerator,
    private val contentLoader: SingleCardStateMultipleImageItemContentLoader,
    private val textStateResolver: TextResolver,
    private val mediaStateResolver: MediaSourceResolver
) {

    suspend fun loadInitialState(
        singleCardWithTransitiveImages: HomePageTemplate.HomePageTemplateSingleCardWithTransitiveImages?
    ): HomeWidget.SingleCardWithTransitiveImagesWidget? {

        // run is inline, so each return null inside it leaves loadInitialState itself; a null
        // template gives null without calling any resolver.
        return singleCardWithTransitiveImages?.run {
            // mapNotNull keeps the URL order but silently drops failures, which the size check
            // below catches: three URLs with one failing give 2 against 3, so the result is null,
            // while an empty URL list gives 0 against 0 and the card has no foreground images.
            val foregroundMediaStates = foregroundImageUrls.mapNotNull { foregroundImageUrl ->
                mediaStateResolver.resolve(foregroundImageUrl)
            }

            // Every foreground image has to resolve, otherwise no card is built
            if (foregroundMediaStates.size != foregroundImageUrls.size) {
                return null
            }

            val backgroundMediaState = mediaStateResolver.resolve(
                backgroundImageUrl
            ) ?: return null

            val placeholderMediaState = mediaStateResolver.resolve(
                placeholderImageUrl
            ) ?: return null

            val titleState = textStateResolver.resolve(title)

            if (titleState == null) {
                return null
            }

            val subtitleState = textStateResolver.resolve(subtitle)

            if (subtitleState == null) {
                return null
            }

            val singleCardState = SingleCardWithTransitiveImagesState(
                deeplink = deeplink,
                textColor = textColor,
                textTitle = titleState,
                textSubtitle = subtitleState,
                textSizeTitle = textSizeTitle,
                textSizeSubtitle = textSizeSubtitle,
                backgroundMediaState = backgroundMediaState,
                foregroundMediaStates = foregroundMediaStates,
                placeholderMediaState = placeholderMediaState,
                enableBadge = enableBadge
            )

            // Each call draws a fresh id from the generator, and the widget starts enabled.
            HomeWidget.SingleCardWithTransitiveImagesWidget(
                widgetId = widgetIDGenerator.generate(),
                enabled = true,
                state = singleCardState
            )
        }
    }

    suspend fun loadWidgetContent(
        it: HomeWidget.SingleCardWithTransitiveImagesWidget
    ): Flow<HomeWidget.SingleCardWithTransitiveImagesWidget> {
        // copy keeps widgetId and enabled, so each emission is the same widget with only its state
        // replaced.
        return contentLoader.loadItem(it.state).map { itemState ->
            it.copy(state = itemState)
        }
    }
}

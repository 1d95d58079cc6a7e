/*
 * Turns a HomePageTemplateTopBar into a TopBarState and publishes it on stateFlow. load first
 * builds a base state by resolving text and icon media and copying the badge fields. It emits that
 * state at once, then forwards the updated states that the icon and badge content loaders produce.
 * Collectors get only the latest state, because the shared flow replays one value.
 */
package com.elvalia.homepagelib.template.internal.ui.topbar

import com.elvalia.homepagelib.template.HomePageTemplate.HomePageTemplateTopBar
import com.elvalia.homepagelib.template.internal.ui.topbar.loader.TopBarStateBadgeContentLoader
import com.elvalia.homepagelib.template.internal.ui.topbar.loader.TopBarStateIconContentLoader
import common.state.MediaSourceResolver
import common.state.TextResolver
import common.state.TextSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal class TopBarStateLoader(
    private val textStateResolver: TextResolver,
    private val mediaStateResolver: MediaSourceResolver,
    private val iconContentLoader: TopBarStateIconContentLoader,
    private val badgeContentLoader: TopBarStateBadgeContentLoader
) {

    /**
     * With replay 1 and DROP_OLDEST, emit does not wait for slow collectors. A new collector gets
     * only the most recent state, and older unconsumed states are discarded.
     */
    private val mutableState = MutableSharedFlow<TopBarState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val stateFlow: Flow<TopBarState> = mutableState.asSharedFlow()

    /**
     * This suspends until the content flow from loadContent completes, because emitAll collects it
     * in the caller's coroutine. If load is called again while an earlier call is still running,
     * states from both calls interleave on the same flow.
     */
    suspend fun load(topBar: HomePageTemplateTopBar) {
        val baseState = TopBarState(
            text = mapText(topBar.text),
            icon = topBar.icon?.let { mapIcon(it) },
            secondaryIcon = topBar.secondaryIcon?.let { mapIcon(it) },
            badge = topBar.badge?.let { mapBadge(it) },
            backgroundColor = topBar.backgroundColor
        )

        mutableState.emit(baseState)
        mutableState.emitAll(loadContent(topBar, baseState))
    }

    private suspend fun loadContent(
        topBar: HomePageTemplateTopBar,
        baseState: TopBarState
    ): Flow<TopBarState> {
        val iconFlow = iconContentLoader.loadIcon(baseState.icon)
        // Without a badge only the icon loader drives updates. Each icon value replaces just the
        // icon in the base state, and the badge stays null.
        if (topBar.badge == null) return iconFlow.map { icon -> baseState.copy(icon = icon) }
        val badgeContentFlow = badgeContentLoader
            .loadBadge(topBar.badge, baseState.badge)

        // combine emits nothing until both the icon flow and the badge flow have emitted once.
        // After that, each new value from either flow yields a fresh copy of the base state. The
        // secondary icon and the text always keep their base values.
        return combine(iconFlow, badgeContentFlow) { icon, badge ->
            baseState.copy(
                icon = icon,
                badge = badge
            )
        }
    }

    /**
     * Visibility starts as null, which TopBarView shows as hidden. Only a later state from the
     * badge content loader can make the badge visible.
     */
    private suspend fun mapBadge(badge: HomePageTemplateTopBar.Badge): TopBarState.TopBarBadge {
        return TopBarState.TopBarBadge(
            deeplink = badge.deeplink,
            textRes = badge.textRes,
            visibility = null,
            icon = badge.icon,
            textBackground = badge.textBackground,
            textColor = badge.textColor
        )
    }

    private suspend fun mapIcon(icon: HomePageTemplateTopBar.Icon): TopBarState.TopBarIcon? {
        // If the media source does not resolve, the whole icon becomes null, so the view hides
        // that button.
        val mappedImage = mediaStateResolver.resolve(icon.icon) ?: return null
        return TopBarState.TopBarIcon(
            deeplink = icon.deeplink,
            icon = mappedImage,
            iconTint = icon.iconTint
        )
    }

    private suspend fun mapText(text: HomePageTemplateTopBar.Text): TopBarState.Text {
        // When the resolver returns null, a plain-text source takes its place, so TopBarState.Text
        // always has a text.
        val state = textStateResolver
            .resolve(text.text) ?: TextSource.PlainText("")
        return TopBarState.Text(
            text = state,
            textSize = text.textSize,
            textColor = text.textColor
        )
    }
}

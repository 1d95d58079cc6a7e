/*
 * Turns a template's floating action into a FloatingActionState and publishes it on a shared flow
 * that replays the latest value. Callers run the suspending load, and collectors of state receive
 * the result.
 */
package com.elvalia.homepagelib.template.internal.ui.floatingaction

import com.elvalia.homepagelib.template.HomePageTemplate
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import common.state.TextResolver
import common.state.TextSource

class FloatingActionStateLoader(private val textStateResolver: TextResolver) {

    /**
     * With a replay of one, a late collector gets the newest state. With DROP_OLDEST and no extra
     * buffer, emit never suspends, and a new value replaces an unread older one.
     */
    private val mutableStateFlow = MutableSharedFlow<FloatingActionState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val state: Flow<FloatingActionState> = mutableStateFlow.asSharedFlow()

    suspend fun load(action: HomePageTemplate.HomePageTemplateFloatingAction?) {
        if (action == null) {
            // A null action emits nothing, because emitAll of an empty flow returns at once, so
            // any state already replayed stays as it is.
            return mutableStateFlow.emitAll(emptyFlow())
        }

        val deeplink = action.deeplink
        // Text that cannot be resolved falls back to empty plain text rather than failing.
        val textState = textStateResolver.resolve(action.text) ?: TextSource.PlainText(text = "")
        val textColor = action.textColor
        val icon = action.icon
        val backgroundRes = action.backgroundRes

        mutableStateFlow.emit(
            FloatingActionState(
                deeplink = deeplink,
                textState = textState,
                textColor = textColor,
                icon = icon,
                backgroundRes = backgroundRes
            )
        )
    }
}

package com.elvalia.homepagelib.template.internal.ui.widgets.items.title.loader

import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * A title has no media to download: its content is the state it already has, emitted once.
 */
internal class TitleStateContentLoader {
    /**
     * flowOf emits the given state once and completes, with no loading or error emission.
     */
    fun load(state: TitleState): Flow<TitleState> = flowOf(state)
}

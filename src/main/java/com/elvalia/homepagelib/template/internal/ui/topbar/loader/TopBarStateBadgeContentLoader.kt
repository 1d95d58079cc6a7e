package com.elvalia.homepagelib.template.internal.ui.topbar.loader

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarState.TopBarBadge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

/**
 * Loader for content objects as [Badge] for [TopBarState].
 */
internal class TopBarStateBadgeContentLoader {

  /**
   * Maps each emitted visibility of the template badge onto a copy of the given state; nothing is
   * emitted when either input is null.
   */
  fun loadBadge(
    badge: HomePageTemplate.HomePageTemplateTopBar.Badge?,
    state: TopBarBadge?
  ): Flow<TopBarBadge> {
    if (badge == null || state == null) {
      return emptyFlow()
    }

    // Emits once per value of the badge's visibility flow, storing its inverse.
    return badge.visibility()
      .map { visible ->
        state.copy(visibility = !visible) // stored as the inverse of the emitted value
      }
  }
}

package com.elvalia.homepagelib.template.internal.ui.topbar

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import common.state.ImageSource
import common.state.TextSource

/**
 * State of top bar elements.
 */
internal data class TopBarState(
  val text: Text,
  val icon: TopBarIcon?,
  val secondaryIcon: TopBarIcon?,
  val badge: TopBarBadge?,
  @ColorInt val backgroundColor: Int
) {

  // texts

  data class Text(
    val text: TextSource,
    @ColorInt val textColor: Int,
    @DimenRes val textSize: Int
  )

  // icons

  data class TopBarIcon(
    val deeplink: String,
    val icon: ImageSource,
    @ColorInt val iconTint: Int
  )

  // badge

  data class TopBarBadge(
    val deeplink: String,
    @StringRes val textRes: Int,
    val visibility: Boolean?,
    @DrawableRes val icon: Int,
    @ColorInt val textColor: Int,
    @DrawableRes val textBackground: Int
  )
}

/*
 * Turns item and media kinds into fixed lowercase names for the home page trackers. Each when
 * covers every subtype without an else branch, so a new subtype stops compilation until it is
 * given a name.
 */
package app.homepage.tracking

import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState.ToolItem
import common.state.ImageSource

/**
 * The names the home page trackers send for an item's kind and for where its media comes from.
 */
internal fun ImageSource.mediaStateName(): String = when (this) {
    is ImageSource.Asset -> "asset"
    is ImageSource.FileSource -> "file"
    is ImageSource.ResourceSource -> "resource"
}

/**
 * Horizontal and square items share the names static, animated and beforeafter, so this value
 * alone does not tell the two lists apart.
 */
internal fun HorizontalItem.horizontalsTypeName(): String = when (this) {
    is HorizontalItem.StaticImage -> "static"
    is HorizontalItem.AnimatedImage -> "animated"
    is HorizontalItem.BeforeAfterImage -> "beforeafter"
}

internal fun HorizontalSquareItem.horizontalSquareTypeName(): String = when (this) {
    is HorizontalSquareItem.StaticImage -> "static"
    is HorizontalSquareItem.AnimatedImage -> "animated"
    is HorizontalSquareItem.BeforeAfterImage -> "beforeafter"
}

internal fun ToolItem.toolsTypeName(): String = when (this) {
    is ToolItem.Icon -> "icon"
}

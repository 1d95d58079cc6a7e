/*
 * Models the home page as a closed set of widget kinds, each pairing a numeric id and an enabled
 * flag with its own item state object. Because the base class is sealed, an exhaustive when
 * expression over a HomeWidget needs no else branch, and adding a subclass forces every such when
 * expression to handle it.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets

import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState

/**
 * The shared fields are open so each data subclass can redeclare them as constructor properties,
 * which puts widgetId and enabled into that subclass's generated equals, hashCode, toString and
 * copy alongside state.
 */
internal sealed class HomeWidget(
    open val widgetId: Int,
    open val enabled: Boolean
) {
    /**
     * Two widgets of the same kind are equal only when id, enabled flag and state all match, with
     * the state compared through its own equals.
     */
    data class TitleWidget(
        override val widgetId: Int,
        override val enabled: Boolean,
        val state: TitleState
    ) : HomeWidget(widgetId, enabled)

    /**
     * Carries a SingleCardWithTransitiveImagesState; the name alone separates it from other card-shaped widgets.
     */
    data class SingleCardWithTransitiveImagesWidget(
        override val widgetId: Int,
        override val enabled: Boolean,
        val state: SingleCardWithTransitiveImagesState
    ) : HomeWidget(widgetId, enabled)

    data class HorizontalSquareWidget(
        override val widgetId: Int,
        override val enabled: Boolean,
        val state: HorizontalSquareState
    ) : HomeWidget(widgetId, enabled)

    data class HorizontalWidget(
        override val widgetId: Int,
        override val enabled: Boolean,
        val state: HorizontalState
    ) : HomeWidget(widgetId, enabled)

    data class ToolsWidget(
        override val widgetId: Int,
        override val enabled: Boolean,
        val state: ToolsState
    ) : HomeWidget(widgetId, enabled)

    data class CarouselWidget(
        override val widgetId: Int,
        override val enabled: Boolean,
        val state: CarouselState
    ) : HomeWidget(widgetId, enabled)

    data class GalleryWidget(
        override val widgetId: Int,
        override val enabled: Boolean,
        val state: GalleryState
    ) : HomeWidget(widgetId, enabled)

    data class FeatureWidget(
        override val widgetId: Int,
        override val enabled: Boolean,
        val state: FeatureState
    ) : HomeWidget(widgetId, enabled)
}

/*
 * Turns one flow per carousel item into a flow of whole carousel widgets. combineTransform waits
 * until every item flow has emitted once, then runs again on each later emission with the latest
 * value from every flow. Each run writes those values into mutableCarouselItems, a list that is
 * shared with the caller and kept across runs. It then emits a copy of carouselWidget that shows
 * only the enabled items.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel

import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class CarouselStateLoaderLoadWidgetContentInlinedCombineClosure(
    private val flows: Array<Flow<CarouselState.CarouselItem>>,
    private val carouselWidget: HomeWidget.CarouselWidget,
    private val mutableCarouselItems: MutableList<CarouselState.CarouselItem>
) : Flow<HomeWidget.CarouselWidget> {

    override suspend fun collect(collector: FlowCollector<HomeWidget.CarouselWidget>) {
        // Puts each latest item in place of the one with the same id and emits the widget with its enabled items
        combineTransform<CarouselState.CarouselItem, HomeWidget.CarouselWidget>(*flows) { values ->
            values.forEach { carouselItem ->
                val index = mutableCarouselItems.indexOfFirst { it.id == carouselItem.id }
                // Every emitted item's id must already be in mutableCarouselItems; indexOfFirst
                // returns -1 when it is missing, and this assignment then throws.
                mutableCarouselItems[index] = carouselItem
            }

            // Example: items a (enabled) and b (disabled) give state items [a] with enabled true;
            // if both are disabled the result is an empty list and enabled false.
            val recalculatedState = carouselWidget.state.copy(
                items = mutableCarouselItems.filter { it.enabled }
            )

            val enabled = mutableCarouselItems.any { it.enabled }

            emit(
                carouselWidget.copy(
                    enabled = enabled,
                    state = recalculatedState
                )
            )
        }.collect(collector)
    }
}

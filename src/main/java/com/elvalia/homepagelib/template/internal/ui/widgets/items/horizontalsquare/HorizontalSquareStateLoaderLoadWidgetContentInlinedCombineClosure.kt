// combineInternal is published by kotlinx.coroutines for its inline combine but is internal there.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare

import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget.HorizontalSquareWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * A cold Flow. Each collect call combines the latest value of every flow in flows and emits an
 * updated copy of horizontalSquareWidget. mutableHorizontalSquareItems is shared across emissions
 * and across collections, so earlier replacements persist.
 */
internal class HorizontalSquareStateLoaderLoadWidgetContentInlinedCombineClosure(
    private val flows: Array<Flow<HorizontalSquareItem>>,
    private val horizontalSquareWidget: HorizontalSquareWidget,
    private val mutableHorizontalSquareItems: MutableList<HorizontalSquareItem>
) : Flow<HorizontalSquareWidget> {
    override suspend fun collect(collector: FlowCollector<HorizontalSquareWidget>) {
        // Replaces each updated item in place, then emits the widget showing only enabled items.
        collector.combineInternal(
            flows,
            HorizontalSquareStateLoaderLoadWidgetContentInlinedCombineClosure1x2(flows)
        ) { items ->
            items.forEach { newHorizontalSquareItem ->
                val i = mutableHorizontalSquareItems.indexOfFirst { horizontalSquareItem ->
                    horizontalSquareItem.id == newHorizontalSquareItem.id
                }
                // Each incoming item's id must already be in the list, because indexOfFirst
                // returns -1 otherwise and the assignment throws. If ids are duplicated, only the
                // first match is replaced.
                mutableHorizontalSquareItems[i] = newHorizontalSquareItem
            }
            // The state is read from the original widget each time, so only its items differ
            // between emissions.
            val oldState = horizontalSquareWidget.state
            val filteredList = mutableHorizontalSquareItems.filter { horizontalSquareItem ->
                horizontalSquareItem.enabled
            }
            // Example: items A enabled and B disabled give state items [A] and enabled true. With
            // none enabled, items is empty and enabled is false.
            emit(
                horizontalSquareWidget.copy(
                    state = oldState.copy(items = filteredList),
                    enabled = mutableHorizontalSquareItems.any { it.enabled }
                )
            )
        }
    }
}

/*
 * Merges the latest value of every item flow into one widget. Each emission patches the shared
 * items list by id, then copies the widget so that its state holds only the enabled items and its
 * enabled flag shows whether any item is enabled.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals

import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget.HorizontalWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class HorizontalWidgetCombineFlow(
    private val flows: Array<Flow<HorizontalItem>>,
    private val widget: HorizontalWidget,
    private val items: MutableList<HorizontalItem>
) : Flow<HorizontalWidget> {

    override suspend fun collect(collector: FlowCollector<HorizontalWidget>) {
        // combine emits only after every flow in the array has emitted at least once, and after
        // that on each new value from any flow. Each id it emits must already be in items, because
        // the index from indexOfFirst is used directly.
        return combine(*flows) {
            // Replace each stored item with its latest emitted version
            it.forEach { item ->
                items[items.indexOfFirst { it.id == item.id }] = item
            }
            val horizontals = widget.state
            val activeItems = items.filter { it.enabled }

            // Example: items A enabled and B disabled give enabled = true and state.items = [A];
            // with none enabled, the widget is disabled and has an empty list.
            widget.copy(
                enabled = items.any { it.enabled },
                state = horizontals.copy(
                    items = activeItems
                )
            )
        }.collect(collector)
    }
}

/*
 * Merges the latest value of each widget flow into the shared widget list and emits the enabled
 * widgets every time any flow emits.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets

import errorreporting.CrashLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class WidgetsItemLoaderLoadWidgetContentsInlinedCombineClosure(
    private val flows: Array<Flow<HomeWidget>>,
    private val widgetItems: MutableList<HomeWidget>
) : Flow<List<HomeWidget>> {
    override suspend fun collect(collector: FlowCollector<List<HomeWidget>>) {
        combine(flows.asIterable()) { updatedWidgets ->
            updatedWidgets.forEach { updatedWidget ->
                val index = widgetItems.indexOfFirst { it.widgetId == updatedWidget.widgetId }

                // The list is changed in place and kept across emissions, so each result includes
                // every earlier replacement; with duplicate ids only the first match is replaced.
                if (index != -1) {
                    widgetItems[index] = updatedWidget
                } else {
                    CrashLogger.reportError(IllegalStateException("Widgets update is trying to update non-exist item in the list."))
                }
            }
            widgetItems.filter { it.enabled }
        }.collect(collector)
    }
}

/*
 * Serves as the downstream collector used by FeatureStateLoaderLoadWidgetContentInlinedMapClosure,
 * building one widget per state it receives.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features

import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import kotlinx.coroutines.flow.FlowCollector

// Emits a copy of the widget carrying each received feature state.
internal class FeatureStateLoaderLoadWidgetContentInlinedMapCollector<T>(
    val collector: FlowCollector<HomeWidget.FeatureWidget>,
    val widget: HomeWidget.FeatureWidget
) : FlowCollector<FeatureState> {

    override suspend fun emit(value: FeatureState) {
        // Each copy starts from the widget given at construction, not from the last one emitted,
        // and takes enabled from the state so the two stay in step. For example, a state with
        // enabled = false yields a disabled widget even if the original widget was enabled.
        val updatedWidget = widget.copy(enabled = value.enabled, state = value)
        collector.emit(updatedWidget)
    }
}

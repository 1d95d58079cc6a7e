/*
 * Turns a flow of feature states into a flow of feature widgets, acting like a map operator built
 * by hand.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features

import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureStateLoaderLoadWidgetContentInlinedMapClosure(
    val flow: Flow<FeatureState>,
    val widget: HomeWidget.FeatureWidget
) : Flow<HomeWidget.FeatureWidget> {

    /**
     * Cold: nothing runs until collect is called, and each collection collects the upstream flow
     * again through a fresh mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<HomeWidget.FeatureWidget>) {
        flow.collect(FeatureStateLoaderLoadWidgetContentInlinedMapCollector<FeatureState>(collector, widget))
    }
}

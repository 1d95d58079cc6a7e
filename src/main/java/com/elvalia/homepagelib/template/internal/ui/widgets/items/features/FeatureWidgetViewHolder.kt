/*
 * Wraps a FeatureWidgetView as a RecyclerView row. create builds the view from the parent's
 * context, the click listener is set once when the holder is made, and bind only pushes new widget
 * data into that same view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetView

internal class FeatureWidgetViewHolder(
    private val featureWidgetView: FeatureWidgetView,
    private val onItemClick: ((FeatureState) -> Unit)?
) : RecyclerView.ViewHolder(featureWidgetView) {

    companion object {
        fun create(parent: ViewGroup, onItemClick: ((FeatureState) -> Unit)?): FeatureWidgetViewHolder {
            return FeatureWidgetViewHolder(
                featureWidgetView = FeatureWidgetView(parent.context),
                onItemClick = onItemClick
            )
        }
    }

    init {
        // Registered in init rather than in bind, so recycling a holder adds no extra listeners.
        // The clicked state comes from the view, and a null onItemClick makes clicks do nothing.
        featureWidgetView.setItemClickListener {
            onItemClick?.invoke(it)
        }
    }

    fun bind(widget: HomeWidget.FeatureWidget) {
        featureWidgetView.bind(widget)
    }
}

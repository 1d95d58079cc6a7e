/*
 * Wraps a new HorizontalWidgetView as a RecyclerView row and passes each item click from the view
 * to the listener given at creation. Binding hands the widget to the view unchanged.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget.HorizontalWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem

internal class HorizontalWidgetViewHolder(
    private val horizontalWidgetView: HorizontalWidgetView,
    private val itemClickListener: ((state: HorizontalItem) -> Unit)?,
) : RecyclerView.ViewHolder(horizontalWidgetView) {

    init {
        // A null listener means clicks reach this lambda but are ignored.
        horizontalWidgetView.setItemClickListener {

            itemClickListener?.invoke(it)
        }
    }


    fun bindWidget(widget: HorizontalWidget) {
        horizontalWidgetView.bindWidget(widget)
    }

    companion object {
        /**
         * Builds the view with the parent's context and does not add it to the parent;
         * RecyclerView attaches it when the row is laid out.
         */
        fun create(
            parent: ViewGroup,
            listener: ((state: HorizontalItem) -> Unit)?,
        ): HorizontalWidgetViewHolder {
            return HorizontalWidgetViewHolder(
                horizontalWidgetView = HorizontalWidgetView(parent.context),
                itemClickListener = listener,
            )
        }
    }
}

/*
 * Wraps a HorizontalSquareWidgetView as a RecyclerView item. create builds a fresh view from the
 * parent's context. The init block wires the view's item clicks to the listener given at
 * construction, and bindWidget passes each widget straight to the view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget.HorizontalSquareWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem

internal class HorizontalSquareWidgetViewHolder(
    private val horizontalSquareWidgetView: HorizontalSquareWidgetView,
    private val itemClickListener: ((HorizontalSquareItem) -> Unit)?
) : RecyclerView.ViewHolder(horizontalSquareWidgetView) {

    init {
        horizontalSquareWidgetView.setItemClickListener {
            // A null listener turns item clicks into no-ops.
            itemClickListener?.invoke(it)
        }
    }

    fun bindWidget(widget: HorizontalSquareWidget) {
        horizontalSquareWidgetView.bindWidget(widget)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onItemClicked: ((HorizontalSquareItem) -> Unit)?
        ): HorizontalSquareWidgetViewHolder {
            // A new view is built for each holder, and the parent supplies only its context.
            return HorizontalSquareWidgetViewHolder(HorizontalSquareWidgetView(parent.context), onItemClicked)
        }
    }
}

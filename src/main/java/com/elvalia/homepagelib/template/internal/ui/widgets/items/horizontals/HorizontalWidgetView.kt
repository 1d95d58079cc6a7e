/*
 * Hosts a horizontal RecyclerView for one widget and fills its adapter with the widget's items.
 * Item clicks go from the adapter through this view to whichever listener was set last.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.homepage.binding.HorizontalsBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget.HorizontalWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter.HorizontalWidgetAdapter

@SuppressLint("ClickableViewAccessibility")
internal class HorizontalWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var itemClickListener: ((state: HorizontalItem) -> Unit)? = null


    private val binding: HorizontalsBinding = HorizontalsBinding.inflate(
        LayoutInflater.from(context), this, true
    )


    private val adapter = HorizontalWidgetAdapter()

    init {
        binding.recyclerView.adapter = adapter
        // With no item animator, resubmitted lists update in place without change animations.
        binding.recyclerView.itemAnimator = null

        // The lambda reads the field at click time, so a listener set or replaced after init still
        // receives clicks; before one is set, clicks are dropped.
        adapter.setItemClickListener {

            itemClickListener?.invoke(it)
        }
    }

    fun bindWidget(widget: HorizontalWidget) {
        adapter.submitList(widget.state.items)
    }

    fun setItemClickListener(itemClickListener: (state: HorizontalItem) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}

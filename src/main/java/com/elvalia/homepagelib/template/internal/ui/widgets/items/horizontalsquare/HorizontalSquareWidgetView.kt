/*
 * Shows a HorizontalSquareWidget's items in a RecyclerView through a HorizontalSquareAdapter.
 * bindWidget hands the widget's item list to the adapter. Item taps travel from the adapter,
 * through this view, to whatever listener setItemClickListener last stored.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.homepage.binding.HorizontalSquareBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget.HorizontalSquareWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter.HorizontalSquareAdapter

@SuppressLint("ClickableViewAccessibility")
internal class HorizontalSquareWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = HorizontalSquareBinding.inflate(LayoutInflater.from(context), this, true)
    private var itemClickListener: ((HorizontalSquareItem) -> Unit)? = null

    private val adapter = HorizontalSquareAdapter()

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // The lambda reads the field on every click, so a listener set after init still receives
        // clicks. Until a listener is set, clicks are dropped.
        adapter.itemClickListener = {
            itemClickListener?.invoke(it)
        }
    }

    fun bindWidget(widget: HorizontalSquareWidget) {
        adapter.submitList(widget.state.items)
    }

    fun setItemClickListener(itemClickListener: (HorizontalSquareItem) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}

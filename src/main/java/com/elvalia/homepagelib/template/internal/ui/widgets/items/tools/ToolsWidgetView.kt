/*
 * Shows the tool items in a RecyclerView and passes item clicks to one listener that callers set.
 * bind picks a layout mode from the item count, sets the list height when that mode is a list, and
 * then submits the items to the adapter.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.homepage.binding.HomePageToolsBinding
import app.image2.getScreenHeight
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter.ToolsAdapter
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter.ToolsAdapterMode

internal class ToolsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: ((ToolsState.ToolItem) -> Unit)? = null

    /**
     * Inflating with this view as parent and attach set to true puts the layout inside this
     * FrameLayout.
     */
    private val binding = HomePageToolsBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = ToolsAdapter()

    init {
        binding.recyclerViewTools.adapter = adapter
        // The lambda reads listener only when an item is clicked. This lets setItemClickListener
        // be called before or after bind. Until it is set, clicks do nothing.
        adapter.itemClickCallback = {
            listener?.invoke(it)
        }
    }

    private fun createDecoration(
        state: ToolsState
    ): ToolsAdapterMode {
        // With five or more items the tools are shown as a list. With four or fewer they are shown
        // as a grid with one column per item, so 3 items give 3 columns.
        return if (state.items.size > 4) {
            ToolsAdapterMode.ListMode()
        } else {
            ToolsAdapterMode.Grid(
                columnCount = state.items.size,
                padding = resources.getDimensionPixelSize(R.dimen.home_template_padding_horizontal)
            )
        }
    }

    private fun adjustListHeight(toolsDecoration: ToolsAdapterMode) {
        if (toolsDecoration is ToolsAdapterMode.ListMode) {
            // For example, a screen height of 1900 px gives a height of 500 px. In grid mode the
            // height is left as it is.
            val height = (getScreenHeight() / 3.8).toInt()
            binding.recyclerViewTools.layoutParams.height = height
            binding.recyclerViewTools.requestLayout()
        }
    }

    fun bind(widget: HomeWidget.ToolsWidget) {
        // The mode is worked out before the list is submitted, so the height and the adapter both
        // use the same mode.
        val decoration = createDecoration(state = widget.state)
        adjustListHeight(toolsDecoration = decoration)

        val tools = widget.state.items
        adapter.submitList(itemList = tools, toolsAdapterMode = decoration)
    }

    fun setItemClickListener(itemClickListener: (ToolsState.ToolItem) -> Unit) {
        listener = itemClickListener
    }
}

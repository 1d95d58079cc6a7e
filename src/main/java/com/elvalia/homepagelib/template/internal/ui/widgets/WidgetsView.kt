/*
 * Shows home widgets in a two-column RecyclerView grid inside a ConstraintLayout. Property setup
 * inflates the layout and builds the adapter and grid manager, and init attaches both to the list.
 * Callers push new lists through setWidgets and register click callbacks through setListeners,
 * which hands each one to the adapter. The span lookup reads the adapter's view type at each
 * position, so row layout follows whatever items the adapter holds.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState
import app.homepage.binding.WidgetsBinding

internal class WidgetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run in declaration order before init, so the binding exists when init
     * configures its list; passing true attaches the inflated layout to this view.
     */
    private val binding: WidgetsBinding = WidgetsBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = WidgetAdapter()
    private val layoutManager = GridLayoutManager(context, 2).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Items of view type 4 take half a row, all others span the full width
            override fun getSpanSize(position: Int): Int = when (adapter.getItemViewType(position)) {
                // For example, view types [4, 4, 4, 0] give a row of two half-width items, then
                // one half-width item alone because the next item needs both spans and wraps, then
                // a full-width row.
                4 -> 1
                else -> 2
            }
        }
    }

    /**
     * Exposes the same RecyclerView that the binding holds, so outside code works on the
     * configured list.
     */
    val recyclerView: RecyclerView = binding.recyclerViewWidgetItems

    init {
        binding.recyclerViewWidgetItems.layoutManager = layoutManager
        binding.recyclerViewWidgetItems.adapter = adapter
        // With no item animator, list updates replace content without change animations.
        binding.recyclerViewWidgetItems.itemAnimator = null
    }

    fun setWidgets(widgets: List<HomeWidget>) {
        // The update is queued on the view and runs later, not during this call; queued updates
        // run in posting order.
        binding.recyclerViewWidgetItems.post { adapter.updateItems(widgets) }
    }

    fun setListeners(
        carouselItemClickListener: (CarouselState.CarouselItem, String) -> Unit,
        toolsItemClickListener: (ToolsState.ToolItem) -> Unit,
        titleItemClickListener: (TitleState) -> Unit,
        featuresItemClickListener: (FeatureState) -> Unit,
        horizontalItemClickListener: (HorizontalState.HorizontalItem) -> Unit,
        horizontalSquareItemClickListener: (HorizontalSquareState.HorizontalSquareItem) -> Unit,
        singleCardItemClickListener: (SingleCardWithTransitiveImagesState) -> Unit,
        galleryItemClickListener: (GalleryState.GalleryItem) -> Unit,
        onPermissionItemClick: (Boolean) -> Unit,
        onPermissionWidgetAction: (PermissionState) -> Unit
    ) {
        adapter.setCarouselClickListener(carouselItemClickListener)
        adapter.setToolsClickListener(toolsItemClickListener)
        adapter.setHorizontalClickListener(horizontalItemClickListener)
        adapter.setTitleClickListener(titleItemClickListener)
        adapter.setFeatureClickListener(featuresItemClickListener)
        // The two permission callbacks are passed to gallery setters: onPermissionWidgetAction
        // goes to the page listener here, and onPermissionItemClick goes to the loading listener
        // below.
        adapter.setGalleryPageListener(onPermissionWidgetAction)
        adapter.setGalleryClickListener(galleryItemClickListener)
        adapter.setGalleryLoadingListener(onPermissionItemClick)
        adapter.setHorizontalSquareClickListener(horizontalSquareItemClickListener)
        adapter.setSingleCardClickListener(singleCardItemClickListener)
    }
}

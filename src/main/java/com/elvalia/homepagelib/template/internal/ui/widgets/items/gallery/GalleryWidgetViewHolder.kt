/*
 * Wraps a GalleryWidgetView in a RecyclerView holder for the home-page list. Listeners are
 * installed once in init and forward to the constructor's nullable callbacks. Rebinding a recycled
 * holder through bind therefore only changes the widget state that the view reads.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.PermissionState

internal class GalleryWidgetViewHolder(
    private val galleryWidgetView: GalleryWidgetView,
    private val onItemClick: ((GalleryState.GalleryItem) -> Unit)?,
    private val onPermissionClick: ((isPermanentlyDenied: Boolean) -> Unit)?,
    private val onActionClick: ((PermissionState) -> Unit)?
) : RecyclerView.ViewHolder(galleryWidgetView) {

    init {
        // Only items whose isEmptyUri is false reach onItemClick; a null callback drops every
        // click.
        galleryWidgetView.setItemClickListener { item ->
            if (item.isEmptyUri.not()) {
                onItemClick?.invoke(item)
            }
        }
        galleryWidgetView.setPermissionAllowClickListener { isPermanentlyDenied ->
            onPermissionClick?.invoke(isPermanentlyDenied)
        }
        galleryWidgetView.setActionListener { result ->
            onActionClick?.invoke(result)
        }
    }

    /**
     * Forwards straight to bindWidget, which also stores the widget for later clicks and scrolls.
     */
    fun bind(widget: HomeWidget.GalleryWidget) {
        galleryWidgetView.bindWidget(widget)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onItemClick: ((GalleryState.GalleryItem) -> Unit)?,
            onPermissionClick: ((isPermanentlyDenied: Boolean) -> Unit)?,
            onActionClick: ((PermissionState) -> Unit)?
        ): GalleryWidgetViewHolder {
            // Builds a new view from the parent's context without attaching it, since RecyclerView
            // adds the holder's view itself.
            return GalleryWidgetViewHolder(
                galleryWidgetView = GalleryWidgetView(parent.context),
                onItemClick = onItemClick,
                onPermissionClick = onPermissionClick,
                onActionClick = onActionClick
            )
        }
    }
}
